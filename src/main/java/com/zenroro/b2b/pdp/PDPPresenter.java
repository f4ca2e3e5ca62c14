package com.zenroro.b2b.pdp;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.pdp.fitguide.FitGuideCallPressenter;
import com.zenroro.b2b.pdp.fitguide.FitGuideParams;
import com.zenroro.b2b.sacnandshop.productloader.ProductLoader;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import rx.schedulers.Schedulers;

/**
 * Loads the product page's product. A product with size mapping also loads its size chart
 * first; either way the page hears "COMPLETE" once all is there. The error's Retry loads again.
 */
public class PDPPresenter extends ProcessorPresenter<PDPView, ProductVOTransform, ProductArguments, ProductLoader> {

    public final FitGuideCallPressenter fitGuidePressenterCall = new FitGuideCallPressenter();
    /**
     * Set by the page once it has shown the loaded product.
     */
    public boolean isViewUpdated;

    /**
     * Loads when nothing is loaded or loading; a product loaded while the page was away is
     * announced again once the page is back.
     */
    public void loadIfRequired(ProductArguments arguments) {
        if (getResult() == null) {
            if (!isBusy()) {
                getView().showProgressWithoutMessage();
                load(arguments);
            }
        } else if (!isViewUpdated) {
            getView().getView().post(this::onComplete);
        }
    }

    @Override
    protected void createInteractor(ProductArguments arguments) {
        interactor = new ProductLoader(arguments, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        isViewUpdated = false;
        ProductVOTransform product = getResult();
        if (product.isSizeMappingEnabled() && product.getSizeChartId() != null && !product.getSizeChartId().isEmpty()) {
            fitGuidePressenterCall.load(new FitGuideParams(product.getProductName(), product.getBrandName(), product.getSizeChartId()));
        } else {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("COMPLETE", null));
        }
    }

    @Override
    protected void retry() {
        getView().showProgressWithoutMessage();
        load(requestParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fitGuidePressenterCall.onDestroy();
    }
}

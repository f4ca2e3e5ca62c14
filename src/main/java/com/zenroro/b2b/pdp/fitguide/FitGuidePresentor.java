/*
 * Presenter for the fit guide screen. It creates a FitGuideInteractor that loads on the io
 * scheduler, and when a result arrives upDateView shows the size chart image, the size label
 * column and the measurement table in cm or inches, following the radio button. While bound it
 * listens on the app dispatcher for the cm and inch switch events, which swap the table's data in
 * place, and for retry clicks, which reload with the interactor's params. bindView and unBindView
 * add and remove the same three listeners, so they must be called in pairs.
 */
package com.zenroro.b2b.pdp.fitguide;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.presenter.InteractorPresenter;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.ImageRepository;

import rx.schedulers.Schedulers;

public class FitGuidePresentor extends InteractorPresenter<FitGuideView, FitGuideVOTransform, FitGuideParams, FitGuideInteractor> implements EventListener {

    /**
     * Created in upDateView and null until the first result arrives, which is why onEvent checks
     * it before swapping data.
     */
    private FitGuideAdapter mRecyclerAdapter;
    private FitGuideColumnAdapter mSizeListAdapter;

    @Override
    protected void upDateView() {
        // Nothing is drawn until a result with a size list exists; a result without one leaves the
        // view unchanged.
        if (getResult() == null || getResult().getmSizeList() == null)
            return;
        ImageRepository.loadImage(getView().getView().getContext(), getResult().getImageUrl(), ProductView.getColor(0), getView().sizeChartImage, picassoTag);

        mSizeListAdapter = new FitGuideColumnAdapter(getView().getContentView().getContext(), getResult().getmSizeList(), R.layout.fit_guide_cell);
        getView().sizeListView.setAdapter(mSizeListAdapter);

        // The unit is read from the radio button when the adapter is built, so a result that
        // arrives after the user switched to inches starts in inches.
        if (getView().cmRadio.isChecked()) {
            mRecyclerAdapter = new FitGuideAdapter(getView().getContentView().getContext(), getResult().getmList());
        } else {
            mRecyclerAdapter = new FitGuideAdapter(getView().getContentView().getContext(), getResult().getmInchList());
        }
        getView().sizeDataRecyclerView.setAdapter(mRecyclerAdapter);
        getView().getContentView().invalidate();

    }

    @Override
    protected void createInteractor(FitGuideParams param) {
        this.interactor = new FitGuideInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    public void unBindView() {
        super.unBindView();
        APPNucleus.getmDispatcher().removeEventListener(FitGuideView.METRIC_CHANGE_CM, this);
        APPNucleus.getmDispatcher().removeEventListener(FitGuideView.METRIC_CHANGE_INCH, this);
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void bindView(FitGuideView view) {
        super.bindView(view);
        APPNucleus.getmDispatcher().addEventListener(FitGuideView.METRIC_CHANGE_CM, this);
        APPNucleus.getmDispatcher().addEventListener(FitGuideView.METRIC_CHANGE_INCH, this);
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case FitGuideView.METRIC_CHANGE_CM:
                // Both checks are needed because a switch event can come before any load finishes,
                // for example when inches is tapped while the progress view is still showing.
                if (getResult() != null && mRecyclerAdapter != null) {
                    AppLogger.debug("FitGuideFrag", "cm");
                    AppLogger.debug("FitGuideFrag", getResult().getmList().toString());
                    mRecyclerAdapter.setDataprovider(getResult().getmList());
                }
                break;
            case FitGuideView.METRIC_CHANGE_INCH:
                if (getResult() != null && mRecyclerAdapter != null) {
                    AppLogger.debug("FitGuideFrag", "inch");
                    AppLogger.debug("FitGuideFrag", getResult().getmInchList().toString());
                    mRecyclerAdapter.setDataprovider(getResult().getmInchList());
                }
                break;
            case "RETRY_BUTTON_CLICK":
                // Reloads with the same params the interactor was built with, which requires that
                // an earlier load has created the interactor.
                load(interactor.getParam());
                break;
        }
    }
}

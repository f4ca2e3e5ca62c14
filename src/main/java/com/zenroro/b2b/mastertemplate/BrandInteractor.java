package com.zenroro.b2b.mastertemplate;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessorWithTransformer;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransformer;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads the home, brand or category page the BrandParams name and turns it into the list of
 * rows of the page.
 */
public class BrandInteractor extends AbstractProcessorWithTransformer<MasterResponse, MasterVOTransform, BrandParams, MasterVOTransformer> {

    public BrandInteractor(BrandParams params, Scheduler scheduler, Subscriber<MasterVOTransform> subscriber) {
        super(params, scheduler, subscriber);
    }

    @Override
    protected Call<MasterResponse> fetch(BrandParams params) {
        switch (params.getType()) {
            case BrandParams.BRAND_MASTER:
                return APPNucleus.getUiAPIClient().getBrandMaster(params.getId(), params.getBrandTemplateType(), params.getRequest());
            case BrandParams.CATEGORY_MASTER:
                return APPNucleus.getUiAPIClient().getCategoryMaster(params.getId());
            default:
                return APPNucleus.getUiAPIClient().getHome();
        }
    }

    @Override
    protected void initiateTransformer() {
        transformer = new MasterVOTransformer();
    }

    /**
     * A new page each load, so the transformer fills it and stamps it with the brand id.
     */
    @Override
    protected MasterVOTransform getCachedResult() {
        return new MasterVOTransform();
    }

    @Override
    protected boolean isEmpty(MasterResponse data) {
        return data == null || data.getData() == null || data.getData().isEmpty();
    }
}

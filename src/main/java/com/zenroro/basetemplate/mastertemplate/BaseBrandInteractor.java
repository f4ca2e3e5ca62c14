/*
 * Fills in the steps of the base processor. initiateTransformer sets the mapper, fetch picks the
 * call from the request's type, and isEmpty judges the response. getCachedResult returns null, so
 * no cached result is offered.
 */
package com.zenroro.basetemplate.mastertemplate;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.mastertemplate.model.MasterResponse;
import com.zenroro.basetemplate.mastertemplate.mapper.MasterTransformMapper;
import com.zenroro.basetemplate.mastertemplate.transform.AbstractProcessorWithMapper;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;

import retrofit2.Call;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads the CMS page the BrandParams name (home, brand or category) and maps it onto the
 * 12-column grid, starting at full width and no nesting.
 */
public class BaseBrandInteractor extends AbstractProcessorWithMapper<MasterResponse, MasterVOTransform, BrandParams, MasterTransformMapper> {

    public BaseBrandInteractor(BrandParams request, Scheduler scheduler, Subscriber<MasterVOTransform> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected void initiateTransformer() {
        mapper = new MasterTransformMapper(null, 1d, 0);
    }

    @Override
    protected boolean isEmpty(MasterResponse data) {
        // A body with no data list, or with an empty one, counts as empty, the same as a null
        // response.
        return data == null || data.getData() == null || data.getData().isEmpty();
    }

    @Override
    protected MasterVOTransform getCachedResult() {
        return null;
    }

    @Override
    protected Call<MasterResponse> fetch(BrandParams request) {
        // Brand and category pages are loaded by the request's id. Any other type, an unknown one
        // included, loads the home page.
        switch (request.getType()) {
            case BrandParams.BRAND_MASTER:
                return APPNucleus.getUiAPIClient().getBaseBrandMaster(request.getId());
            case BrandParams.CATEGORY_MASTER:
                return APPNucleus.getUiAPIClient().getCategoryMaster(request.getId());
            default:
                return APPNucleus.getUiAPIClient().getHomeMaster();
        }
    }
}

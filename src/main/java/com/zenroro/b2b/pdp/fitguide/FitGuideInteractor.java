package com.zenroro.b2b.pdp.fitguide;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.fitguide.FitGuideResponse;
import com.zenroro.b2b.model.fitguide.Measurements;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads a size chart and lays it out in columns.
 */
public class FitGuideInteractor extends AbstractProcessor<FitGuideVOTransform, FitGuideParams> {

    public FitGuideInteractor(FitGuideParams params, Scheduler scheduler, Subscriber<FitGuideVOTransform> subscriber) {
        super(params, scheduler, subscriber);
    }

    @Override
    protected FitGuideVOTransform process(FitGuideParams params) throws InteractionException {
        FitGuideResponse response = (FitGuideResponse) execute(APPNucleus.getUiAPIClient().getFitGuide(params.getSizeChartId())).body();
        if (response == null || response.getData() == null || response.getData().getMeasurements() == null) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
        }
        Measurements measurements = response.getData().getMeasurements();
        return new FitGuideVOTransform(measurements.getCm(), measurements.getInch(), response.getData().getMasterImage());
    }
}

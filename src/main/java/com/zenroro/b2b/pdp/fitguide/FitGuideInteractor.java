/*
 * Runs on the scheduler its presenter passes in. process fetches the size chart by id through the
 * UI API client and checks the response down to its measurements. It then builds a
 * FitGuideVOTransform from the cm rows, the inch rows and the master image.
 */
package com.zenroro.b2b.pdp.fitguide;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.fitguide.FitGuide;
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
        if (response == null || response.getData() == null || response.getData().getSizeChart() == null
                || response.getData().getSizeChart().getMeasurements() == null) {
            // Every missing level, from the body down to the measurements, raises this same
            // message with type 2, so the caller cannot tell which level was absent.
            throw new InteractionException("Sorry! something went wrong. Please try again.", 2);
        }
        FitGuide sizeChart = response.getData().getSizeChart();
        Measurements measurements = sizeChart.getMeasurements();
        // Either unit list may still be null here; FitGuideVOTransform turns a null or empty list
        // into no columns.
        return new FitGuideVOTransform(measurements.getCm(), measurements.getInch(), sizeChart.getMasterImage());
    }
}

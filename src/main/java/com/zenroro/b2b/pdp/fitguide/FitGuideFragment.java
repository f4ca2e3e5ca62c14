/*
 * A dialog fragment in the app theme that takes the size chart id, product name and brand name
 * from its arguments. When its view is bound, it asks FitGuidePresentor to load the chart with
 * FitGuideParams built from those arguments. While resumed, it listens for the global
 * "CLOSE_EVENT" and dismisses itself when one arrives.
 */
package com.zenroro.b2b.pdp.fitguide;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;

/**
 * Full-screen size chart of a product, in cm or inches; its close button dismisses it.
 */
public class FitGuideFragment extends MViewstatePDialogFragment<LoadingViewState, FitGuideView, FitGuidePresentor> implements EventListener {

    /**
     * Use this factory rather than the constructor. onBindView reads the three arguments back by
     * these keys, and without setArguments getArguments() would be null there.
     */
    public static FitGuideFragment newInstance(String sizeChartId, String productName, String brandName) {
        FitGuideFragment fragment = new FitGuideFragment();
        Bundle arguments = new Bundle();
        arguments.putString("SIZE_CHART_ID", sizeChartId);
        arguments.putString("PRODUCT_NAME", productName);
        arguments.putString("BRAND_NAME", brandName);
        fragment.setArguments(arguments);
        fragment.setStyle(STYLE_NORMAL, R.style.AppTheme);
        return fragment;
    }

    @Override
    public Class<FitGuideView> getViewClass() {
        return FitGuideView.class;
    }

    @Override
    public Class<FitGuidePresentor> getPresenterClass() {
        return FitGuidePresentor.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The arguments go to the params in the constructor's order: product name, brand name,
        // then size chart id.
        presenter.load(new FitGuideParams(getArguments().getString("PRODUCT_NAME"), getArguments().getString("BRAND_NAME"), getArguments().getString("SIZE_CHART_ID")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and removing in onPause keeps the listener active only while the
        // screen is in front, so a close event sent while it is paused is not received.
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        // Every event reaching here is a close, since CLOSE_EVENT is the only one registered. The
        // state-loss variant lets the dismiss run even after the fragment's state is saved.
        dismissAllowingStateLoss();
    }
}

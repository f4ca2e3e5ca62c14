/*
 * Adds a view layer to AtomicActivity: onCreate creates the view from getViewClass, sets it as the
 * content, then calls onViewCreated, which calls the subclass's onBindView. While resumed it
 * listens for bag-count, network-change and delight events and for the local "NETWORK_CHANGE"
 * broadcast. It shows a no-network dialog when connectivity is lost while the activity is not
 * paused. Teardown runs super.onDestroy, then destroys and clears the view, then calls
 * onUnbindView.
 */
package com.zenroro.b2b.core.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.network.AilNetworkManager;
import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.IViewPrimitive;
import com.zenroro.b2b.core.mvp.view.IView;
import com.zenroro.b2b.dialogs.NoNetworkDialog;
import com.zenroro.b2b.fragments.AppFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Layer on top of  {@link AtomicActivity} to view and presenter activities.
 * In an ideal case all the screen which are not container of multiple fragment
 * should extend this.
 */

public abstract class MVActivity<V extends IView> extends AtomicActivity implements IViewPrimitive<V> {

    /**
     * Last network state seen by the broadcast receiver; it only changes when a broadcast reports
     * a different state.
     */
    public boolean isNetworkActive = true;

    protected V view;
    /**
     * Per-instance string taken from the nanosecond clock at construction, returned by
     * getPicassoTag.
     */
    final String tag = "" + System.nanoTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializeView();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        setContentView(view.getView());
        onViewCreated(savedInstanceState);
    }

    public void onConnectionChange(boolean available) {
        // The dialog is shown only for loss of network and only while the activity is not paused;
        // regaining the network does nothing here.
        if (!available && !isPaused()) {
            showNoNetworkDialog();
        }
    }

    protected void showNoNetworkDialog() {
        // Looking the dialog up by its class-name tag stops a second copy from being stacked while
        // one is already showing.
        if(!isFinishing() && getSupportFragmentManager().findFragmentByTag(NoNetworkDialog.class.getName()) == null) {
            NoNetworkDialog fragment = new NoNetworkDialog();
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
            try {
                fragment.show(getSupportFragmentManager(), NoNetworkDialog.class.getName());
            }catch(IllegalStateException ignored) {
            }
        }
    }

    protected void pageRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBagCountIfRequired();
        // Checks the network on every resume, because broadcasts sent while paused were not
        // received.
        onConnectionChange(AilNetworkManager.getInstance().isNetworkActive());
        APPNucleus.getmDispatcher().addEventListener("MYBAG_COUNT_UPDATED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("NETWORK_CHANGE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_FAB_CLICK_EVENT", this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("NETWORK_CHANGE"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("MYBAG_COUNT_UPDATED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_CHANGE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_FAB_CLICK_EVENT", this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onEvent(Event event) {
        // The base class handles toolbar, pop and keyboard events first; the types below are
        // handled here.
        super.onEvent(event);
        switch (event.getType()) {
            case "DELIGHT_FAB_CLICK_EVENT": {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("L1","delight");
                AppsFlyerManager.logEvent(dataMap,"top_nav_clicked");
                AppFactory.getInstance().startDelightMenu(getSupportFragmentManager());
            }
            break;
            case "MYBAG_COUNT_UPDATED_EVENT":
                updateBagCountIfRequired();
                break;
            case "NETWORK_CHANGE_EVENT":
                pageRefresh();
                break;
            default:
                break;
        }
    }

    public void updateBagCountIfRequired() {
        // Only views that are a ToolBarView have a bag count to refresh; any other view is left
        // alone.
        if (getview() instanceof ToolBarView)
            ((ToolBarView) getview()).updateBagCount();
    }

    protected abstract void onBindView();

    protected void onViewCreated(Bundle savedInsatnceState) {
        onBindView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the fragment wrapper is already released; onUnbindView is
        // called last and sees a null view.
        view.onDestroyView();
        view = null;
        onUnbindView();
    }

    protected void onUnbindView() {

    }

    @Override
    public V getview() {
        return view;
    }

    protected final void initializeView() throws InstantiationException, IllegalAccessException {
        // The view class needs an accessible no-argument constructor; it is inflated with no
        // parent.
        view = getViewClass().newInstance();
        view.createView(getLayoutInflater(), null);
    }

    @Override
    public void onBackPressed() {
        // The view gets the first chance at back; otherwise the fragment back-stack logic in
        // AtomicActivity runs.
        if (!view.onBackPressed()) {
            super.onBackPressed();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isActive = AilNetworkManager.getInstance().isNetworkActive();
            // Example: the field is true and a broadcast arrives with no network, so it becomes
            // false and onConnectionChange(false) may show the dialog; repeat broadcasts with the
            // same state are ignored.
            if(isNetworkActive != isActive) {
                isNetworkActive = isActive;
                onConnectionChange(isNetworkActive);
            }
        }
    };

    protected final String getPicassoTag() {
        return tag;
    }
}

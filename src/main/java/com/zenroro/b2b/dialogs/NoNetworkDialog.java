package com.zenroro.b2b.dialogs;

import com.prisarel.lib.network.AilNetworkManager;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

/**
 * Covers the screen while there is no connection; it goes once the connection is back, when that
 * is reported (NETWORK_CHANGE_EVENT) or found on a retry tap (NETWORK_RETRY).
 */
public class NoNetworkDialog extends MVDialogFragment<NoNetworkView> {

    @Override
    public Class<NoNetworkView> getViewClass() {
        return NoNetworkView.class;
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener(NoNetworkView.NETWORK_RETRY, this);
        APPNucleus.getmDispatcher().addEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener(NoNetworkView.NETWORK_RETRY, this);
        APPNucleus.getmDispatcher().removeEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (AilNetworkManager.getInstance().isNetworkActive()) {
            dismissAllowingStateLoss();
        }
    }
}

/*
 * Shows a dialog listing color sections taken from the "ARGUMENTS" parcelable list, and dismisses
 * itself when any COLOR_CLICKED_EVENT arrives through the app dispatcher. The listener is added on
 * bind and removed on unbind, so events close it only while its view is bound.
 */
package com.zenroro.b2b.pdp;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;

public class ColorSelectionDialog extends MViewDialog<ColorSelectionDialogView> implements EventListener {

    private ColorSectionAdapter adapter;

    @Override
    public Class<ColorSelectionDialogView> getViewClass() {
        return ColorSelectionDialogView.class;
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("COLOR_CLICKED_EVENT", this);
        // The adapter outlives view rebinding. It is built and given the argument list once, and a
        // re-created view reuses it.
        if (adapter == null) {
            adapter = new ColorSectionAdapter(getActivity(), getPicassoTag());
            adapter.setDataprovider(getArguments().getParcelableArrayList("ARGUMENTS"));
        }
        getview().list.setAdapter(adapter);
        // Scrolls to the top after 200 ms. The null check skips this if the view was torn down in
        // the meantime.
        getView().postDelayed(() -> {
            if (getView() != null) {
                getview().list.scrollToPosition(0);
            }
        }, 200);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("COLOR_CLICKED_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }
}

/*
 * A bottom-sheet dialog that lists sizes or quantities taken from its arguments bundle and closes
 * as soon as any "SIZE_CLICKED_EVENT" is dispatched. onBindView reads TYPE, TITLE, SHOW_FIT_GUIDE,
 * SIZE_RECOMMENDATIONS, RESULT_ACTION and ARGUMENTS, fills the SizeView header and note, registers
 * this dialog with the global dispatcher and attaches the adapter. onUnbindView removes that
 * registration, so each bind is matched by an unbind.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeAdapter;

public class SizeSelectionDialog extends MViewDialog<SizeView> implements EventListener {
    public static final String SHOW_FIT_GUIDE = "SHOW_FIT_GUIDE";

    /**
     * Created on the first bind only, so later rebinds reuse the same adapter and its data
     * provider instead of reading ARGUMENTS again.
     */
    private SizeAdapter adapter;

    @Override
    public Class<SizeView> getViewClass() {
        return SizeView.class;
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    protected void onBindView() {
        // TYPE must be present in the arguments; a null value would throw on the equals call
        // below.
        String type = getArguments().getString("TYPE");
        // Only "SIZE" shows the caller's TITLE and, when SHOW_FIT_GUIDE is true, the fit guide;
        // any other type becomes a quantity picker with the fit guide always hidden.
        if (type.equals("SIZE")) {
            getview().sizeText.setText(getArguments().getString("TITLE"));
            if (!getArguments().getBoolean(SHOW_FIT_GUIDE, false))
                getview().hideFitGuide();
        } else {
            getview().sizeText.setText(getResources().getString(R.string.quantity));
            getview().hideFitGuide();
        }
        String recommendations = getArguments().getString("SIZE_RECOMMENDATIONS","");
        getview().message.setText(recommendations);
        // With the "" default, a missing SIZE_RECOMMENDATIONS hides the whole note container.
        getview().clMessageNote.setVisibility(isEmpty(recommendations) ? View.GONE : View.VISIBLE);

        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
        if (adapter == null) {
            // RESULT_ACTION defaults to SIZE_NORMAL and is handed to the adapter, which carries
            // the prompt's purpose back to listeners.
            adapter = new SizeAdapter(getActivity(), type, getArguments().getInt("RESULT_ACTION", PDPActivity.SIZE_NORMAL));
            adapter.setDataprovider(getArguments().getParcelableArrayList("ARGUMENTS"));
        }
        getview().getSizeList().setAdapter(adapter);
    }

    @Override
    public void onEvent(Event event) {
        // Any event of this type closes the dialog; the state-loss variant lets the dismiss go
        // through even after instance state has been saved.
        dismissAllowingStateLoss();
    }

    private boolean isEmpty(String recommendations) {
        return recommendations.isEmpty() || recommendations == null;
    }

}

/*
 * Shows the force-update layout and, when the update button is clicked, dispatches a
 * TOOL_BAR_EVENT through the app dispatcher.
 */
package com.zenroro.b2b.forceupdate;

import android.os.Bundle;

import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class ForceUpdateView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.force_update_layout;
    }

    @OnClick(R.id.update_button)
    void onClick(){
        CoreEvent coreEvent = new CoreEvent("TOOL_BAR_EVENT", new Bundle());
        // The event's TYPE extra is the rate menu item's id, not the update button's own id.
        coreEvent.getmExtra().putInt("TYPE", R.id.menu_rate_nnnow);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }
}

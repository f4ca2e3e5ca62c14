package com.zenroro.basetemplate.mastertemplate;

import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

/**
 * Hides the delight button while the page scrolls down and shows it again when it scrolls up,
 * sending each change once.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    private boolean hidden;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !hidden) {
            hidden = true;
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_HIDE_EVENT", null));
        } else if (dy < 0 && hidden) {
            hidden = false;
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DELIGHT_SHOW_EVENT", null));
        }
    }
}

package com.zenroro.b2b.checkout.events;

import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.mybag.Overview;

/**
 * OVERVIEW_CHANGED_EVENT: carries the bag totals the price details panel shows; a null overview
 * resets the panel.
 */
public class OverviewEvent extends CoreEvent {

    private Overview overview;

    public OverviewEvent(Overview overview) {
        super("OVERVIEW_CHANGED_EVENT", null);
        this.overview = overview;
    }

    public Overview getOverview() {
        return overview;
    }

    public void setOverview(Overview overview) {
        this.overview = overview;
    }
}

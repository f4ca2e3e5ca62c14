/*
 * Supplies the FAQ activity layout and sends CLOSE_EVENT with no extra through the app dispatcher
 * when the toolbar back button is tapped; FaqActivity treats that event as a back press.
 */
package com.zenroro.b2b.faq;

import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class FaqActivityView extends BaseView{
    @OnClick(R.id.tool_bar_back_button)
    void onBackClick() {
        CoreEvent closeEvent = new CoreEvent("CLOSE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(closeEvent);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_faq;
    }
}

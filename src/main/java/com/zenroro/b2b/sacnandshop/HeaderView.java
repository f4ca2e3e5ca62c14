/*
 * Toolbar for the scan-and-shop screens that turns its back and help taps into named events with
 * no payload on the shared dispatcher. Subclasses can override getBackActionEvent to change what
 * back sends, while help always sends HELP_CTA_EVENT.
 */
package com.zenroro.b2b.sacnandshop;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class HeaderView extends BaseView {

    public final static String CLOSE_SCAN_EVENT = "CLOSE_SCAN_EVENT";
    public static final String HELP_CTA_EVENT = "HELP_CTA_EVENT";
    /**
     * Subclasses inflate their own layout, which must still contain this title id and the back and
     * help ids, or binding fails.
     */
    @BindView(R.id.tool_bar_title)
    protected AppCompatTextView title;

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_header_layout;
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(getBackActionEvent(), null));
    }

    protected String getBackActionEvent() {
        return CLOSE_SCAN_EVENT;
    }

    @OnClick(R.id.help_cta)
    protected void onHelpClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(HELP_CTA_EVENT, null));
    }
}

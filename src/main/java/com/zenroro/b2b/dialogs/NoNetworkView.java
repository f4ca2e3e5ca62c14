/*
 * A view inflated from the no-network layout that shows a connection status text and turns a tap
 * on the retry button into a NETWORK_RETRY event, with no payload, on the shared dispatcher.
 */
package com.zenroro.b2b.dialogs;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class NoNetworkView extends BaseView{
    /**
     * Public so that listeners can register for the retry event by this same constant.
     */
    public static final String NETWORK_RETRY = "NETWORK_RETRY";
    @BindView(R.id.connection_status_text)
    AppCompatTextView statusText;

    @Override
    protected int getLayout() {
        return R.layout.no_network_layout;
    }

    @OnClick(R.id.retry_button)
    void onRetry(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(NETWORK_RETRY,null));
    }
}

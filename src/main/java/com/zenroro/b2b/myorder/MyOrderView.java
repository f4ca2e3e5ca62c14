package com.zenroro.b2b.myorder;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.service.MyAccountManager;

/**
 * The My Orders screen: the toolbar with its title, above the frame the order list and the order
 * details are pushed into.
 */
public class MyOrderView extends ToolBarView {

    @Override
    protected int getLayout() {
        return R.layout.my_order_layout;
    }

    @Override
    protected int getMenu() {
        return MyAccountManager.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    public int getFragmentFrameId() {
        return R.id.content_frame;
    }
}

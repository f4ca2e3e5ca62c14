package com.zenroro.b2b.core.views;

import androidx.appcompat.widget.Toolbar;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.service.MyAccountManager;

/**
 * A ToolBarView around a toolbar already in a screen's layout, with the action items and the
 * account menu for the current login state.
 */
public class ToolbarStandAlone extends ToolBarView {

    public ToolbarStandAlone(Toolbar toolbar) {
        super(toolbar);
    }

    @Override
    protected int getMenu() {
        return MyAccountManager.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
}

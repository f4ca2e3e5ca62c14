/*
 * Builds the listing screen's toolbar view and wraps the bound header container and floating
 * button in PLPHeaderView and DelightMenuView, which PLPActivity drives from its events; the
 * delight menu gets the first claim on back presses.
 */
package com.zenroro.b2b.plp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.service.MyAccountManager;

public class PLPActivityView extends ToolBarView {

    @BindView(R.id.plp_header_container)
    View headerContainer;

    @BindView(R.id.main_fab)
    View mainFab;

    private PLPHeaderView headerView;

    public PLPHeaderView getHeaderView() {
        return headerView;
    }

    /**
     * Package-private so PLPActivity can show, hide and move the button directly; it is null after
     * onDestroyView.
     */
    DelightMenuView delightMenuView;

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super.createView(layoutInflater, viewGroup);
        // Both helpers wrap headerContainer and mainFab, which PLPActivityView_ViewBinding fills
        // in.
        headerView = new PLPHeaderView(headerContainer);
        delightMenuView = new DelightMenuView(mainFab);
        delightMenuView.setUpFab();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView.onDestroyView();
        headerView = null;
        delightMenuView.onDestroyView();
        delightMenuView = null;

    }

    @Override
    protected int getMenu() {
        if (MyAccountManager.getInstance().isLoggedIn()) {
            return R.menu.menu_user;
        }
        return R.menu.menu_guest;
    }

    @Override
    public boolean onBackPressed() {
        // When the delight menu returns true it has consumed the press; only otherwise does the
        // toolbar base class handle it.
        if (!delightMenuView.onBackPressed()) {
            return super.onBackPressed();
        } else return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.plp_activity_layout;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
}

/*
 * Screen view for the navigation menu: a toolbar layout holding the item list, a progress bar and
 * a floating menu button. createView lets the base class build the view, then wraps the bound fab
 * in a DelightMenuView, which NavigationActivity drives through dispatcher events. The options
 * menu depends on whether the account is logged in.
 */
package com.zenroro.b2b.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.DelightMenuView;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.service.MyAccountManager;

public class NavigationView extends ToolBarView {


    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.main_fab)
    View fab;


    DelightMenuView delightMenuView;

    @Override
    protected int getLayout() {
        return R.layout.navigation_activity;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }


    @Override
    protected int getMenu() {
        // Guests get the guest menu and logged-in users get the user menu.
        return (!MyAccountManager.getInstance().isLoggedIn()) ? R.menu.menu_guest : R.menu.menu_user;
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup container) {
        super.createView(layoutInflater, container);

        delightMenuView = new DelightMenuView(fab);
        delightMenuView.setUpFab();
    }


    public void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
    }



    public void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }




    @Override
    public void onDestroyView() {
        // The floating menu is released before the base class tears down, and nulled so it is not
        // reused.
        delightMenuView.onDestroyView();
        delightMenuView = null;
        super.onDestroyView();
    }
}

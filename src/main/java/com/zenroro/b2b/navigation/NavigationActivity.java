/*
 * Hosts a navigation menu screen. It reads the node tree passed in the ARGUMENTS intent extra,
 * shows its children through MultiLevelAdapter in NavigationView, and opens a URL redirection
 * dialog when a leaf item is clicked. onCreate builds the adapter, and onBindView attaches it with
 * a vertical layout manager, sets the title and logs a screen view. Listeners for item clicks and
 * the floating menu are added in onResume and removed in onPause, so only the screen in the
 * foreground receives them. If no arguments arrive, the screen shows a toast and finishes.
 */
package com.zenroro.b2b.navigation;

import android.os.Bundle;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

public class NavigationActivity extends MVActivity<NavigationView> {

    MultiLevelAdapter adapter;
    NavTreeItemTransform argumnets;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra may be either NavTreeItemTransform type. The com.zenroro.b2b type is converted.
        // Anything else is cast directly, and an absent extra gives null.
        if (getIntent().getParcelableExtra("ARGUMENTS") instanceof com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform)
            argumnets = transform((com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform) getIntent().getParcelableExtra(
                    "ARGUMENTS"));
        else argumnets = (NavTreeItemTransform) getIntent().getParcelableExtra("ARGUMENTS");
        // With arguments, the adapter is created before the base class setup runs; without them,
        // onBindView returns early and the activity finishes after a toast.
        if (argumnets != null) {
            adapter = new MultiLevelAdapter(argumnets.getChildren());
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            AppUtils.showToast("Sorry! something went wrong. Please try again.");
            finish();

        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStop drops the adapter, so a restart rebuilds it from the arguments' children and
        // attaches it to the list again.
        if (adapter == null) {
            adapter = new MultiLevelAdapter(argumnets.getChildren());
            getview().recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter = null;
    }

    @Override
    public Class<NavigationView> getViewClass() {
        return NavigationView.class;
    }

    @Override
    protected void onBindView() {
        // Guards the path with no arguments, where onCreate finishes the activity without building
        // an adapter.
        if (argumnets == null) return;
        getview().setTitle(argumnets.getTitle().getText());
        getview().hideProgress();
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getview().recyclerView.setAdapter(adapter);
        NowAnalytics.getInstance()
                .logScreenView(NowAnalytics.ANALYTICS_MENU_LISTING, argumnets.getTitle().getText());

    }

    @Override
    protected void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(MultiLevelAdapter.ITEM_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MOVE_DELIGHT_UP_EVENT", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the removals in onPause; adding without removing would keep this activity
        // subscribed after it leaves the foreground.
        APPNucleus.getmDispatcher().addEventListener(MultiLevelAdapter.ITEM_CLICK_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_DOWN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MOVE_DELIGHT_UP_EVENT", this);
    }




    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Types not listed here get only the base class handling.
        switch (event.getType()) {
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenuView.showFab();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenuView.hideFab();
                break;
            case "MOVE_DELIGHT_DOWN_EVENT":
                getview().delightMenuView.moveDelightDown();
                break;
            case "MOVE_DELIGHT_UP_EVENT":
                getview().delightMenuView.moveDelightUp();
                break;
            case MultiLevelAdapter.ITEM_CLICK_EVENT:
                // The extras bundle comes from MultiLevelAdapter.dispatchClickEvent, with the URL
                // under DATA and the label under TITLE; the title is also kept in a field.
                String url = ((CoreEvent) event).getmExtra().getString("DATA");
                title = ((CoreEvent) event).getmExtra().getString("TITLE");
                AppFactory.getInstance().startRedirectionDialog(
                        new UrlRedirectionArguments(url, title), this);
                break;
        }

    }

    /**
     * Converts the other NavTreeItemTransform type into this one, copying the story index, the
     * type, the title text and the children; empty strings fill the remaining constructor and
     * ColoredText arguments. It also assigns the argumnets field as a side effect.
     */
    private NavTreeItemTransform transform(
            com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform zenroroNavTreeItemTransform) {
        argumnets = new NavTreeItemTransform(zenroroNavTreeItemTransform.getStoryIndex(),
                zenroroNavTreeItemTransform.getStoryType(), "");
        argumnets.setTitle(new ColoredText(zenroroNavTreeItemTransform.getTitle(), ""));
        argumnets.setChildren(zenroroNavTreeItemTransform.getChildren());

        return argumnets;
    }

}

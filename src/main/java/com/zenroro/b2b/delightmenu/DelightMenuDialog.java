/*
 * Wires the delight menu dialog to the event bus and the shared menu interactor. Listeners are
 * added on bind and removed on unbind. Rows reach the view through a subscriber, which touches the
 * view only while getview() is non-null. Every event received ends in a dismiss.
 */
package com.zenroro.b2b.delightmenu;

import android.content.Intent;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragment.MViewStateDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.navigation.NavigationActivity;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The delight menu opened from the floating button. It shows the rows DelightMenuInteractor builds;
 * a tile with children opens the navigation tree, any other tile its URL, and close dismisses.
 */
public class DelightMenuDialog extends MViewStateDialogFragment<LoadingViewState, DelightMenuDialogView> implements EventListener {

    @Override
    public Class<DelightMenuDialogView> getViewClass() {
        return DelightMenuDialogView.class;
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_ITEM_CLICK", this);
        // The param is null because DelightMenuInteractor.process never reads it.
        DelightMenuInteractor.getInstance(null, Schedulers.io(), new Subscriber<List<IDelightVOTransform>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The result can arrive after the view is gone, so each callback checks getview
                // first.
                if (getview() != null) {
                    getview().showError("Sorry! something went wrong. Please try again.", 1);
                }
            }

            @Override
            public void onNext(List<IDelightVOTransform> voTransforms) {
                if (getview() != null) {
                    // The rows are set before hideProgress, so the list is already filled when the
                    // progress view goes away.
                    getview().updateView(voTransforms);
                    getview().hideProgress();
                }
            }
        });
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_DELIGHT, null);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_ITEM_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        // Only a tile click navigates; CLOSE_EVENT falls straight through to the dismiss below.
        if (event.getType().equals("DELIGHT_ITEM_CLICK")) {
            // The clicked tile must be in the event's extras under the DATA key.
            NavTreeItemTransform item = ((CoreEvent) event).getmExtra().getParcelable("DATA");
            // A tile with at least one child opens the navigation tree. A childless tile with a
            // type opens its URL. A childless tile without a type only dismisses.
            if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                Intent intent = new Intent(getActivity(), NavigationActivity.class);
                intent.putExtra("ARGUMENTS", item);
                startActivity(intent);
            } else if (item.getType() != null) {
                AppFactory.getInstance().startRedirectionDialog(new UrlRedirectionArguments(
                        item.getType().getUrl(), item.getTitle().getText()), getParentFragmentManager());
            }
        }
        // Runs for every event, a tile click included, so the menu closes once navigation has
        // started.
        dismissAllowingStateLoss();
    }
}

/*
 * Shows one favourites list (products, brands or stories), chosen by the type in the Parcelable
 * argument stored under "ARGUMENTS", and keeps it in step with dispatcher events. onBindView picks
 * an adapter and layout manager by type, fills the adapter from the argument's data, logs a screen
 * view and toggles the empty view. While resumed, it handles removal events for items of its own
 * type by removing them from the repository and the adapter. From creation to destruction, it
 * takes load-finished events and swaps the new data into the argument and the adapter.
 */
package com.zenroro.b2b.favorites;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.favorites.adapters.BrandAdapter;
import com.zenroro.b2b.favorites.adapters.ProductAdapter;
import com.zenroro.b2b.favorites.adapters.StoryAdapter;
import com.zenroro.b2b.favorites.transform.FavouritesVOTransform;

public class FavouritesListFragment extends MVFragment<FavouritesListFragmentView> {

    /**
     * Read from the fragment arguments on each bind; notifyAdapters later replaces its items, so a
     * rebind uses the newest data.
     */
    private FavouritesFragmentArgument argument;
    /**
     * Set in onBindView and cleared in onUnbindView, so it is null between an unbind and the next
     * bind; notifyAdapters checks for that.
     */
    private AILAdapter.RecyclerAdapter adapter;

    @Override
    public Class<FavouritesListFragmentView> getViewClass() {
        return FavouritesListFragmentView.class;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    protected void onBindView() {
        String tag = getPicassoTag();
        argument = getArguments().getParcelable("ARGUMENTS");
        // Example: type 1 gives a BrandAdapter in a two-column grid fed from getFavouriteBrands().
        switch (argument.getType()) {
            case 0:
                // An adapter still set is kept, and only its data provider is replaced.
                adapter = adapter == null ? new ProductAdapter(getActivity(), tag) : adapter;
                getview().favouritesList.setLayoutManager(new LinearLayoutManagerFixIndexOutOfBound(getActivity()));
                adapter.setDataprovider(argument.getItems().getFavouriteProducts());
                NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_FAV_PROD,null);
                break;
            case 1:
                adapter = adapter == null ? new BrandAdapter(getActivity(), tag) : adapter;
                adapter.setDataprovider(argument.getItems().getFavouriteBrands());
                getview().favouritesList.setLayoutManager(new GridLayoutManager(getActivity(),2));
                NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_FAV_BRAND,null);
                break;
            case 2:
                adapter = adapter == null ? new StoryAdapter(getActivity(), tag) : adapter;
                getview().favouritesList.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter.setDataprovider(argument.getItems().getFavouriteStories());
                NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_FAV_STORY,null);
                break;
        }
        getview().emptyView.setEmptyViewTitle(argument.getEmptyViewTitle());
        getview().emptyView.setEmptyViewSubTitle(argument.getEmptyViewDescription());
        getview().emptyView.hideEmptyViewCTA();
        // The adapter is attached only after its data provider is set; notifyDataSetChanged also
        // covers a kept adapter that just got new data.
        getview().favouritesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        showEmptyViewIfRequired();
    }

    private void showEmptyViewIfRequired() {
        if (adapter.isEmpty()) {
            getview().emptyView.show();
        } else {
            getview().emptyView.hide();
        }
    }

    @Override
    protected void onUnbindView() {
        adapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so interaction events dispatched while this fragment is
        // paused are not handled here.
        APPNucleus.getmDispatcher().addEventListener("FAVOURITE_INTERACTION_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_INTERACTION_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("FAVOURITE_INTERACTION_EVENT")) {
            FavouriteInteractionEvent interactionEvent = (FavouriteInteractionEvent) event;
            // interaction type 1 is a removal from favourites
            if (interactionEvent.getInteractionType() == 1
                    && interactionEvent.getItem().getViewType() == argument.getType()) {
                APPNucleus.getFavouritesRepo()
                        .removeFromFavourites(interactionEvent.getItem().getID(), interactionEvent.getItem().getFavouriteType());
                // The position is the adapter position the holder stored in the event when the tap
                // happened.
                adapter.remove(interactionEvent.getPosition());
                // Only shows the empty view and never hides it, because a removal cannot make the
                // list non-empty.
                if (adapter.isEmpty()) {
                    getview().emptyView.show();
                }
            }
        } else if (event.getType().equals("FAVOURITE_LOAD_FINISHED")) {
            // The load-finished payload is a CoreEvent whose extra Bundle carries the new data
            // under "DATA".
            FavouritesVOTransform data = ((CoreEvent) event).getmExtra().getParcelable("DATA");
            notifyAdapters(data);
        }
    }

    private void notifyAdapters(FavouritesVOTransform data) {
        argument.setItems(data);
        if (adapter != null) {
            // Mirrors the switch in onBindView, except that here any type other than 1 or 2 is fed
            // products.
            if (argument.getType() == 1) {
                adapter.setDataprovider(data.getFavouriteBrands());
            } else if (argument.getType() == 2){
                adapter.setDataprovider(data.getFavouriteStories());
            } else {
                adapter.setDataprovider(data.getFavouriteProducts());
            }
            showEmptyViewIfRequired();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onResume, so data that finishes loading while the
        // fragment is paused still updates the argument and, if bound, the adapter.
        APPNucleus.getmDispatcher().addEventListener("FAVOURITE_LOAD_FINISHED", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        APPNucleus.getmDispatcher().removeEventListener("FAVOURITE_LOAD_FINISHED", this);
    }
}

/*
 * Routes OFFER_EVENT events for an activity. An event with sub-type 1 opens an OffersDialog that
 * lists the event's offers. Any other sub-type opens a PLP screen filtered by the event's offer: a
 * PLPFragment is pushed inside the current PLPActivity, or, in any other activity, a new PLP
 * activity is started through AppFactory. Registration happens only through addViewEvents and
 * removeViewEvents; destroy just drops the activity reference.
 */
package com.zenroro.b2b.offers;

import android.os.Bundle;
import android.view.Gravity;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.PLPFragment;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.plp.business.OfferVOTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OffersEventHelper implements EventListener {

    protected AtomicActivity context;

    public OffersEventHelper(AtomicActivity context) {
        this.context = context;
    }

    public void destroy() {
        context = null;
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "OFFER_EVENT":
                handleOfferEvent((OfferEvent) event);
                break;
        }
    }

    private void handleOfferEvent(OfferEvent event) {
        if (event.getSubType() == 1) {
            OffersDialog dialog = new OffersDialog();
            Bundle bundle = new Bundle();
            ArrayList<OfferVOTransform> list = new ArrayList<>();
            list.addAll(event.getOffers());
            // An empty OfferVOTransform at index 0 fills the adapter's title row.
            list.add(0, new OfferVOTransform());
            bundle.putParcelableArrayList("ARGUMENTS", list);
            // The list includes the placeholder, so size > 2 means two or more real offers. Two
            // offers give size 3 and the offers string; one offer gives size 2 and "Offer".
            bundle.putString("TITLE", (list.size() > 2) ? context.getResources().getString(R.string.offers)
                    : "Offer");
            bundle.putInt("TITLE_GRAVITY", Gravity.LEFT);
            dialog.setArguments(bundle);
            dialog.show(context.getSupportFragmentManager(), dialog.getTag());
        } else {
            if (context instanceof PLPActivity) {
                StylesListRequest request = new StylesListRequest(20, 1, new Filters(false, false, new HashMap<String, List>(1)));
                List list = new ArrayList<>(1);
                list.add(new PromotionFilter(event.getOffer().getDisplayName()));
                // The filter map is keyed by "promotion" and holds a single PromotionFilter built
                // from the offer's display name.
                request.getFilters().getFilterBy().put("promotion", list);
                Bundle bundle = context.getIntent().getExtras();
                // The listing argument is added to the current activity's own intent extras, and
                // those extras are then passed to the new fragment.
                bundle.putParcelable("ARGUMENTS", new ProductListingArgument(request));
                // Pushed as a non-root entry, with the offer name as the fragment title.
                pushPLPFragment(bundle, false, event.getOffer().getDisplayName());
            } else {
                AppFactory.getInstance().startPLPActivity(event.getOffer(), context);
            }
        }
    }

    public ProductListingArgument getStyleListRequest() {
        Bundle bundle = context.getIntent().getExtras();
        // Returns null when there are no extras or when there is no PRODUCT_LISTING_ARGS entry.
        if (bundle != null && bundle.containsKey("PRODUCT_LISTING_ARGS")) {
            return (ProductListingArgument) bundle.getParcelable("PRODUCT_LISTING_ARGS");
        }
        return null;
    }

    public void pushPLPFragment(Bundle parameters, boolean isroot, String title) {
        parameters.putString("TITLE", title);
        FragmentTransaction transaction = new FragmentTransaction();
        // The fragment goes into content_frame through the activity's fragment manager.
        transaction.mFrameId = R.id.content_frame;
        transaction.isRoot = isroot;
        transaction.mFragmentClass = PLPFragment.class;
        transaction.mParameters = parameters;
        context.getmFragmentManager().push(transaction);
    }

    public void addViewEvents() {
        APPNucleus.getmDispatcher().addEventListener("OFFER_EVENT", this);
    }

    public void removeViewEvents() {
        APPNucleus.getmDispatcher().removeEventListener("OFFER_EVENT", this);
    }
}

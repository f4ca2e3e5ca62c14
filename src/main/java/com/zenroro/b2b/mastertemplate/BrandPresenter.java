/*
 * Loads master-template content through BrandInteractor on the Rx io scheduler and exposes the
 * result's list to MasterAdapter. While it is resumed it listens for "MASTER_CLICK_EVENT" from the
 * rows. A click resolves the clicked item and position into a title and a destination: new-arrival
 * items open PLPActivity with a built styles request, nav-tree items with children open
 * NavigationActivity, and other items go through redirect. URL-type targets are dispatched as
 * "URL_REDIRECTION_EVENT", which BrandActivity turns into a redirection dialog. setTitle writes
 * the title field before the listing and redirection arguments read it.
 */
package com.zenroro.b2b.mastertemplate;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.mastertemplate.model.RedirectionType;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransform;
import com.zenroro.b2b.mastertemplate.votransform.ColoredText;
import com.zenroro.b2b.mastertemplate.votransform.FooterTransform;
import com.zenroro.b2b.mastertemplate.votransform.IMasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.b2b.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.b2b.mastertemplate.votransform.QuickLinkTransform;
import com.zenroro.b2b.mastertemplate.votransform.StoryTransform;
import com.zenroro.b2b.model.request.BrandJourneyDetails;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.navigation.NavigationActivity;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.plp.ProductListingArgument;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public class BrandPresenter extends PresenterWithAdapter<IMasterVOTransform, MasterAdapter, BrandView, MasterVOTransform, BrandParams, BrandInteractor> {

    String title;

    @Override
    protected MasterAdapter getAdapter() {
        // Returns the held adapter; otherwise it builds a new one on each call without storing it
        // here.
        if(adapter!=null)
            return adapter;
        return new MasterAdapter(getView().getView().getContext(), picassoTag);
    }

    @Override
    protected List<IMasterVOTransform> getDataProvider() {
        // Returns null until a result arrives; callers check for null and for a size above zero.
        return getResult() == null ? null : getResult().getList();
    }

    @Override
    protected void createInteractor(BrandParams requestArguments) {
        interactor = new BrandInteractor(requestArguments, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void retry() {

    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("MASTER_CLICK_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("MASTER_CLICK_EVENT", this);
        // When the user is not logged in, pending favourites requests are cleared on every resume;
        // the return value of the APPNucleus call is discarded.
        if (!AuthenticationManager.getInstance().isLoggedin()) {
            APPNucleus.getFavouritesRepo();
            FavouritesRepo.getInstance().clearAllRequests();
        }
        if (getDataProvider() != null && getDataProvider().size() > 0) {
            // Only the first row is redrawn on resume.
            getAdapter().notifyItemChanged(0);
        }
    }

    /**
     * Logs story clicks for home ("home2") and brand ("brand") screens only. For example, story
     * type "story" at position 2 gives the action "story_2" with an empty label, and any other
     * story type uses its story index as the label.
     */
    private void logStoryClickEvent(IMasterVOTransform masterVOTransform) {
        String category = null;
        if(requestParams.type ==BrandParams.HOME_MASTER)
            category = "home2";
        else if(requestParams.type ==BrandParams.BRAND_MASTER)
            category = "brand";
        if(masterVOTransform.getStoryType() != null && category != null) {
            String action = masterVOTransform.getStoryType() + "_" + masterVOTransform.getPosition();
            String label = masterVOTransform.getStoryType().equals("story") ? "" : masterVOTransform.getStoryIndex();
            AnalyticsUtils.logGAEvent(category, action, label, null);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "MASTER_CLICK_EVENT":
                CoreEvent coreEvent = (CoreEvent) event;
                IMasterVOTransform transform = coreEvent.getmExtra().getParcelable("ARGUMENTS");
                // The position within the clicked item, passed to getRedirectionType and setTitle;
                // for a footer, 0 selects the privacy title.
                int position = coreEvent.getmExtra().getInt("MASTER_CLICK_EVENT");
                RedirectionType redirectionType = transform.getRedirectionType(position);
                logStoryClickEvent(transform);
                setTitle(transform, position);
                boolean openNavigationActivity = false;
                // With legal brand names present, the request filters by the first brand and the
                // new-arrival and on-sale flags, and sorts by "newest" for new arrivals. Otherwise
                // it filters by the collection id with the same two flags. This branch breaks out
                // of the switch, so redirect is never reached for new-arrival items.
                if(transform instanceof MasterNewArrivalTransform) {
                    MasterNewArrivalTransform newArrivalTransform = (MasterNewArrivalTransform) transform;
                    Bundle productListingBundle = new Bundle();
                    StylesListRequest stylesListRequest = null;
                    HashMap<String, List> attributes = new HashMap<>();
                    if(newArrivalTransform.getLegalBrandNames() != null && newArrivalTransform.getLegalBrandNames().size() > 0) {
                        Filters filters = new Filters(newArrivalTransform.isNewArrival(), newArrivalTransform.isOnSale(), attributes);
                        stylesListRequest = new StylesListRequest(20, 1, filters);
                        if(newArrivalTransform.isNewArrival()) stylesListRequest.setSortBy("newest");
                        stylesListRequest.setBrandDetails(new BrandJourneyDetails(newArrivalTransform.getLegalBrandNames().get(0), true));
                    } else {
                        List<String> request = new ArrayList<>();
                        request.add(newArrivalTransform.getCollectionId());
                        stylesListRequest = new StylesListRequest(20, 1, request);
                        stylesListRequest.getFilters().setNewArrivals(newArrivalTransform.isNewArrival());
                        stylesListRequest.getFilters().setOnSale(newArrivalTransform.isOnSale());
                    }
                    productListingBundle.putParcelable("PRODUCT_LISTING_ARGS", new ProductListingArgument(title, null, stylesListRequest));
                    Intent intent_product = new Intent(getView().getView().getContext(), PLPActivity.class);
                    intent_product.putExtras(productListingBundle);
                    getView().getView().getContext().startActivity(intent_product);
                    break;
                } else if (transform instanceof NavTreeItemTransform) {
                    NavTreeItemTransform navTreeItemTransform = (NavTreeItemTransform) transform;
                    // Only a nav item that has children opens NavigationActivity; one without
                    // children falls through to redirect.
                    if(navTreeItemTransform.getChildren() != null && navTreeItemTransform.getChildren().size() > 0) {
                        openNavigationActivity = true;
                        Intent intent = new Intent(getView().getView().getContext(), NavigationActivity.class);
                        intent.putExtra("ARGUMENTS", transform);
                        getView().getView().getContext().startActivity(intent);
                    }
                }
                if (!openNavigationActivity) redirect(redirectionType);
                break;
        }
    }

    /**
     * Sets the title for each transform kind, using "" where no title object exists. A
     * MasterNewArrivalTransform with a null title leaves the field as it was from the previous
     * click.
     */
    private void setTitle(IMasterVOTransform transform, int position) {
        if (transform instanceof StoryTransform) {
            ColoredText coloredText = ((StoryTransform) transform).getTitle();
            if (coloredText != null) {
                title = coloredText.getText();
            } else {
                title = "";
            }
        } else if (transform instanceof NavTreeItemTransform) {
            title = ((NavTreeItemTransform) transform).getTitle();
        } else if (transform instanceof MasterNewArrivalTransform) {
            MasterNewArrivalTransform nat = (MasterNewArrivalTransform) transform;
            if (nat.getTitle() != null) title = nat.getTitle().getText();
        } else if (transform instanceof FooterTransform) {
            FooterTransform footer = (FooterTransform) transform;
            // Position 0 takes the privacy title, and any other position takes the terms title.
            title = position == 0 ? footer.getPrivacyTitle() : footer.gettAndCTitle();
        } else if (transform instanceof QuickLinkTransform) {
            title = ((QuickLinkTransform) transform).getTitle();
        } else if (transform instanceof CarousalTransform) {
            ColoredText text = ((CarousalTransform) transform).getTitle();
            title = text != null ? text.getText() : "";
        } else {
            title = "";
        }
    }

    /**
     * Matches the lowercased type. URL-like types dispatch a redirection only when the url is
     * non-empty, and "product" opens the product page only when an id can be extracted. "brand"
     * and "collection" turn the pcm data into a url and dispatch it without an emptiness check,
     * and "youtubeurl" opens AppYoutubeActivity with the extracted video id. A null argument or an
     * unlisted type does nothing.
     */
    private void redirect(RedirectionType redirectionUrl) {
        if (redirectionUrl == null) return;
        String id;
        switch (redirectionUrl.getType().toLowerCase()) {
            case "externalblog":
            case "internalblog":
            case "externalurl":
            case "video":
            case "link":
            case "social":
            case "nnnowurl":
                if (redirectionUrl.getUrl() != null && !redirectionUrl.getUrl().isEmpty())
                    dispatchRedirectionEvent(new UrlRedirectionArguments(redirectionUrl.getUrl(), title));
                break;
            case "product":
                id = UrlRedirectionManager.getID(redirectionUrl.getPcmData());
                if (id != null && !id.isEmpty())
                    AppFactory.getInstance().startPDPWithStyleId(id, getView().getView().getContext());
                break;
            case "brand":
            case "collection":
                id = redirectionUrl.getPcmData();
                id = UrlRedirectionManager.getUrl(id);
                dispatchRedirectionEvent(new UrlRedirectionArguments(id, title));
                    break;
            case "youtubeurl":
                    Intent intent = new Intent(getView().getView().getContext(), AppYoutubeActivity.class);
                    intent.putExtra("videoid", AppUtils.extractYoutubeVideoId(redirectionUrl.getUrl()));
                    getView().getView().getContext().startActivity(intent);
                break;
        }
    }

    /**
     * BrandActivity registers for this event only between onResume and onPause, so a dispatch
     * outside that window is not handled there.
     */
    void dispatchRedirectionEvent(UrlRedirectionArguments arguments) {
        Bundle b = new Bundle();
        b.putParcelable("ARGUMENTS", arguments);
        CoreEvent event = new CoreEvent("URL_REDIRECTION_EVENT", b);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
}

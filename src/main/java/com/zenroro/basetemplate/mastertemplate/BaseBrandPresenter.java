/*
 * Drives a master-template page (home or brand) whose items are shown in a grid. It creates the
 * interactor that loads the page, serves the loaded item list to the MasterAdapter, and reacts to
 * click, share and empty-carousel events from the app-wide dispatcher. Listeners are added in
 * onResume and removed in onPause, so events are handled only while the page is in the foreground.
 * A click first logs analytics and records the item's title, then opens a product listing, opens
 * the navigation tree, or routes the item's redirection type through redirect. When loading
 * completes, the page title is copied to the toolbar.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.AppYoutubeActivity;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.mastertemplate.BrandParams;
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
import com.zenroro.basetemplate.mastertemplate.model.RedirectionType;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseQuickLinkTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;
import com.zenroro.basetemplate.mastertemplate.votransform.FooterTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterNewArrivalTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.MasterVOTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.ProductCarouselTransform;
import com.zenroro.basetemplate.mastertemplate.votransform.SectionTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

public class BaseBrandPresenter extends PresenterWithAdapter<BaseMasterItemTransform, MasterAdapter, BaseBrandView, MasterVOTransform, BrandParams, BaseBrandInteractor> {
    /**
     * Title of the most recently clicked item. setTitle writes it before each click is routed, and
     * it becomes the title of the product listing or redirection that the click opens.
     */
    private String title;

    @Override
    protected MasterAdapter getAdapter() {
        // Reuses the adapter once one exists; otherwise builds a new one bound to the host view's
        // context and the presenter's picassoTag.
        return adapter != null ? adapter : new MasterAdapter(getView().getView().getContext(), picassoTag);
    }

    @Override
    protected List<BaseMasterItemTransform> getDataProvider() {
        // Null until a result has loaded, so callers such as removeItem must check for null before
        // indexing into the list.
        return getResult() == null ? null : getResult().getList();
    }

    @Override
    protected void createInteractor(BrandParams brandParams) {
        // Loading runs on the IO scheduler and reports back through the presenter's subscriber;
        // completion arrives in onComplete.
        this.interactor = new BaseBrandInteractor(brandParams, Schedulers.io(), getSubscriber());
    }


    @Override
    protected void retry() {

    }

    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher()
                .removeEventListener("MASTER_CLICK_EVENT", this);
        APPNucleus.getmDispatcher()
                .removeEventListener("BLOG_SHARE", this);
        APPNucleus.getmDispatcher()
                .removeEventListener("PRODUCT_CAROUSAL_EMPTY", this);
        // Any playing video is stopped as the page leaves the foreground.
        VideoPlayerManager.getInstance().stopVideo();
    }


    public void onResume() {
        super.onResume();
        // Each of these three registrations is removed in onPause, which keeps add and remove
        // calls paired across resume cycles.
        APPNucleus.getmDispatcher()
                .addEventListener("MASTER_CLICK_EVENT", this);
        APPNucleus.getmDispatcher()
                .addEventListener("BLOG_SHARE", this);
        APPNucleus.getmDispatcher()
                .addEventListener("PRODUCT_CAROUSAL_EMPTY", this);
        // For a signed-out user, pending favourites requests are cleared on every resume.
        if (!AuthenticationManager.getInstance().isLoggedin()) {
            APPNucleus.getFavouritesRepo();
            FavouritesRepo.getInstance().clearAllRequests();
        }
    }


    private void logStoryClickEventWithType(CoreEvent coreEvent) {
        BaseMasterItemTransform baseMasterItemTransform =
                coreEvent.getmExtra().getParcelable(com.zenroro.basetemplate.mastertemplate.Constants.ARGUMENTS);
        // Action is "play" for a blog story whose video button is visible, "vall" for a product
        // carousel clicked through its view-all flag, and "click" otherwise.
        String action = baseMasterItemTransform instanceof BlogStoryTransform && ((BlogStoryTransform) baseMasterItemTransform).getVideoButtonVisibility() == View.VISIBLE ? "play" : (baseMasterItemTransform instanceof ProductCarouselTransform && coreEvent.getmExtra().getBoolean("MASTER_VIEW_ALL_CLICK") ? "vall" : "click");
        String btType = null;
        // Home pages log as "home2". Brand pages log as "bt" when the template type equals
        // "BaseTemplate" ignoring case, and as "brand" otherwise. Any other page type logs with a
        // null type.
        if(requestParams.getType() == BrandParams.HOME_MASTER){
            btType = "home2";
        }else if(requestParams.getType() == BrandParams.BRAND_MASTER){
            btType = requestParams.getBrandTemplateType().equalsIgnoreCase("BaseTemplate") ? "bt":"brand";
        }
        AnalyticsUtils.logStoryClickEventWithAction(baseMasterItemTransform, action, btType);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // All three registered event types arrive as CoreEvent, so the cast holds for them.
        CoreEvent casted = (CoreEvent) event;

        switch (casted.getType()) {
            case "PRODUCT_CAROUSAL_EMPTY":
                ProductCarouselTransform productCarouselTransform = casted.getmExtra().getParcelable("item");
                // The section index travels as a string extra and is parsed here; a non-numeric
                // value would throw NumberFormatException.
                int sectionIndex = Integer.parseInt(casted.getmExtra().getString("sectionIndex"));
                removeItem(productCarouselTransform, sectionIndex);
                // The whole list is refreshed because a removal can also drop emptied sub-sections
                // and change the top inset of a neighbouring item.
                adapter.notifyDataSetChanged();
                break;
            case "MASTER_CLICK_EVENT":
                BaseMasterItemTransform itemTransform = casted.getmExtra().getParcelable(Constants.ARGUMENTS);
                int index = casted.getmExtra().getInt("MASTER_CLICK_EVENT");
                // The click index chooses which of the item's redirection targets applies. For a
                // footer, it also picks between the two footer titles in setTitle.
                RedirectionType redirectionType = itemTransform.getRedirectionType(index);
                logStoryClickEventWithType(casted);

                // Must run before any navigation below, since the product listing argument and
                // redirect both read the title field.
                setTitle(itemTransform, index);


                if (itemTransform instanceof MasterNewArrivalTransform) {
                    MasterNewArrivalTransform s = (MasterNewArrivalTransform) itemTransform;
                    Bundle b = new Bundle();
                    StylesListRequest styleRequest;
                    HashMap<String, List> genderMap = new HashMap<>();

                    // With a brand name, the listing queries the first brand for 20 items on page
                    // 1. It filters by the item's new-arrival and on-sale flags with an empty
                    // gender map, and sorts newest first for a new-arrival item.
                    if (s.getLegalBrandNames() != null && s.getLegalBrandNames().size() > 0) {
                        styleRequest = new StylesListRequest(20, 1, new Filters(s.isNewArrival(), s.isOnSale(), genderMap));
                        if (s.isNewArrival())
                            styleRequest.setSortBy("newest");

                        styleRequest.setBrandDetails(new BrandJourneyDetails(s.getLegalBrandNames().get(0), true));

                    } else {
                        // Without brand names, the listing queries the item's single collection id
                        // for PAGINATION_PAGE_SIZE items on page 1 and copies the same two flags
                        // onto the request's filters.
                        List<String> collectionIds = new ArrayList<>();
                        collectionIds.add(s.getCollectionId());
                        styleRequest = new StylesListRequest(Constants.PAGINATION_PAGE_SIZE, 1, collectionIds);
                        styleRequest.getFilters().setNewArrivals(s.isNewArrival());
                        styleRequest.getFilters().setOnSale(s.isOnSale());
                    }
                    ProductListingArgument productListingArgument = new ProductListingArgument(title, null, styleRequest);
                    b.putParcelable(com.zenroro.basetemplate.mastertemplate.Constants.PRODUCT_LISTING_ARGS, productListingArgument);
                    Intent intent = new Intent(getView().getView().getContext(), PLPActivity.class);
                    intent.putExtras(b);
                    getView().getView().getContext().startActivity(intent);
                } else if (itemTransform instanceof NavTreeItemTransform && ((NavTreeItemTransform) itemTransform).getChildren() != null && ((NavTreeItemTransform) itemTransform).getChildren().size() > 0) {
                    Intent intent = new Intent(getView().getView().getContext(), NavigationActivity.class);
                    intent.putExtra(Constants.ARGUMENTS, itemTransform);
                    getView().getView().getContext().startActivity(intent);

                } else
                    redirect(redirectionType);


                break;
            case "BLOG_SHARE":
                itemTransform = casted.getmExtra().getParcelable(com.zenroro.basetemplate.mastertemplate.Constants.ARGUMENTS);
                // For example, section 2, story type "blog", story index 3 and identity "x" log
                // the action "2_blog_shr" with the label "3_x". An empty identity leaves the label
                // as "3".
                AnalyticsUtils.logGAEvent("bt", itemTransform.getSectionIndex() + "_" + itemTransform.getStoryType() + "_" + "shr", itemTransform.getStoryIndex() + (Utils.checkEmpty(itemTransform.getIdentity()) ? "" : "_" + itemTransform.getIdentity()), null);

                // The cast sits outside the try block, so it assumes only blog stories send this
                // event.
                BlogStoryTransform blogStoryTransform = (BlogStoryTransform) itemTransform;
                // The share uses the title text, the image path and the first redirection URL. Any
                // exception while reading these or sharing ends the share silently.
                try {
                    String shareTitle = blogStoryTransform.getTitle().getText();
                    String image = blogStoryTransform.getImage().getPath();
                    String path = blogStoryTransform.getRedirectionType().get(0).getRedirectionUrl();
                    AppUtils.shareBlogStory(shareTitle, image, path, (Activity) getView().getView().getContext());
                } catch (Exception e){}
                break;
        }
    }

    private void removeItem(ProductCarouselTransform productCarouselTransform, int sectionIndex) {

        // The top-level entry at sectionIndex is treated as a SectionTransform, and the search
        // starts from it.
        if (getDataProvider() != null)
            checkIndexAndRemoveItem((SectionTransform) getDataProvider().get(sectionIndex), productCarouselTransform);
    }

    // Removes the carousel from the section tree, dropping sub-sections left empty; returns true once it is found.
    private boolean checkIndexAndRemoveItem(SectionTransform section, ProductCarouselTransform productCarouselTransform) {

        // The list size is re-read on each pass because the loop removes entries. Each removal is
        // followed by a return, so no index is skipped.
        for (int i = 0; i < section.masterVOTransform.getList().size(); i++) {
            BaseMasterItemTransform item = section.masterVOTransform.getList().get(i);

            if (item instanceof SectionTransform) {
                SectionTransform subSection = (SectionTransform) item;
                boolean skip = checkIndexAndRemoveItem(subSection, productCarouselTransform);
                // A sub-section is pruned only when the carousel was found inside it and its
                // removal left the sub-section empty.
                if (skip && subSection.masterVOTransform.getList().size() == 0) {
                    section.masterVOTransform.getList().remove(i);
                    // When the pruned sub-section was first, the new first item gets a top inset
                    // of zero so the section does not start with a gap.
                    if (i == 0) {
                        if (section.masterVOTransform.getList().size() > 0) {
                            Rect rect = section.masterVOTransform.getList().get(0).getRect();
                            rect.top = 0;
                            section.masterVOTransform.getList().get(0).setRect(rect);
                        }
                    }
                }
                // Once the carousel is found in a sub-tree the search stops, so only the first
                // matching carousel is removed.
                if (skip)
                    return skip;

            } else if (item instanceof ProductCarouselTransform && item.equals(productCarouselTransform)) {
                // When the matched carousel is first and another item follows, the top of the
                // follower's Rect is zeroed in place before the removal.
                if (i == 0 && section.masterVOTransform.getList().size() > 1) {
                    Rect rect = section.masterVOTransform.getList().get(i + 1).getRect();
                    rect.top = 0;
                }


                section.masterVOTransform.getList().remove(i);
                return true;

            }
        }
        return false;
    }

    private void setTitle(BaseMasterItemTransform itemTransform, int index) {
        // Each item type supplies its title differently; a blog story without a title and any
        // unmatched type give an empty string.
        if (itemTransform instanceof BlogStoryTransform) {
            ColoredText coloredText = ((BlogStoryTransform) itemTransform).getTitle();
            if (coloredText != null)
                title = coloredText.getText();
            else
                title = "";
        } else if (itemTransform instanceof NavTreeItemTransform) {
            title = ((NavTreeItemTransform) itemTransform).getTitle().getText();
        } else if (itemTransform instanceof MasterNewArrivalTransform) {
            MasterNewArrivalTransform s = (MasterNewArrivalTransform) itemTransform;
            // A new-arrival item without a title leaves the previous title in place.
            if (s.getTitle() != null)
                title = s.getTitle().getText();
        } else if (itemTransform instanceof FooterTransform) {
            FooterTransform s = (FooterTransform) itemTransform;
            // For a footer, click index 0 takes the privacy title and any other index takes the
            // terms title.
            title = index == 0 ? s.getPrivacyTitle() : s.gettAndCTitle();

        } else if (itemTransform instanceof BaseQuickLinkTransform)
            title = ((BaseQuickLinkTransform) itemTransform).getColoredText().getText();
        else if (itemTransform instanceof ProductCarouselTransform) {
            title = ((ProductCarouselTransform) itemTransform).getTitle().getText();
        } else
            title = "";

    }

    private void redirect(RedirectionType redirectionType) {
        // A null redirection type means the click does nothing further.
        if (redirectionType == null)
            return;
        // The type is lowercased before matching, so every case label must be lowercase. This is
        // why the lowercase TYPE_STYLE1 is used rather than TYPE_STYLE.
        String type = redirectionType.getType().toLowerCase();

        // Types not listed here, such as inline video, fall through with no action.
        switch (type) {
            case Constants.PageTypes.CMS_TYPE_LINK:
            case Constants.PageTypes.CMS_TYPE_INTERNAL_BLOG:
            case Constants.PageTypes.CMS_TYPE_VIDEO:
            case Constants.PageTypes.CMS_TYPE_NNNOW_URL:
            case Constants.PageTypes.CMS_TYPE_EXTERNAL_BLOG:
            case Constants.PageTypes.CMS_TYPE_EXTERNAL_URL:
            case Constants.PageTypes.CMS_TYPE_SOCIAL:
                // URL-style targets are sent as a redirection event only when the URL is
                // non-empty.
                String url = redirectionType.getRedirectionUrl();
                if (url != null && !url.isEmpty())
                    dispatchRedirectionEvent(new UrlRedirectionArguments(url, title));
                break;
            case Constants.PageTypes.CMS_TYPE_BRAND:
            case Constants.PageTypes.CMS_TYPE_COLLECTION:
            case Constants.PageTypes.TYPE_STYLE1:
                // Brand, collection and style targets carry platform data, which
                // UrlRedirectionManager turns into a URL before dispatch.
                if (!Utils.checkEmpty(redirectionType.getPcmData()))
                    dispatchRedirectionEvent(new UrlRedirectionArguments(UrlRedirectionManager.getUrl(redirectionType.getPcmData()), title));
                break;

            case Constants.PageTypes.CMS_TYPE_PRODUCT:
                // A product target opens the product details page for the style id taken from its
                // data, and does nothing if no id is found.
                String id = UrlRedirectionManager.getID(redirectionType.getPcmData());
                if (id != null && !id.isEmpty())
                    AppFactory.getInstance().startPDPWithStyleId(id, getView().getView().getContext());
                break;

            case Constants.PageTypes.CMS_TYPE_YOUTUBE:
                // The video id is pulled from the URL and passed to the player screen under the
                // key "videoid".
                if (redirectionType.getUrl() != null && !redirectionType.getUrl().isEmpty()) {
                    Intent intent = new Intent(getView().getView().getContext(), AppYoutubeActivity.class);
                    intent.putExtra("videoid", AppUtils.extractYoutubeVideoId(redirectionType.getUrl()));
                    getView().getView().getContext().startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void onComplete() {
        super.onComplete();

        // The toolbar title is replaced only when the loaded result has a non-empty title.
        if (!Utils.checkEmpty(result.getTitle()))
            getView().toolBarView.setTitle(result.getTitle(),false);
    }

    /**
     * Wraps the arguments under the ARGUMENTS key and broadcasts a URL_REDIRECTION_EVENT on the
     * app-wide dispatcher, for whichever listener handles that type.
     */
    void dispatchRedirectionEvent(UrlRedirectionArguments urlRedirectionArguments) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(com.zenroro.basetemplate.mastertemplate.Constants.ARGUMENTS, urlRedirectionArguments);
        CoreEvent coreEvent = new CoreEvent(Constants.URL_REDIRECTION_EVENT, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }


}

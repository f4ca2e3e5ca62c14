/*
 * Fetches one page of a product listing and turns it into a PLPResult. process fills in missing
 * user details, then chooses between a deep-link call that also returns filters and the plain
 * listing call. It adopts any request the server decoded and hands the listing to a
 * ProductTransformer. An empty listing, bad URL encoding and malformed JSON all end as an
 * InteractionException, with code 2 for no items and code 3 for the encoding case.
 */
package com.zenroro.b2b.plp.business;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.StylesListResponse;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.plp.ProductListingArgument;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Scheduler;
import rx.Subscriber;

public class PLPInteractor extends AbstractProcessor<PLPResult, ProductListingArgument> {
    /**
     * A single transformer is shared across calls to createTransforms.
     */
    private final ProductTransformer transformer = new ProductTransformer();


    public PLPInteractor(ProductListingArgument argument,
                         Scheduler scheduler,
                         Subscriber<PLPResult> subscriber) {
        super(argument, scheduler, subscriber);
    }

    @Override
    protected PLPResult process(final ProductListingArgument argument) throws InteractionException {
        try {

            // A request without user details gets one built from the stored notification device
            // id, or from an empty string when none is stored.
            if (argument.getStylesListRequest().getUserDetails() == null) {
                StylesListRequest.UserDetails userDetails = new StylesListRequest.UserDetails(APPNucleus.getAppPreferences().getString("NOTIFICATION_DEVICE_ID", ""));
                argument.getStylesListRequest().setUserDetails(userDetails);
            }

            StylesListResponse body;
            // The deep-link call is used only for the first page; for example, page 2 of a
            // deep-linked listing goes through the plain listing call.
            if (argument.hasDeepLinkParams() && argument.getStylesListRequest().getPageNumber() == 1) {
                body = (StylesListResponse) execute(APPNucleus.getUiAPIClient().getStyleAndFilters(argument.getStylesListRequest(), URLEncoder.encode(argument.getUrl(), "UTF-8"))).body();
            } else {
                body = (StylesListResponse) execute(APPNucleus.getUiAPIClient().getStylesListing(argument.getStylesListRequest())).body();
            }

            // Storing the decoded request on the argument means later pages are requested with the
            // server's version of the request.
            if (body.data.getDecodedRequest() != null) {
                argument.setStylesListRequest(body.data.getDecodedRequest());
            }
            // A missing styles block, a null list and an empty list are all reported as no items
            // found, code 2.
            if (body.data.getStyles() == null || body.data.getStyles().getStyleList() == null || body.data.getStyles().getStyleList().isEmpty()) {
                throw new InteractionException("No items found", 2);
            }
            return createTransforms(body.data);

        } catch (UnsupportedEncodingException e) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 3);
        }

    }

    private PLPResult createTransforms(Listing body) {
        // Reuses the processor's existing result when one is set, so the transformer writes into
        // it instead of into a fresh object.
        PLPResult result = this.result == null ? new PLPResult() : this.result;
        transformer.transform(body, result);
        return result;
    }


    @Override
    protected void handleCommonException(Exception e) throws InteractionException {
        // JSON that cannot be parsed is reported the same way as an empty listing, code 2.
        if (e instanceof JsonSyntaxException) {
            throw new InteractionException("No items found", 2);
        } else {
            super.handleCommonException(e);
        }
    }
}

package com.zenroro.b2b.pdp.styleshippingdetails;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.ShippingAndStoreDetailsRequest;
import com.zenroro.b2b.model.style.ShippingAndStoreDetails;

import rx.Scheduler;
import rx.Subscriber;

/**
 * Asks for the delivery options and pick-up stores of the requested size at the pincode.
 */
public class ShippingDetailsInteractor extends AbstractProcessor<ShippingDetailsResult, ShippingAndStoreDetailsRequest> {

    public ShippingDetailsInteractor(ShippingAndStoreDetailsRequest request, Scheduler scheduler, Subscriber<ShippingDetailsResult> subscriber) {
        super(request, scheduler, subscriber);
    }

    @Override
    protected ShippingDetailsResult process(ShippingAndStoreDetailsRequest request) throws InteractionException {
        ShippingAndStoreDetails details = (ShippingAndStoreDetails) execute(APPNucleus.getUiAPIClient().getShippingAndStoreDetails(request)).body();
        if (details == null || details.data == null) {
            throw new InteractionException("Sorry! something went wrong. Please try again.", 1);
        }
        return new ShippingDetailsResult(details);
    }

    /**
     * The text in font, with the part from start of the given length in boldFont; a font that
     * is not there leaves its part as it is.
     */
    public static SpannableStringBuilder getSpannableString(String text, int start, int length, Typeface font, Typeface boldFont) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (font != null) {
            builder.setSpan(new TypefaceSpan(font), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (boldFont != null) {
            builder.setSpan(new TypefaceSpan(boldFont), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}

/*
 * Fetches StyleDetails from the UI API client and turns them into a ProductVOTransform through
 * PDPTransformer. The request is chosen by whichever id the arguments carry. The constructor
 * passes the arguments, scheduler and subscriber straight to AbstractProcessor, which delivers the
 * ProductVOTransform type that process returns.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.request.SkuDetailsRequest;
import com.zenroro.b2b.model.request.StyleDetailsRequest;
import com.zenroro.b2b.model.style.StyleResponse;
import com.zenroro.b2b.pdp.ProductArguments;
import com.zenroro.b2b.scanandshop.productloader.PDPTransformer;

import retrofit2.Call;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Loads a product page's product by its style id, or by a SKU id when there is no style id.
 */
public class ProductLoader extends AbstractProcessor<ProductVOTransform, ProductArguments> {

    public ProductLoader(ProductArguments arguments, Scheduler scheduler, Subscriber<ProductVOTransform> subscriber) {
        super(arguments, scheduler, subscriber);
    }

    @Override
    protected ProductVOTransform process(ProductArguments arguments) throws InteractionException {
        // A style id takes precedence; a SKU id is used only when hasStyleID is false. Both
        // requests go to the same stylesDetails endpoint.
        Call<StyleResponse> call = arguments.hasStyleID()
                ? APPNucleus.getUiAPIClient().stylesDetails(new StyleDetailsRequest(arguments.getStyleID()))
                : APPNucleus.getUiAPIClient().stylesDetails(new SkuDetailsRequest(arguments.getSkuID()));
        StyleResponse response = (StyleResponse) execute(call).body();
        // A missing body or missing data is turned into an InteractionException with code 2, not
        // into an empty product.
        if (response == null || response.getData() == null) {
            throw new InteractionException("Could not find it.", 2);
        }
        // Transforms only a non-null data object, so PDPTransformer never sees a null
        // StyleDetails.
        return new PDPTransformer().transform(response.getData());
    }
}

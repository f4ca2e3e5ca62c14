/*
 * Fetches a brand's loyalty programme for the member's keycloak associated id. The requested brand
 * is then stamped onto the response's brandName, which BrandsListLoyaltyFragment later matches
 * against the member's cards to find the tier.
 */
package com.zenroro.b2b.myloyalty.moreinfoloyalty;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.myloyalty.business.MoreInfoLoyaltyResponse;
import com.zenroro.b2b.service.MyAccountManager;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Reads a brand's loyalty programme (its tiers and rules) for the member; the brand is kept with
 * it.
 */
public class MoreInfoLoyaltyInteractor extends AbstractProcessor<MoreInfoLoyaltyResponse, String> {

    public MoreInfoLoyaltyInteractor(String brand, Scheduler scheduler, Subscriber<MoreInfoLoyaltyResponse> subscriber) {
        super(brand, scheduler, subscriber);
    }

    @Override
    protected MoreInfoLoyaltyResponse process(String brand) throws InteractionException {
        Response<MoreInfoLoyaltyResponse> response = execute(APPNucleus.getUiAPIClient()
                .getBrandLoyaltyInfo(brand, MyAccountManager.getInstance().getKeycloakAssociatedId()));
        MoreInfoLoyaltyResponse info = response.body();
        // The brand asked for is set as brandName, so it equals the card brand the request started
        // from.
        info.brandName = brand;
        return info;
    }
}

/*
 * Fetches all loyalty brands for the member's keycloak associated id in one call and returns the
 * answer's data list. A null list is replaced by an empty one, so the presenter's isEmpty check
 * covers the case of no brands.
 */
package com.zenroro.b2b.myloyalty;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.myloyalty.business.BrandsLoyaltyItem;
import com.zenroro.b2b.myloyalty.business.LoyaltyAllBrandsResponse;
import com.zenroro.b2b.service.MyAccountManager;

import java.util.ArrayList;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Reads the member's standing with each loyalty brand (tier, points and their value) as the cards
 * of the loyalty screen.
 */
public class MyLoyaltyInteractor extends AbstractProcessor<ArrayList<BrandsLoyaltyItem>, Object> {

    public MyLoyaltyInteractor(Object param, Scheduler scheduler, Subscriber<ArrayList<BrandsLoyaltyItem>> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected ArrayList<BrandsLoyaltyItem> process(Object param) throws InteractionException {
        Response<LoyaltyAllBrandsResponse> response = execute(APPNucleus.getUiAPIClient()
                .getLoyaltyAllBrandsResponse(MyAccountManager.getInstance().getKeycloakAssociatedId()));
        ArrayList<BrandsLoyaltyItem> items = response.body().getData();
        // Example: if the answer has no data, an empty list is returned and MyLoyaltyPresenter
        // turns it into onFail(2, null).
        return items != null ? items : new ArrayList<>();
    }
}

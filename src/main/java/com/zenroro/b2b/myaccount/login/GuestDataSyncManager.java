/*
 * Moves data collected before sign-in to the server: it uploads the locally stored bag and
 * recently viewed items, refreshes account details and triggers a favourites cache sync.
 * moveGuestData resets shared state and starts the asynchronous requests. The bag merge and the
 * account load each set a flag when they complete, and whichever finishes second dispatches
 * GUEST_BAG_MERGED_EVENT, on success or failure. mergedBagCount carries the merged bag total into
 * the account callback. Pending calls are held in fields so cancelAllRequests can cancel them.
 */
package com.zenroro.b2b.myaccount.login;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.mybag.MyBagResponse;
import com.zenroro.b2b.model.mybag.MyBagUpdateRequest;
import com.zenroro.b2b.model.mybag.UpdateProduct;
import com.zenroro.b2b.model.request.AddStyleToRecentRequest;
import com.zenroro.b2b.model.request.AddToRecentlViewed;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestDataSyncManager {

    /*
    class to manage all guest data upload.
     */

    public static final String GUEST_BAG_MERGED_EVENT = "GUEST_BAG_MERGED_EVENT";
    public static final String ACCOUNT_DETAILS_UPDATED = "ACCOUNT_DETAILS_UPDATED";

    /**
     * Lazily created single instance; the state below is shared by every caller.
     */
    private static GuestDataSyncManager instance ;

    private boolean isMyBagMerged ;
    private boolean isMyAccountLoded;
    /**
     * -1 means no bag merge has succeeded yet in this run.
     */
    private int mergedBagCount;
    Call<MyBagResponse> bagMergeCall;
    Call<MyAccountResponse> myAccountCall;
    Call<Object> recentlyViewedMergeCall;

    public static GuestDataSyncManager getInstance(){
        if(instance == null){
            instance = new GuestDataSyncManager();
        }
        return instance;
    }

    private GuestDataSyncManager(){

    }

    public void moveGuestData(){
        // Flags are reset before any request starts, because mergeMyBag can set isMyBagMerged
        // synchronously when the local bag is empty.
        isMyAccountLoded = false;
        isMyBagMerged = false;
        mergedBagCount = -1;
        APPNucleus.getFavouritesRepo().syncCache();
        updateMyAccount();
        mergeMyBag();
        mergeRecentlyViewed();
    }

    private void mergeMyBag(){
        MyBagDb bagDB = MyBagDb.getInstance(APPNucleus.getAppContext());
        List<UpdateProduct> updateProducts = bagDB.getAll();

        // A missing or empty local bag counts as already merged. The event is sent now only if the
        // account load has already finished; otherwise the account callback sends it.
        if(updateProducts==null || updateProducts.size()<1){
            isMyBagMerged = true;
            if(isMyAccountLoded){
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT,null));
            }
            return;
        }

        // The local bag is cleared only after a successful merge, so on failure those items are
        // kept locally.
        bagMergeCall = APPNucleus.getUiAPIClient().updateMybag(new MyBagUpdateRequest(updateProducts),false);
        bagMergeCall.enqueue(new Callback<MyBagResponse>() {
            @Override
            public void onResponse(Call<MyBagResponse> call, Response<MyBagResponse> response) {
                bagMergeCall = null;
                isMyBagMerged = true;
                // On success the local bag is wiped, and the server's bagTotalItemCount (say 5) is
                // stored both in the account manager and in mergedBagCount for the account
                // callback.
                if(response.isSuccessful()) {
                    MyBagDb.getInstance(APPNucleus.getAppContext()).clearAll();
                    MyBagResponse bagResponse = response.body();
                    mergedBagCount = bagResponse.data.bagTotalItemCount;
                    MyAccountManager.getInstance().setBagCount(mergedBagCount);
                }
                // A non-success response still marks the bag as done, so the merged event is not
                // held back.
                if(isMyAccountLoded){
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT,null));
                }

            }

            @Override
            public void onFailure(Call<MyBagResponse> call, Throwable t) {
                bagMergeCall = null;
                isMyBagMerged = true;
                if(isMyAccountLoded){
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT,null));
                }
            }
        });
    }

    private void mergeRecentlyViewed(){
        List<AddToRecentlViewed> viewedList = RecentlyViewedDb.getInstance(APPNucleus.getAppContext()).getAll();
        if(viewedList==null || viewedList.isEmpty()){
            return;
        }
        // The local list is cleared before the upload is sent, and neither callback restores it.
        // This upload plays no part in the merged-event join.
        RecentlyViewedDb.getInstance(APPNucleus.getAppContext()).clearAll();
        AddStyleToRecentRequest addStyleToRecentRequest = new AddStyleToRecentRequest(viewedList);
        recentlyViewedMergeCall = APPNucleus.getUiAPIClient().addStyleToRecent(addStyleToRecentRequest);
        recentlyViewedMergeCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                recentlyViewedMergeCall = null;
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
               recentlyViewedMergeCall = null;
            }
        });

    }

    private void updateMyAccount(){
        myAccountCall = APPNucleus.getBackgroundAPIClient().getNewAccountDetails(AuthenticationManager.getInstance().getAccessToken(),false,true);
        myAccountCall.enqueue(new Callback<MyAccountResponse>() {
            @Override
            public void onResponse(Call<MyAccountResponse> call, Response<MyAccountResponse> response) {
                if(response.isSuccessful()){
                    MyAccountManager.getInstance().setMyAccount(response.body().getData());
                    // The account may have been read before the merge: the merged count wins.
                    if (mergedBagCount >= 0) {
                        MyAccountManager.getInstance().setBagCount(mergedBagCount);
                    }
                    // ACCOUNT_DETAILS_UPDATED is sent only for a successful response, and before
                    // the join check.
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ACCOUNT_DETAILS_UPDATED,null));
                }
                myAccountCall = null;
                // Set in both callbacks, so a failed account load still lets the merged event go
                // out.
                isMyAccountLoded = true;
                if(isMyBagMerged){
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT,null));
                }
            }

            @Override
            public void onFailure(Call<MyAccountResponse> call, Throwable t) {
                myAccountCall = null;
                isMyAccountLoded = true;
                if(isMyBagMerged){
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(GUEST_BAG_MERGED_EVENT,null));
                }
            }
        });
    }

    /**
     * A call is cancelled only if it is still held and not already cancelled; the callbacks null
     * these fields once each call completes.
     */
    public void cancelAllRequests(){
        if(recentlyViewedMergeCall!=null && !recentlyViewedMergeCall.isCanceled()){
            recentlyViewedMergeCall.cancel();
        }

        if(bagMergeCall!=null && !bagMergeCall.isCanceled()){
            bagMergeCall.cancel();
        }
        if(myAccountCall!=null && !myAccountCall.isCanceled()){
            myAccountCall.cancel();
        }
    }


}

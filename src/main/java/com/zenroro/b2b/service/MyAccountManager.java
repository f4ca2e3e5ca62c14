/*
 * Keeps the signed-in account data and the bag item count in a process-wide singleton and
 * announces changes as core events. setMyAccount stores the account and sends the user's details
 * to MoEngage. It takes the bag count from the account and merges shipping-address pin codes with
 * locally stored ones into the pin-code database, remembering the last as the recent pin; null
 * resets the count. Name, email and phone getters read the account only while
 * AuthenticationManager reports a login, returning null for missing data. logout clears account
 * state, local stores and preferences, then re-registers the stored push token.
 */
package com.zenroro.b2b.service;

import com.prisarel.lib.utils.CommonUtil;
import com.moe.pushlibrary.MoEHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.db.PINCodeDataSourceDB;
import com.zenroro.b2b.db.RecentBrandDb;
import com.zenroro.b2b.db.RecentSearchDb;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.db.SizeSuggestionDb;
import com.zenroro.b2b.favorites.sync.FavouritesRepo;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.Email;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.model.myaccount.newaccount.PinCodeModel;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountManager {
    private static MyAccountManager instance;
    private static final String TAG = "MyAccountManager";
    public static final String ACCOUNT_DATA_CHANGE_EVENT = "ACCOUNT_DATA_CHANGE_EVENT";

    /**
     * Null while logged out or before the first fetch completes.
     */
    private Data myAccount;

    /**
     * -1 means the count is not known yet; getCartCount and updateBagCount both test for it.
     */
    private int bagCount = -1;
    private List<String> pendingSkusToRemove = new ArrayList<>();
    private MyAccountManager() {
    }

    public static MyAccountManager getInstance() {
        if (instance == null) {
            instance = new MyAccountManager();
        }
        return instance;
    }

    public Data getMyAccount() {
        return myAccount;
    }

    public void setMyAccount(Data myAccount) {
        this.myAccount = myAccount;

        if (myAccount != null) {

            // logUserDetails reads the account through the getters, so it must run after the field
            // is assigned above.
            logUserDetails();

            // bag count is taken from the account data
            setBagCount(myAccount.getCartQuantity());
            // Both lists are sorted in reverse natural order here. mergePinCodes sorts the
            // combined list again in natural order whenever both lists are non-null.
            ArrayList<PinCodeModel> pinCodeList = getShippingPinCodes();
            Collections.sort(pinCodeList, Collections.<PinCodeModel>reverseOrder());
            ArrayList<PinCodeModel> localDbPinCodeList = PINCodeDataSourceDB.getInstance().getAllPincodeWithDate();
            Collections.sort(localDbPinCodeList, Collections.<PinCodeModel>reverseOrder());
            List<PinCodeModel> mergedList = mergePinCodes(pinCodeList, localDbPinCodeList);
            // Each merged entry replaces any row with the same pin code. When a pin code is in
            // both sources, it is written twice, and the entry later in merged order is the one
            // kept.
            for (PinCodeModel pinCodeModel : mergedList) {
                if (PINCodeDataSourceDB.getInstance().getMyEntry(pinCodeModel.getPinCode()) != null) {
                    PINCodeDataSourceDB.getInstance().deleteEntry(pinCodeModel.getPinCode());
                }
                PINCodeDataSourceDB.getInstance().createEntry(pinCodeModel);
            }
            // The last entry in merged order becomes the recent pin. An empty merged list leaves
            // the stored recent pin unchanged.
            if (mergedList.size() > 0) {
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", mergedList.get(mergedList.size() - 1).getPinCode());
            }
        } else {
            setBagCount(-1);
        }

        // Dispatched for both a new account and null, so listeners also learn about logout.
        CoreEvent event = new CoreEvent(ACCOUNT_DATA_CHANGE_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    // this method sets the my account data and bag count, if bag count needs to stay untouched,
    // make fullUpdate false ,
    public void setMyAccount(Data myAccount, boolean fullUpdate) {
        if (fullUpdate)
            setMyAccount(myAccount);
        else {
            // Unlike the full update, this path leaves the bag count and the pin-code database
            // untouched.
            this.myAccount = myAccount;
            logUserDetails();
            CoreEvent event = new CoreEvent(ACCOUNT_DATA_CHANGE_EVENT, null);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

    }
    // this method log user details and id in MoEngage Analytics
    private void logUserDetails() {
        MoEHelper helper = MoEHelper.getInstance(APPNucleus.getAppContext());
        String phoneNumber = MyAccountManager.getInstance().getPhoneNumber();
        if (phoneNumber != null) {
            // The unique id is the Base64 form of the phone number and is set only when a number
            // is known. Email, number and name are passed on even when null.
            helper.setUniqueId(Utils.getBase64EncodedValue(phoneNumber));
        }
        helper.setEmail(MyAccountManager.getInstance().getPrimaryEmail());
        helper.setNumber(phoneNumber);
        helper.setFullName(MyAccountManager.getInstance().getUserName());
    }


    /**
     * A null list returns the other one unchanged. Otherwise both are concatenated, duplicates
     * kept, and sorted by PinCodeModel's natural order. For example, 2 server entries and 3 local
     * entries give 5.
     */
    private List<PinCodeModel> mergePinCodes(List<PinCodeModel> shippingPinCodes, List<PinCodeModel> localDbList) {
        if (shippingPinCodes == null) {
            return localDbList;
        }
        if (localDbList == null) {
            return shippingPinCodes;
        }
        List<PinCodeModel> finalList = new ArrayList<>();
        finalList.addAll(shippingPinCodes);
        finalList.addAll(localDbList);
        Collections.sort(finalList);
        return finalList;

    }

    public int getCartCount() {
        // When logged out with an unknown count, the offline quantity is read once and cached.
        // When logged in, -1 is returned until the account sets a count.
        if (bagCount == -1 && !isLoggedIn())
            bagCount = AppUtils.getOfflineQuntity();
        return bagCount;
    }

    public void setBagCount(int bagCount) {
        this.bagCount = bagCount;
        CoreEvent event = new CoreEvent("MYBAG_COUNT_UPDATED_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
        // saving bag count to preferences
        ( APPNucleus.getAppPreferences()).put("MY_BAG_COUNT_PREFERENCE", bagCount > 0? bagCount : -1);
    }

    /**
     * While the count is unknown, the change is ignored and the offline quantity is loaded
     * instead. Otherwise the change is added and the result clamped at 0, for example 2 with -5
     * gives 0. Unlike setBagCount, this branch does not write the preference.
     */
    public void updateBagCount(int change) {
        if (bagCount == -1) {   // bag count -1 means the value has not been set yet
            setBagCount(AppUtils.getOfflineQuntity());
        } else {
            bagCount += change;
            if (bagCount < 0)
                bagCount = 0;
            CoreEvent event = new CoreEvent("MYBAG_COUNT_UPDATED_EVENT", null);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    public String getUserName() {
        if (isLoggedIn()) {
            try {
                // Joins first and last name with a space; a last name alone comes back with a
                // leading space. Missing user info throws NullPointerException, which returns
                // null.
                String name = "";

                if (myAccount.getUserInfo().getFirstName() != null) {
                    name += myAccount.getUserInfo().getFirstName();
                }

                if (myAccount.getUserInfo().getLastName() != null) {
                    name += " " + myAccount.getUserInfo().getLastName();
                }
                return name;
            } catch (NullPointerException e) {
                return null;
            }
        }
        return null;
    }

    public String getPrimaryEmail() {
        if (isLoggedIn()) {
            try {
                List<Email> emails = myAccount.getEmails();
                // Returns the first email whose type is exactly "Primary", and null if none
                // matches or the list is missing.
                for (Email e : emails) {
                    if (e.getType().equals("Primary")) {
                        return e.getEmailID();
                    }
                }
                return null;
            } catch (NullPointerException e) {
                return null;
            }
        }
        return null;
    }

    public String getPhoneNumber() {
        if (isLoggedIn()) {
            try {
                // Takes the first mobile number; an empty or missing list gives null.
                return myAccount.getMobileNumbers().get(0).getPhoneNumber();
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                return null;
            }
        }
        return null;
    }

    public boolean isLoggedIn() {
        return AuthenticationManager.getInstance().isLoggedin();
    }

    /**
     * Order matters. Pending sync requests are cancelled before the account is cleared, and the
     * stored token is re-registered only after the authentication state is cleared.
     */
    public void logout() {
        // Cancel all requests in the queue
        APPNucleus.getGuestDataSyncManager().cancelAllRequests();
        // directly set null
        setMyAccount(null);
        FavouritesRepo.getInstance().onLogout();
        APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", null);
        APPNucleus.getUserPreferences().clear();
        PINCodeDataSourceDB.getInstance().deleteTable();
        RecentSearchDb.getInstance(CommonUtil.getAppContext()).clearAll();
        RecentBrandDb.getInstance(CommonUtil.getAppContext()).clearAll();
        RecentlyViewedDb.getInstance(CommonUtil.getAppContext()).clearAll();
        MyBagDb.getInstance(CommonUtil.getAppContext()).clearAll();
        SizeSuggestionDb.getInstance().clearAll();
        AuthenticationManager.getInstance().logout();
        MoEHelper.getInstance(CommonUtil.getAppContext()).logoutUser();

        // resend the stored fcm token to the server for the logged out user
        FCMTokenLogger.getInstance().logTokenIfPresent(APPNucleus.getAppContext());
    }

    public String getKeycloakAssociatedId() {
        try {
            // First associated id of the first mapping; a missing or empty list at either level
            // gives null.
            return myAccount.getIdmmappings().get(0).getAssociatedIds().get(0);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<PinCodeModel> getShippingPinCodes() {
        ArrayList<PinCodeModel> pincodeList = new ArrayList<>();
        // Logged out gives an empty list. Addresses without a pin code are skipped. A
        // NullPointerException partway through keeps the entries already collected.
        if (isLoggedIn()) {
            try {
                List<AccShippingAddress> shippings = myAccount.getAddress();
                for (AccShippingAddress address : shippings) {
                    if (address.getPincode() != null) {
                        PinCodeModel pinCodeModel = new PinCodeModel(address.getPincode(), address.getLastModifiedDate());
                        pincodeList.add(pinCodeModel);
                    }
                }
            } catch (NullPointerException e) {

            }
        }
        return pincodeList;
    }

    /**
     * The account fetch is asynchronous. The favourites sync and size-suggestion update below
     * start right away without waiting for it.
     */
    public void refreshMyAccount() {
        if (!AuthenticationManager.getInstance().isLoggedin())
            return; // refresh not possible since user not logged in
        AppUtils.getMyNewAccountDetails(new Callback<MyAccountResponse>() {
            @Override
            public void onResponse(Call<MyAccountResponse> call, Response<MyAccountResponse> response) {
                // Only a 2xx response replaces the account through a full update; a failed call is
                // logged and leaves the current account in place.
                if (response.isSuccessful()) {
                    // set the account details fetched
                    MyAccountManager.getInstance().setMyAccount(response.body().getData());
                    AppLogger.info(getClass().getSimpleName(), "is logged in "+MyAccountManager.getInstance().isLoggedIn());
                }
            }

            @Override
            public void onFailure(Call<MyAccountResponse> call, Throwable t) {

                AppLogger.warning(TAG, "refreshMyAccount() : myaccount fetch failed");
            }
        }, AuthenticationManager.getInstance().getAccessToken());
        // refresh the favourites cache
        FavouritesRepo.getInstance().syncCache();
        // update size suggestion
        AppUtils.updateSizeSuggestion();
    }

}

/*
 * Loads the signed-in account with the stored access token through the background API client and
 * maps it into one MyAccountVO. process fills the user info, the chosen email, the address book,
 * the transformed saved cards and the home view's first name, phone and three fixed rows, using
 * getEmail to pick the email. The param passed to the constructor is not read by process.
 */
package com.zenroro.b2b.myaccount;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.Email;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.myaccount.model.MyAccountHomeVO;
import com.zenroro.b2b.myaccount.model.MyAccountVO;
import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Reads the signed-in account and turns it into the My Account screen's data: the rows (my
 * information, addresses, saved cards), the name and phone, the address book and the saved cards.
 */
public class MyAccountInteractor extends AbstractProcessor<MyAccountVO, Object> {

    public MyAccountInteractor(Object param, Scheduler scheduler, Subscriber<MyAccountVO> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected MyAccountVO process(Object param) throws InteractionException {
        Response<MyAccountResponse> response = execute(APPNucleus.getBackgroundAPIClient()
                .getNewAccountDetails(AuthenticationManager.getInstance().getAccessToken(), false, true));
        Data data = response.body().getData();
        MyAccountVO account = new MyAccountVO();
        account.setUserInfo(data.getUserInfo());
        account.setEmail(getEmail(data.getEmails()));
        // A missing address list becomes an empty one, so the account object handed on never holds
        // a null address list.
        account.setRawAddress(data.getAddress() != null ? data.getAddress() : new ArrayList<AccShippingAddress>());
        // CardTransformer receives null as its first argument and the saved-card list as the
        // server sent it.
        account.setSavedCardList(new CardTransformer().transform(null, data.getSavedCards()));
        // The rows keep this order: MyAccountActivity opens a screen by the tapped position.
        ArrayList<ProductInfoVOTransform> rows = new ArrayList<>();
        rows.add(new ProductInfoVOTransform("My Information", R.drawable.account_my_information));
        rows.add(new ProductInfoVOTransform("My Address", R.drawable.my_address));
        rows.add(new ProductInfoVOTransform("Payment Methods", R.drawable.payment_methods));
        // Only the first mobile number is used; with a null or empty list the phone is null.
        String phone = data.getMobileNumbers() != null && !data.getMobileNumbers().isEmpty()
                ? data.getMobileNumbers().get(0).getPhoneNumber() : null;
        // A null UserInfo yields a null first name instead of a NullPointerException.
        account.setMainPage(new MyAccountHomeVO(data.getUserInfo() != null ? data.getUserInfo().getFirstName() : null,
                phone, rows));
        return account;
    }

    /**
     * The primary e-mail, or the first one when none is marked primary.
     */
    private String getEmail(List<Email> emails) {
        // A null or empty list gives null rather than reaching get(0).
        if (emails == null || emails.isEmpty()) {
            return null;
        }
        for (Email email : emails) {
            // Calling equals on the literal keeps a null type from throwing, and the match is
            // exact and case-sensitive. Example: [e1 typed Secondary, e2 typed Primary] returns
            // e2, while [e1 typed Work] finds no match and falls through to return e1.
            if ("Primary".equals(email.getType())) {
                return email.getEmailID();
            }
        }
        return emails.get(0).getEmailID();
    }
}

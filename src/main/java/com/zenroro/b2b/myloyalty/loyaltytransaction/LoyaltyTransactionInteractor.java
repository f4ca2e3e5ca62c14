/*
 * Fetches one page of a brand's loyalty transactions, with the brand in the path and the params as
 * the body. It builds a LoyaltyTransactionTransform of display rows plus the page number, total
 * pages and total items. On a later page the rows of the previous result are copied in first, so
 * the transform holds every row read so far. Each row gets a colored points text and an earn or
 * burn icon.
 */
package com.zenroro.b2b.myloyalty.loyaltytransaction;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionItem;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionParams;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionResponse;
import com.zenroro.b2b.myloyalty.business.LoyaltyTransactionTransform;
import com.zenroro.b2b.utils.FormatterUtils;

import java.util.ArrayList;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Reads a page of a brand's loyalty transactions: page 1 starts the list, a later page is added
 * to the rows already read. Points earned show green with a plus, points burned red. A brand with
 * no transaction fails as no data (type 2).
 */
public class LoyaltyTransactionInteractor extends AbstractProcessor<LoyaltyTransactionTransform, LoyaltyTransactionParams> {

    public LoyaltyTransactionInteractor(LoyaltyTransactionParams param, Scheduler scheduler, Subscriber<LoyaltyTransactionTransform> subscriber) {
        super(param, scheduler, subscriber);
    }

    @Override
    protected LoyaltyTransactionTransform process(LoyaltyTransactionParams params) throws InteractionException {
        Response<LoyaltyTransactionResponse> response = execute(APPNucleus.getUiAPIClient()
                .getBrandLoyaltyTransaction(params.getBrand(), params));
        LoyaltyTransactionResponse.Data data = response.body().getData();
        LoyaltyTransactionTransform transform = new LoyaltyTransactionTransform();
        // A new list, so the one the adapter shows is not changed off the main thread.
        if (data.getPageNumber() > 1 && getResult() != null) {
            transform.setLoyaltyTransactionItems(new ArrayList<>(getResult().getLoyaltyTransactionItems()));
        }
        // Example: with 20 rows already read, page 3 bringing 10 more gives 30 rows. Page 1 starts
        // from the transform's own list and drops any rows read before.
        for (LoyaltyTransactionResponse.Transaction transaction : data.getTransactions()) {
            transform.getLoyaltyTransactionItems().add(getItem(transaction));
        }
        // The empty check comes after the merge, so only a brand with no rows at all fails. A
        // later page with no transactions still returns the rows already read.
        if (transform.getLoyaltyTransactionItems().isEmpty()) {
            throw new InteractionException("No transactions yet.", 2);
        }
        // The paging totals come from this page's answer and replace any earlier ones.
        transform.setPageNumber(data.getPageNumber());
        transform.setTotalPages(data.getTotalPages());
        transform.setTotalItems(data.getTotalItems());
        return transform;
    }

    private LoyaltyTransactionItem getItem(LoyaltyTransactionResponse.Transaction transaction) {
        // Zero counts as earned, so it gets the plus sign, the earn color and the earn icon.
        boolean earned = transaction.getPoints() >= 0;
        LoyaltyTransactionItem item = new LoyaltyTransactionItem();
        item.setPurchasedFrom(transaction.getPurchasedFrom());
        item.setBillingDate(new SpannableString(transaction.getBillingDate()));
        // Example: 25 points become "+" followed by the formatted 25, colored myloyalty_earn. -10
        // is formatted with no sign added and colored myloyalty_burn.
        SpannableStringBuilder points = new SpannableStringBuilder((earned ? "+" : "") + FormatterUtils.format(transaction.getPoints()));
        points.setSpan(new ForegroundColorSpan(ContextCompat.getColor(APPNucleus.getAppContext(),
                earned ? R.color.myloyalty_earn : R.color.myloyalty_burn)), 0, points.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setEarnedBurnedPoints(points);
        item.setLoyaltyBalance(FormatterUtils.format(transaction.getLoyaltyBalance()));
        item.setImageResourceId(earned ? R.drawable.myloyalty_earn : R.drawable.myloyalty_burn);
        return item;
    }
}

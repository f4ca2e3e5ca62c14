/*
 * Turns the server's payment-options response into the ordered rows of the payment screen and
 * picks which row starts selected. transform drives everything: it resets the selection and adds
 * the fixed rows. For each server option it asks getRow for a row model, fills the shared fields
 * in setCommonFields and, on the first row of the kept type, lets restore select the kept choice.
 * getChoices expands net-banking and e-wallet options into sub-rows whose ids restore later
 * matches. The static helpers build the amount row, the loyalty row and the coloured charge text,
 * and setCommonFields uses the last two.
 */
package com.zenroro.b2b.checkout.payment.transforms;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionResponse;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.netbanking.BankTransform;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletPaymentOption;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractTransformer;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;
import com.zenroro.b2b.myaccount.CardTransformer;
import com.zenroro.b2b.utils.FormatterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the payment list: the amount row, the header, the loyalty row when loyalty is on, then
 * one row per option in the server's order. The choice kept in SELECTED_PAYMENT_TYPE/ITEM is
 * selected again.
 */
public class PaymentTransformer extends AbstractTransformer<PaymentResultTransform, PaymentOptionResponse, PaymentMethodParams> {

    @Override
    public void transform(PaymentResultTransform out, PaymentOptionResponse in, PaymentMethodParams request) {
        PaymentOptionResponse.Data data = in.getData();
        out.setCurrentMonth(data.currentMonth);
        out.setCurrentYear(data.currentYear);
        out.setLoyalty(data.loyalty);
        // Clearing the selection and details first means that, if this out object is reused, it
        // never keeps an earlier choice when no kept option matches.
        out.setSelectedPaymentOption(null);
        out.setPaymentBasedDetails(null);
        List<IViewType> items = new ArrayList<>();
        // The amount row always comes first and the header second, so option rows start at list
        // index 2, or 3 when the loyalty row is present.
        items.add(totalAmount(request.getAmount()));
        PaymentOptionHeader header = new PaymentOptionHeader();
        header.setType(PaymentListTransformAbstract.PAYMENT_OPTIONS);
        header.setTitle("PAYMENT OPTIONS");
        items.add(header);
        // The loyalty value is 0 when the response has no points, and the last argument is false,
        // so the row is built unchecked and its remaining amount equals the full total.
        LoyaltyItem loyaltyItem = getLoyaltyItem(request.getAmount(), data.loyalty,
                data.loyalty != null && data.loyalty.getPoints() != null ? data.loyalty.getPoints().getLoyaltyValue() : 0,
                request.getLoyaltyDetails() != null && request.getLoyaltyDetails().isLoyaltyEnabled(), false);
        if (loyaltyItem != null) {
            items.add(loyaltyItem);
        }
        // The kept type picks which row may be restored, and the kept item is compared in restore
        // against the string form of a sub-row id.
        int keptType = APPNucleus.getUserPreferences().getInteger("SELECTED_PAYMENT_TYPE", -1);
        String keptItem = APPNucleus.getUserPreferences().getString("SELECTED_PAYMENT_ITEM", "");
        // Rows keep the server's order; options that getRow maps to null are dropped without
        // leaving a gap.
        for (PaymentOptionResponse.PaymentOptions option : data.paymentOptions) {
            PaymentListTransformAbstract row = getRow(option);
            if (row == null) {
                continue;
            }
            setCommonFields(row, option);
            items.add(row);
            // Only one row can be selected, because the check on getSelectedPaymentOption stops
            // later rows. A row whose restore returns false stays unselected, and the next row of
            // that type is tried.
            if (row.getType() == keptType && out.getSelectedPaymentOption() == null && restore(row, keptItem)) {
                out.setSelectedPaymentOption(row);
            }
        }
        out.setPaymentListItems(items);
    }

    /**
     * One row by payment type code; a code the app has no row for, or a saved-card row without
     * cards, gives null.
     */
    @SuppressWarnings("unchecked")
    private PaymentListTransformAbstract getRow(PaymentOptionResponse.PaymentOptions option) {
        switch (option.paymentTypeCode) {
            case "SAVED_CARDS":
                CardPaymentOption savedCards = new CardPaymentOption();
                savedCards.setType(PaymentListTransformAbstract.SAVED_CARDS);
                // The raw (List) cast only reinterprets the generic supportedOptions list as saved
                // cards before passing it to CardTransformer.
                savedCards.setAllValues(new CardTransformer().transform(null, (List<SavedCard>) (List) option.supportedOptions));
                savedCards.setSelected(false);
                // Returning null drops the saved-cards row when there are no cards, which also
                // means restore's get(0) never reads an empty list.
                return savedCards.getAllValues() == null || savedCards.getAllValues().isEmpty() ? null : savedCards;
            case "CREDIT_CARD":
                CardPaymentOption newCard = new CardPaymentOption();
                newCard.setType(PaymentListTransformAbstract.DEBIT_CREDIT_CARD);
                newCard.setCardType(option.cardType);
                return newCard;
            case "NET_BANKING":
                CommonPaymentOption netBanking = new CommonPaymentOption();
                netBanking.setType(PaymentListTransformAbstract.NET_BANKING);
                // Net banking gets a "SELECT YOUR BANK" header sub-row; e-wallets pass a null
                // title and so get none.
                netBanking.setAllValues(getChoices(option, "SELECT YOUR BANK", CommonTransform.COMMON));
                return netBanking;
            case "E_WALLET":
                CommonPaymentOption wallets = new CommonPaymentOption();
                wallets.setType(PaymentListTransformAbstract.OTHER_WALLET);
                wallets.setAllValues(getChoices(option, null, CommonTransform.COMMON_WITH_IMAGE));
                return wallets;
            case "WALLET":
                WalletPaymentOption wallet = new WalletPaymentOption();
                wallet.setType(PaymentListTransformAbstract.WALLET);
                wallet.setAllValues((List<WalletDetails>) (List) option.supportedOptions);
                // An empty wallet list drops the row, which keeps restore's get(0) valid for
                // WALLET rows.
                return option.supportedOptions.isEmpty() ? null : wallet;
            case "CASH_ON_DELIVERY":
                CODPaymentOption cod = new CODPaymentOption();
                cod.setType(PaymentListTransformAbstract.COD);
                return cod;
            case "UPI":
                UPIPaymentOption upi = new UPIPaymentOption();
                upi.setType(PaymentListTransformAbstract.UPI);
                return upi;
            default:
                // transform skips the null it returns for unknown codes.
                return null;
        }
    }

    /**
     * The banks or wallets of an option as list rows, after an optional header row; the row id is
     * its position and its code is the bank code or wallet name.
     */
    private List<CommonTransform> getChoices(PaymentOptionResponse.PaymentOptions option, String title, int rowType) {
        List<CommonTransform> choices = new ArrayList<>();
        if (title != null) {
            CommonTransform header = new CommonTransform();
            header.setType(BankTransform.HEAD);
            header.setTitle(title);
            choices.add(header);
        }
        // Ids start at 1 and count only real choices, not the header: with a header and banks A
        // and B the list is header, A with id 1, then B with id 2.
        int id = 0;
        for (SupportedOption supportedOption : option.supportedOptions) {
            CommonTransform choice = new CommonTransform();
            choice.setType(rowType);
            choice.setId(++id);
            // A supported option that is neither a Bank nor WalletDetails gets no title, code or
            // image URL here.
            if (supportedOption instanceof PaymentOptionResponse.Bank) {
                choice.setTitle(((PaymentOptionResponse.Bank) supportedOption).getBankName());
                choice.setPaymentTypeCode(((PaymentOptionResponse.Bank) supportedOption).getBankCode());
                choice.setImageUrl(((PaymentOptionResponse.Bank) supportedOption).getImageUrl());
            } else if (supportedOption instanceof WalletDetails) {
                choice.setTitle(((WalletDetails) supportedOption).getWalletName());
                choice.setPaymentTypeCode(((WalletDetails) supportedOption).getWalletName());
            }
            // Only the bank branch sets an image URL here, so wallet choices get GONE and a bank
            // shows its image only when it sent a URL.
            choice.setImageVisibility(choice.getImageUrl() != null ? android.view.View.VISIBLE : android.view.View.GONE);
            // The choice's own payment gateway wins, and the option's gateway is the fallback.
            choice.setRequestedPG(supportedOption.getRequestedPG() != null ? supportedOption.getRequestedPG() : option.requestedPG);
            choice.setDescription(option.description);
            choices.add(choice);
        }
        return choices;
    }

    /**
     * Every row carries a payment-based details object; without server details its mode follows
     * the option (POSTPAID for cash on delivery) and it has no charge.
     */
    private void setCommonFields(PaymentListTransformAbstract row, PaymentOptionResponse.PaymentOptions option) {
        row.setTitle(option.displayValue);
        row.setDescription(option.description);
        row.setPaymentTypeCode(option.paymentTypeCode);
        row.setRequestedPG(option.requestedPG);
        row.setEligiblePGList(option.eligiblePGList);
        // Server details are copied field by field into a new PaymentBasedDetails.
        PaymentBasedDetails details = option.paymentDetails != null
                ? new PaymentBasedDetails(option.paymentDetails.getMode(), option.paymentDetails.getMonetaryType(), option.paymentDetails.getAmount())
                : new PaymentBasedDetails("CASH_ON_DELIVERY".equals(option.paymentTypeCode) ? "POSTPAID" : "PREPAID", null, 0);
        row.setPaymentBasedDetails(details);
        // The charge text comes from the details just set, so with no server details the amount is
        // 0, paymentModeData returns "" and the title stays plain.
        row.setPaymentTitleBasedCharges(getFormattedString(row.getTitle(), paymentModeData(details.getAmount(), details.getMonetaryType()),
                details.getMonetaryType(), details.getAmount()));
    }

    /**
     * Selects the kept choice on its row: the first saved card, the bank or wallet with the kept
     * id, or the option itself.
     */
    @SuppressWarnings("unchecked")
    private boolean restore(PaymentListTransformAbstract row, String keptItem) {
        switch (row.getType()) {
            case PaymentListTransformAbstract.SAVED_CARDS:
                // Saved cards restore to the first card whatever keptItem holds; getRow guarantees
                // that the list is not empty.
                row.setValue(row.getAllValues().get(0));
                return true;
            case PaymentListTransformAbstract.NET_BANKING:
            case PaymentListTransformAbstract.OTHER_WALLET:
                for (CommonTransform choice : (List<CommonTransform>) row.getAllValues()) {
                    // keptItem holds the id as a string, so "2" matches the second bank. The HEAD
                    // check keeps a header row from being selected even if its id matched.
                    if (String.valueOf(choice.getId()).equals(keptItem) && choice.getType() != BankTransform.HEAD) {
                        choice.setSelected(true);
                        row.setValue(choice);
                        return true;
                    }
                }
                // With no matching id this row stays unselected, and transform goes on to a later
                // row of the same type.
                return false;
            case PaymentListTransformAbstract.WALLET:
                row.setValue(row.getAllValues().get(0));
                return true;
            case PaymentListTransformAbstract.COD:
            case PaymentListTransformAbstract.UPI:
                // Cash on delivery and UPI have no sub-choice, so their value is just true.
                row.setValue(true);
                return true;
            default:
                return false;
        }
    }

    /**
     * The label is fixed, and the value is "Rs. " followed by FormatterUtils' rendering of the
     * amount.
     */
    public static AmountListItem totalAmount(double amount) {
        return new AmountListItem("Total Payable", "Rs. " + FormatterUtils.format(amount));
    }

    /**
     * Null when loyalty is off or the member has no points, so no loyalty row is shown. Checked
     * points leave the rest of the total to pay.
     */
    public static LoyaltyItem getLoyaltyItem(double totalAmount, Loyalty loyalty, double loyaltyAmount, boolean loyaltyEnabled, boolean loyaltyChecked) {
        // Loyalty switched off in the request, a missing loyalty block or missing points each give
        // null.
        if (!loyaltyEnabled || loyalty == null || loyalty.getPoints() == null) {
            return null;
        }
        // Math.max keeps the remaining amount from going negative: a total of 300 with 450 in
        // points leaves 0, while a total of 450 with 300 in points leaves 150.
        double remaining = loyaltyChecked ? Math.max(0, totalAmount - loyaltyAmount) : totalAmount;
        return new LoyaltyItem(loyaltyChecked, loyaltyAmount, remaining, totalAmount, loyalty);
    }

    /**
     * The charge text of an option: "(Rs. 50 off)" for a discount, "(+ Rs. 40)" for a charge, or
     * "" when there is none.
     */
    public static String paymentModeData(double amount, String monetaryType) {
        // A null type or an amount of zero or less gives no text; this covers the default details
        // that setCommonFields builds with amount 0.
        if (monetaryType == null || amount <= 0) {
            return "";
        }
        // Any non-null monetary type other than DISCOUNT is shown as an extra charge.
        return "DISCOUNT".equals(monetaryType) ? "(Rs. " + FormatterUtils.format(amount) + " off)"
                : "(+ Rs. " + FormatterUtils.format(amount) + ")";
    }

    /**
     * The option's title followed by its charge text, the latter green for a discount and red for
     * a charge.
     */
    public static SpannableStringBuilder getFormattedString(String title, String value, String monetaryType, double amount) {
        // A null title becomes an empty builder, so the charge text still shows.
        SpannableStringBuilder builder = new SpannableStringBuilder(title != null ? title : "");
        if (value != null && !value.isEmpty()) {
            builder.append("  ");
            // start is taken after the two spaces, so only the charge text is coloured and the gap
            // is not. For example, title "UPI" with value "(+ Rs. 40)" colours characters 5 to 15.
            int start = builder.length();
            builder.append(value);
            int color = "DISCOUNT".equals(monetaryType) ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge from taking the
            // colour.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}

/*
 * Turns a list of payment-screen rows into views: getItemViewType reads each row's own view type,
 * createView picks a holder and layout for that type, and updateView hands the row to that
 * holder's update. The payment-option holders share a base that binds the title and optional CTA
 * and, on click, dispatches PAYMENT_OPTION_CLICK_EVENT through the app dispatcher with the bound
 * row under DATA. The loyalty holder binds a checkbox that dispatches checked or unchecked events
 * carrying the total amount, plus an info icon that opens a popup listing per-brand loyalty
 * values.
 */
package com.zenroro.b2b.checkout.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.PaymentCardView;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.transforms.AmountListItem;
import com.zenroro.b2b.checkout.payment.transforms.ErrorListItem;
import com.zenroro.b2b.checkout.payment.transforms.LoyaltyItem;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.transforms.PaymentOptionHeader;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.utils.FormatterUtils;
import com.zenroro.b2b.views.CustomCheckedTextView;
import com.zenroro.b2b.views.CustomTextView;

import java.util.List;

public class PaymentOptionFragmentAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.AbstractViewHolder, IViewType> {
    /**
     * Event name the base holder dispatches on each option or CTA click.
     */
    public static final String PAYMENT_OPTION_CLICK_EVENT = "PAYMENT_OPTION_CLICK_EVENT";
    /**
     * Read only when a SAVED_CARDS holder is created; other holders ignore it, and holders that
     * already exist keep the value they copied.
     */
    public int ctaVisibility = View.VISIBLE;

    public PaymentOptionFragmentAdapter(Context context) {
        super(context);
    }

    /**
     * Each view type gets a holder and a layout, and some types share them: WALLET uses the COD
     * holder with the wallet layout, OTHER_WALLET reuses the net-banking holder and layout, and
     * UPI uses its own holder on the wallet layout. A type not listed returns null.
     */
    @Override
    protected PLPAdapter.AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // viewType is the value returned by the item's IViewType.getViewType()
        switch (viewType) {
            case PaymentListTransformAbstract.SAVED_CARDS:
                // Saved cards label the CTA change and take the adapter's ctaVisibility; new cards
                // label it edit and always show it while selected.
                return new CardPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_saved_card_layout, parent, false), "change", ctaVisibility);
            case PaymentListTransformAbstract.DEBIT_CREDIT_CARD:
                return new CardPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_new_card_layout, parent, false), "edit", View.VISIBLE);
            case PaymentListTransformAbstract.NET_BANKING:
                return new NetBankingPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_net_banking_layout, parent, false));
            case PaymentListTransformAbstract.COD:
                return new CODPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_cod_layout, parent, false));
            case PaymentListTransformAbstract.AMOUNT:
                return new AmoutItemViewHolder(getLayoutInflater().inflate(R.layout.payment_list_item_base, parent, false));
            case PaymentListTransformAbstract.PAYMENT_OPTIONS:
                return new PaymentOptionHeaderViewHolder(getLayoutInflater().inflate(R.layout.payment_list_header, parent, false));
            case PaymentListTransformAbstract.ERROR:
                return new ErrorListItemViewHolder(getLayoutInflater().inflate(R.layout.payment_error_layout, parent, false));
            case PaymentListTransformAbstract.WALLET:
                return new CODPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_wallet_layout, parent, false));
            case PaymentListTransformAbstract.OTHER_WALLET:
                return new NetBankingPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_net_banking_layout, parent, false));
            // LOYALTY_TYPE sits between the others, but matching is by value, so order in the switch
            // does not matter.
            case PaymentListTransformAbstract.LOYALTY_TYPE:
                return new LoyaltyViewHolder(getLayoutInflater().inflate(R.layout.loyalty_option_layout, parent, false));
            case PaymentListTransformAbstract.UPI:
                return new UPIPaymentOptionViewHolder(getLayoutInflater().inflate(R.layout.payment_option_wallet_layout, parent, false));
        }
        return null;
    }

    @Override
    protected void updateView(PLPAdapter.AbstractViewHolder holder, IViewType value, int position) {
        // Relies on createView having chosen the holder for this row's view type, so the row's
        // class matches what that holder's update expects.
        holder.update(value);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    public abstract static class PaymentOptionBaseViewHolder<T extends PaymentListTransformAbstract> extends PLPAdapter.AbstractViewHolder<T> {
        @BindView(R.id.payment_option)
        CustomCheckedTextView paymentOption;
        @BindView(R.id.main_cta)
        CustomTextView ctaLabel;
        /**
         * One event and one Bundle exist per holder and are reused on every click; each click
         * overwrites DATA with the row from the latest update, or with null if update has not run
         * yet.
         */
        private final CoreEvent event = new CoreEvent(PAYMENT_OPTION_CLICK_EVENT, new Bundle());
        private T item;

        public PaymentOptionBaseViewHolder(View itemView) {
            super(itemView);
            // Binding here fills paymentOption and ctaLabel and wires the click targets, so
            // subclasses can use these fields right after super(itemView).
            ButterKnife.bind(this, itemView);
        }

        /**
         * The CTA id may be absent from a layout; both the option row and the CTA lead to this one
         * method.
         */
        @Optional
        @OnClick({R.id.main_cta, R.id.payment_option})
        void onItemClick() {
            event.getmExtra().putParcelable("DATA", item);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void update(T value) {
            // The row is kept so that a later click sends the row currently shown, since
            // RecyclerView reuses holders for different rows.
            item = value;
            paymentOption.setText(value.getPaymentTitleBasedCharges());
            paymentOption.setChecked(value.isSelected());
            paymentOption.setEnabled(value.isDisablePaymentOptions());
        }
    }

    public static final class CardPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<CardPaymentOption> {
        final PaymentCardView cardView;
        final int ctaVisibility;

        public CardPaymentOptionViewHolder(View itemView, String ctaLabel, int ctaVisibility) {
            super(itemView);
            // ctaLabel is bound by the super constructor, so it can be set only after
            // super(itemView); the label text is fixed for the holder's lifetime.
            this.ctaLabel.setText(ctaLabel);
            cardView = new PaymentCardView(itemView.findViewById(R.id.card_holder));
            // Applied on each update while the row is selected, but copied only once, so a later
            // change to the adapter's field does not reach this holder.
            this.ctaVisibility = ctaVisibility;
        }

        @Override
        public void update(CardPaymentOption value) {
            super.update(value);
            // Only a selected card shows its card view and CTA; an unselected row hides both, so a
            // reused holder drops the previous row's card details.
            if (value.isSelected()) {
                cardView.show();
                ctaLabel.setVisibility(ctaVisibility);
                cardView.update(value.getValue());
                // updateCVV is called only when getType() returns 1.
                if (value.getType() == 1) {
                    cardView.updateCVV(value.getValue().getCvv());
                }
            } else {
                ctaLabel.setVisibility(View.GONE);
                cardView.hide();
            }
        }
    }

    public static final class NetBankingPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<CommonPaymentOption> {
        @BindView(R.id.bank_name)
        CustomTextView bankName;

        public NetBankingPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(CommonPaymentOption value) {
            super.update(value);
            // The bank name and CTA follow the selection: both are visible, with the chosen
            // entry's title, when the row is selected, and both are gone otherwise.
            if (value.isSelected()) {
                bankName.setVisibility(View.VISIBLE);
                bankName.setText(value.getValue().getTitle());
                ctaLabel.setVisibility(View.VISIBLE);
            } else {
                bankName.setVisibility(View.GONE);
                ctaLabel.setVisibility(View.GONE);
            }
        }
    }

    public static final class CODPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<CommonPaymentOption> {

        public CODPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class UPIPaymentOptionViewHolder extends PaymentOptionBaseViewHolder<UPIPaymentOption> {

        public UPIPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void update(UPIPaymentOption value) {
            super.update(value);
        }
    }

    public static class PaymentOptionHeaderViewHolder extends PLPAdapter.AbstractViewHolder<PaymentOptionHeader> {

        final private PaymentOptionListItemView view;

        public PaymentOptionHeaderViewHolder(View itemView) {
            super(itemView);
            view = new PaymentOptionListItemView(itemView, R.drawable.payment_methods);
            // Gives the header a bottom padding of padding_8 and the placeholder a right margin of
            // padding_13, both turned into whole pixels by getDimensionPixelSize; the cast assumes
            // the placeholder's parent gives it margin layout params.
            view.getHeader().setPadding(0, 0, 0, itemView.getResources().getDimensionPixelSize(R.dimen.padding_8));
            ((ViewGroup.MarginLayoutParams) view.placeHolder.getLayoutParams()).rightMargin = itemView.getResources().getDimensionPixelSize(R.dimen.padding_13);
        }

        @Override
        public void update(PaymentOptionHeader value) {
            view.setTitle(value.getTitle());
        }
    }

    public static class AmoutItemViewHolder extends PLPAdapter.AbstractViewHolder<AmountListItem> {

        final private PaymentOptionListItemView view;

        public AmoutItemViewHolder(View itemView) {
            super(itemView);
            // The last argument is 13 scaled by screen density and truncated to an int, e.g. 26 at
            // density 2.0 or 39 at 3.0.
            view = new PaymentOptionListItemView(itemView, R.drawable.total_payable_amount, (int) (13 * APPNucleus.getDeviceDensity()));
        }

        @Override
        public void update(AmountListItem value) {
            view.setTitle(value.getTitle());
            view.setValue(value.getValue());
        }
    }

    public static class ErrorListItemViewHolder extends PLPAdapter.AbstractViewHolder<ErrorListItem> {

        @BindView(R.id.errorString)
        TextView error;

        public ErrorListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(ErrorListItem value) {
            error.setText(value.getMessage());
        }
    }

    public static class LoyaltyViewHolder extends PLPAdapter.AbstractViewHolder<LoyaltyItem> {

        @BindView(R.id.checkbox_loyalty)
        CheckBox loyaltyCheckbox;

        @BindView(R.id.txvLoyaltyEarned)
        TextView txvLoyaltyEarned;

        @BindView(R.id.txvRemainingPayable)
        TextView txvRemainingPayable;

        @BindView(R.id.imvLoyaltyInfo)
        ImageView loyaltyInfo;

        /**
         * One builder per holder, cleared and refilled on each update; the info-icon listener
         * reads it at tap time, so the popup shows the text from the latest bind.
         */
        StringBuilder dropDown = new StringBuilder();

        LoyaltyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(LoyaltyItem value) {
            loyaltyCheckbox.setChecked(value.isLoyaltyChecked());

            // The loyalty_points string takes two arguments: the label from AppFirebaseManager and
            // the formatted loyalty amount.
            txvLoyaltyEarned.setText(String.format(itemView.getResources().getString(R.string.loyalty_points), AppFirebaseManager.getInstance().getLoyaltyNomencalture(), FormatterUtils.format(value.getLoyaltyAmount())));

            // Follows the checkbox state just taken from the row, so the remaining-amount line
            // shows only while loyalty is applied.
            txvRemainingPayable.setVisibility(loyaltyCheckbox.isChecked() ? View.VISIBLE : View.GONE);

            txvRemainingPayable.setText(itemView.getResources().getString(R.string.remaining_txt,
                    FormatterUtils.format(value.getRemainingAmount())));

            // Tapping the earned-points text flips the checkbox, which runs the change listener
            // below just as a direct tap would.
            txvLoyaltyEarned.setOnClickListener(v -> loyaltyCheckbox.setChecked(!loyaltyCheckbox.isChecked()));

            loyaltyCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only a change away from the row's stored state dispatches: setting the checkbox
                // to the state the row already has sends nothing, while checking a row stored as
                // unchecked sends LOYALTY_CHECKED_EVENT with FINAL_PRICE set to getTotalAmount().
                if (!(value.isLoyaltyChecked() == isChecked)) {
                    CoreEvent myListEvent = new CoreEvent(isChecked ? "LOYALTY_CHECKED_EVENT" : "LOYALTY_UNCHECKED_EVENT", new Bundle());
                    myListEvent.getmExtra().putDouble("FINAL_PRICE", value.getTotalAmount());
                    APPNucleus.getmDispatcher().dispatchEvent(myListEvent);
                }
            });

            dropDown.setLength(0);
            List<Loyalty.BrandLoyaltyList> brandLoyaltyList = value.getLoyalty().getPoints().getBrandLoyaltyList();
            for (int i = 0; i < brandLoyaltyList.size(); i++) {
                // Each brand adds its name, a spaced colon and its formatted value, then two
                // newlines, so brands are split by a blank line; with brands A and B the text is
                // A's line, a blank line, then B's line plus two newlines that are cut below. An
                // empty list leaves the builder empty.
                dropDown.append(brandLoyaltyList.get(i).getBrand()).append(" : ").append(FormatterUtils.format(brandLoyaltyList.get(i).getLoyaltyValue())).append("\n").append("\n");
            }

            // drop the trailing blank line
            if (dropDown.length() >= 2) {
                // The length check skips the cut when nothing was appended, since a negative
                // length would throw.
                dropDown.setLength(dropDown.length() - 2);
            }

            loyaltyInfo.setOnClickListener(v -> {
                // Horizontal popup position: the checkbox's start padding and width, plus the
                // earned text's width and start padding, plus the icon's start padding, minus a
                // quarter of the icon's width, e.g. 8 + 48 + 200 + 0 + 4 - 40/4 = 250 pixels.
                // Widths are read when the icon is tapped, after layout.
                int offsetX = loyaltyCheckbox.getPaddingStart() + loyaltyCheckbox.getWidth() + txvLoyaltyEarned.getWidth() + txvLoyaltyEarned.getPaddingStart() + loyaltyInfo.getPaddingStart() - (loyaltyInfo.getWidth() / 4);
                showPicker(value.getLoyalty(), loyaltyInfo, offsetX);
            });
        }

        private void showPicker(Loyalty loyalty, ImageView button, int offSet) {
            // No popup opens when the loyalty data or its points are absent.
            if (loyalty == null || loyalty.getPoints() == null) {
                return;
            }

            View toolTipView = View.inflate(itemView.getContext(), R.layout.tool_tip_info, null);
            TextView tvBrandInfo = toolTipView.findViewById(R.id.brandInfo);
            // The popup is a third of the screen wide, e.g. 360 pixels on a 1080-pixel screen, and
            // as tall as its content.
            PopupWindow popup = new PopupWindow(toolTipView, APPNucleus.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

            ((TextView) toolTipView.findViewById(R.id.brandInfo)).setMovementMethod(new ScrollingMovementMethod());
            tvBrandInfo.setTextIsSelectable(true);
            tvBrandInfo.setFocusableInTouchMode(true);

            tvBrandInfo.setText(dropDown);

            // Making the popup focusable and outside-touchable, with a background set, lets an
            // outside tap or the back key dismiss it; the transparent background leaves the look
            // to the tooltip layout.
            popup.setFocusable(true);
            popup.setOutsideTouchable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Rect locatedViewRect = AppUtils.locateView(button);
            // NO_GRAVITY places the popup offSet pixels from the window's left and 60 pixels below
            // the top of the rectangle that AppUtils.locateView returns for the icon.
            popup.showAtLocation(button.getRootView(), Gravity.NO_GRAVITY, offSet, locatedViewRect.top + 60);
        }
    }
}

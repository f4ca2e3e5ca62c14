/*
 * Drives the checkout price panel. This is a bottom sheet holding subtotal, discount, tax and
 * delivery rows, plus a collapsed header with the total and checkout button, a promo-code control
 * and a loading overlay. updateView fills the rows and promo state from an Overview. The toggle
 * checkbox, back presses and clicks expand or collapse the sheet, and a sheet callback keeps the
 * checkbox, shadow and dimmed background in step with the sheet's state. User actions leave as
 * CoreEvents through the app dispatcher. init must run before the sheet methods, because it
 * creates the row wrappers and the BottomSheetBehavior they use.
 */
package com.zenroro.b2b.checkout;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.model.mybag.Overview;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import java.text.NumberFormat;
import java.util.Locale;

public class PriceDetailsView extends BaseView implements IToggleVisibility {

    @BindView(R.id.promo_progress)
    ProgressBar promoProgress;

    @BindView(R.id.promotion_interaction_container)
    View promotionHolder;

    @BindView(R.id.shadow)
    View shadow;

    /**
     * One event object is reused for checkout and promo clicks; each handler overwrites the TYPE
     * key in its shared bundle before dispatching.
     */
    private final CoreEvent clickEvent = new CoreEvent("CART_ITEM_CLICK_EVENT", new Bundle());

    @BindView(R.id.check_out_button)
    CustomTextView checkoutButton;

    @OnClick(R.id.check_out_button)
    void onCheckoutClick() {
        // Collapsing first leaves the sheet closed when checkout proceeds.
        collapseBottomSheet();
        // Here TYPE carries the button's resource id, whereas promo clicks use 2 and 3.
        clickEvent.getmExtra().putInt("TYPE", R.id.check_out_button);
        APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
    }

    @BindView(R.id.total_price)
    AppCompatTextView totalPrice;

    @BindView(R.id.overview_toggle)
    AppCompatCheckBox controlHandle;

    @OnClick(R.id.overview_toggle)
    void onChange() {
        // The checkbox has already flipped by the time this click runs, so a checked box means the
        // user asked to open the overview.
        if (controlHandle.isChecked()) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(OVERVIEW_SHOW_EVENT, null));
            expandBottomSheet();
        } else {
            collapseBottomSheet();
        }
    }


    public static final String OVERVIEW_SHOW_EVENT = "OVERVIEW_SHOW_EVENT";

    @OnClick(R.id.loader_overlay)
    void onOverlayClick() {
    }

    @OnTouch(R.id.loader_overlay)
    boolean onTouch() {
        return true;
    }

    @BindView(R.id.loader_overlay)
    View holder;

    @BindView(R.id.price_details_container)
    RelativeLayout priceContainer;

    /**
     * This stays null until init runs; onBackPressed and the expand and collapse methods depend on
     * it.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.checkout_view_header)
    RelativeLayout checkoutHeader;

    @BindView(R.id.promotion_applied)
    AppCompatCheckedTextView promotion;

    @BindView(R.id.remove_promo)
    AppCompatImageView removeCTA;

    @OnClick(R.id.price_details_container)
    void onClick() {
        collapseBottomSheet();
    }

    @OnClick({R.id.promotion_applied, R.id.remove_promo})
    void onPromoClick(View view) {
        // Tapping the promo text sends TYPE 2, and tapping the remove icon sends TYPE 3.
        clickEvent.getmExtra().putInt("TYPE", view.getId() == R.id.promotion_applied ?
                2 : 3);
        APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an expanded sheet and reports the press as handled; in any other state
        // the press is left to the caller.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet();
            return true;
        }
        return false;
    }

    /**
     * Supplied from outside this panel; its colour dims as the sheet slides. It may be null, in
     * which case no dimming happens.
     */
    final View overviewBackground;

    /**
     * These four row wrappers are created in init and destroyed in onDestroyView.
     */
    OverViewItemView subTotalView;
    OverViewItemView discountView;
    OverViewItemView taxView;
    OverViewItemView deliverychargeView;

    public PriceDetailsView(View view, View overviewBackground) {
        super(view);
        this.overviewBackground = overviewBackground;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();

        // Each row wrapper binds to an included child layout, found by id under this panel's root.
        subTotalView = new OverViewItemView(view.findViewById(R.id.sub_total_view));
        discountView = new OverViewItemView(view.findViewById(R.id.discount_view));
        taxView = new OverViewItemView(view.findViewById(R.id.tax_view));
        deliverychargeView = new OverViewItemView(view.findViewById(R.id.delivery_charge_view));

        // BottomSheetBehavior.from throws unless priceContainer's layout params carry a
        // BottomSheetBehavior, as they do for a child of a CoordinatorLayout with that behavior
        // set.
        bottomSheetBehavior = BottomSheetBehavior.from(priceContainer);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The callback can still fire after the view's fields were unbound to null, so
                // controlHandle is checked before use.
                if (controlHandle != null) {
                    // Only the collapsed and expanded states update the UI; dragging and settling
                    // leave it unchanged.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        controlHandle.setChecked(false);
                        shadow.setBackgroundResource(R.drawable.top_shadow_background_drawable);
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        shadow.setBackgroundResource(R.color.white);
                        controlHandle.setChecked(true);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

                if (PriceDetailsView.this.overviewBackground != null) {
                    // Dims the background: the offset becomes the alpha digits of an ARGB colour
                    int alpha = (int) (50 * slideOffset);
                    // The zero padding keeps eight digits after '#', so the first two become
                    // alpha. For example, offset 0.1 gives 5 and "#05000000", and offset 1 gives
                    // 50 and "#50000000", which matches the fallback colour below.
                    String color = "#" + (alpha < 10 ? "0" : "") + alpha + "000000";
                    try {
                        int c = Color.parseColor(color);
                        PriceDetailsView.this.overviewBackground.setBackgroundColor(c);
                    } catch (NumberFormatException e) {
                        // A string that fails to parse falls back to the fully expanded dimming.
                        PriceDetailsView.this.overviewBackground.setBackgroundColor(Color.parseColor("#50000000"));
                    }
                }
            }
        });
        checkoutButton.setText(R.string.checkout);
        // The checkbox starts unchecked to match the collapsed sheet.
        controlHandle.setChecked(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The four row wrappers are torn down along with this panel.
        subTotalView.onDestroyView();
        discountView.onDestroyView();
        taxView.onDestroyView();
        deliverychargeView.onDestroyView();
    }

    @Override
    public void show() {
        checkoutHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        checkoutHeader.setVisibility(View.GONE);
    }

    /**
     * bag must be non-null. The loading overlay is hidden first, so the new values become visible
     * and can be touched.
     */
    public void updateView(Overview bag) {

        hideProgress();

        // The tax row is shown only for a positive tax, so a zero or negative tax hides it.
        final int taxVisibility = bag.tax > 0 ? View.VISIBLE : View.GONE;
        // Amounts use the device locale with at most two decimals; for example, 1234.567 in a US
        // English locale formats as "1,234.57", giving "Rs. 1,234.57".
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.getDefault());
        formatter.setMaximumFractionDigits(2);
        totalPrice.setText("Rs. " + formatter.format(bag.total));

        subTotalView.setNameValue("Sub Total", "Rs. " + formatter.format(bag.subtotal));
        discountView.setNameValue("Discount", "- Rs. " + formatter.format(bag.discounts));
        discountView.getValue().setTextColor(Color.RED);
        taxView.setNameValue("Tax", "Rs. " + formatter.format(bag.tax));
        taxView.setViewVisiblity(taxVisibility);
        deliverychargeView.setNameValue("Delivery Charges", "Rs. " + formatter.format(bag.shippingCost));
        deliverychargeView.showInfo();

        // An applied coupon shows its code, checked, with a remove icon; otherwise the control
        // reads APPLY and the icon is hidden.
        if (bag.isCouponApplied == true) {
            promotion.setText(bag.couponCode);
            promotion.setChecked(true);
            removeCTA.setVisibility(View.VISIBLE);
        } else {
            promotion.setChecked(false);
            promotion.setText("APPLY");
            removeCTA.setVisibility(View.GONE);
        }
    }

    public void expandBottomSheet() {
        // The shadow switches immediately; the sheet callback sets the same background again once
        // the sheet settles.
        shadow.setBackgroundResource(R.color.white);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapseBottomSheet() {
        shadow.setBackgroundResource(R.drawable.top_shadow_background_drawable);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * This has the same effect as hide.
     */
    public void reset() {
        checkoutHeader.setVisibility(View.GONE);
    }

    /**
     * The overlay blocks touches, and a spinner replaces the promo controls until hideProgress is
     * called.
     */
    public void showProgress() {
        holder.setVisibility(View.VISIBLE);
        promotionHolder.setVisibility(View.INVISIBLE);
        promoProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        holder.setVisibility(View.GONE);
        promotionHolder.setVisibility(View.VISIBLE);
        promoProgress.setVisibility(View.INVISIBLE);
    }
}

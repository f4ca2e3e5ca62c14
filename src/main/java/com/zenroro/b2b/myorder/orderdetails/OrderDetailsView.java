/*
 * Screen view for a single order's details, built on ProgressView with its content inside a
 * NestedScrollView and its widgets bound by ButterKnife from order_details_fragment. updateView
 * copies each prepared value from an OrderDetailsVO into the bound widgets, reads the loyalty name
 * from AppFirebaseManager for the labels, and passes the row list to the adapter. The contact
 * button only dispatches an event, and whatever listens for it decides the response.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.FormatterUtils;
import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsView extends ProgressView<NestedScrollView> {

    /**
     * Event type dispatched when the contact button is pressed; listeners match on this string.
     */
    public static final String CONTACT_US = "CONTACT_US";

    @BindView(R.id.content_main)
    NestedScrollView mainScrollView;
    @BindView(R.id.ordered_on)
    CustomTextView orderedOn;
    @BindView(R.id.products_count)
    CustomTextView productCount;
    @BindView(R.id.status_text)
    CustomTextView statusText;
    @BindView(R.id.status_icon)
    AppCompatImageView statusIcon;
    @BindView(R.id.payment_method)
    CustomTextView paymentMethod;
    @BindView(R.id.sub_total)
    CustomTextView subTotal;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.discount)
    CustomTextView discount;
    @BindView(R.id.total_price)
    CustomTextView total;
    @BindView(R.id.lytLoyalty)
    View loyaltyLayoutView;
    @BindView(R.id.tax)
    CustomTextView tax;
    @BindView(R.id.delivery_charge)
    CustomTextView deliveryCharge;
    @BindView(R.id.cod_charges)
    CustomTextView codCharges;
    @BindView(R.id.tv_loyalty_point_burnt)
    CustomTextView tvLoyaltyPointBurnt;
    @BindView(R.id.lytLoyaltyBurnt)
    View loyaltyBurnt;
    @BindView(R.id.tax_view)
    RelativeLayout taxlayout;
    @BindView(R.id.txvLoyaltyValueEarned)
    CustomTextView txvLoyaltyValueEarned;

    @BindView(R.id.txvLoyaltyBurnt)
    TextView txvLoyaltyBurnt;

    @BindView(R.id.tv_loyalty_point_earned_title)
    CustomTextView txloyaltyPointEarnedTitle;

    @BindView(R.id.cod_charges_des)
    RelativeLayout codChargesLayout;

    /**
     * Not created here; it must be assigned before updateView runs, because updateView hands it
     * the row list.
     */
    OrderDetailsAdapter adapter;

    @OnClick(R.id.contact_us_button)
    void onContactUsClicked() {
        // The event carries no payload.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(CONTACT_US, null));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_details_fragment;
    }


    /**
     * update the view
     *
     * @param vo
     */
    protected void updateView(OrderDetailsVO vo) {

        orderedOn.setText(vo.orderedOn);
        productCount.setText(vo.productsCount);
        statusText.setText(vo.statusString);
        statusIcon.setImageResource(vo.statusIcon);
        // Shows the display name, which OrderDetailsVO has already rewritten with the loyalty
        // name, rather than the raw payment method.
        paymentMethod.setText(vo.paymentMethodDisplayName);

        loyaltyLayoutView.setVisibility(vo.loyalyEarnedVisibility);
        loyaltyBurnt.setVisibility(vo.loyaltyBurntVisibility);
        // The title is formatted from a string resource, with the remote loyalty name as its
        // argument.
        txloyaltyPointEarnedTitle.setText(getView().getResources().getString(R.string.loyalty_earned,
                AppFirebaseManager.getInstance().getLoyaltyNomencalture()));
        txvLoyaltyValueEarned.setText(FormatterUtils.format(vo.totalEarnedPoints));
        // The burnt value goes through the rs_with_minus resource, with the formatted amount as
        // its argument.
        txvLoyaltyBurnt.setText(getView().getResources().getString(R.string.rs_with_minus,FormatterUtils.format(vo.loyaltyUsed)));

        subTotal.setText(vo.subTotal);
        discount.setText(vo.discount);
        tax.setText(vo.tax);
        deliveryCharge.setText(vo.deliveryCharge);
        total.setText(vo.total);
        // The visibility flags are precomputed in the VO, so zero COD charges or zero tax hide
        // their rows.
        codChargesLayout.setVisibility(vo.codChargesVisibility);
        taxlayout.setVisibility(vo.taxVisibility);
        codCharges.setText(vo.codCharges);
        tvLoyaltyPointBurnt.setText(AppFirebaseManager.getInstance().getLoyaltyNomencalture());
        adapter.setDataprovider(vo.list);
    }

    /**
     * Returns the scroll view as the content area that ProgressView manages.
     */
    @Override
    public NestedScrollView getContentView() {
        return mainScrollView;
    }

}

/*
 * Recycler adapter that shows one bank-account tile per ReturnNeftRequest and reports taps as
 * app-wide events rather than through callbacks. createView inflates the tile and builds a
 * ViewHolder, which binds its views and registers two taps: the whole tile as ITEM_SELECTION and
 * the remove control as REMOVE_CLICK. updateView copies the request's fields and selected flag
 * into the views. Both taps go through dispatchEvent, which sends the type and the holder's
 * position under ADAPTER_EVENT on the shared dispatcher.
 */
package com.zenroro.b2b.returns.refund;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.views.CustomTextView;

public class RefundNeftAdapter extends AILAdapter.RecyclerAdapter<RefundNeftAdapter.ViewHolder, ReturnNeftRequest> {

    /**
     * Listeners compare against these values: the event name identifies this adapter, and the TYPE
     * value tells a selection from a removal.
     */
    public static final String ADAPTER_EVENT = "ADAPTER_EVENT";
    public static final int ITEM_SELECTION = 11;
    public static final int REMOVE_CLICK = 12;

    public RefundNeftAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.return_neft_tile, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, ReturnNeftRequest itemRepresentation, int position) {
        holder.holderName.setText(itemRepresentation.getCustomerName());
        holder.accountNumber.setText(itemRepresentation.getAccountNumber());
        holder.bankName.setText(itemRepresentation.getBankName());
        holder.branchName.setText(itemRepresentation.getBranchName());
        holder.ifscCode.setText(itemRepresentation.getIfscCode());
        holder.accountNature.setText(itemRepresentation.getAccountNature());
        // The checkbox only mirrors the model's selected flag and tile taps do not change it here,
        // so whoever handles ITEM_SELECTION must update the models and rebind to move the check.
        holder.radioButton.setChecked(itemRepresentation.isSelected());
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        @BindView(R.id.acc_holder_name)
        CustomTextView holderName;
        @BindView(R.id.acc_bank_name)
        CustomTextView bankName;
        @BindView(R.id.acc_number)
        CustomTextView accountNumber;
        @BindView(R.id.acc_branch_name)
        CustomTextView branchName;
        @BindView(R.id.acc_ifsc)
        CustomTextView ifscCode;
        @BindView(R.id.acc_nature)
        CustomTextView accountNature;
        @BindView(R.id.acc_radio)
        AppCompatCheckBox radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Position is read when the tap happens rather than captured once, because the same
            // holder is rebound to different rows.
            itemView.setOnClickListener(v -> dispatchEvent(getCurrentPosition(), ITEM_SELECTION));
        }

        @OnClick(R.id.acc_remove)
        void onRemoveClick() {
            dispatchEvent(getCurrentPosition(), REMOVE_CLICK);
        }
    }

    /**
     * Listeners receive only TYPE and POSITION, not the item, so they must look the item up in the
     * list the adapter is showing at that moment.
     */
    private void dispatchEvent(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putInt("POSITION", position);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ADAPTER_EVENT, bundle));
    }
}

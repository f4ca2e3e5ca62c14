/*
 * Recycler adapter that shows a list of CommonTransform rows and picks a holder for each row from
 * the item's own getType value. Bank rows and image rows react to a tap on an unchecked row. They
 * dispatch a CLOSE_EVENT and then a BANK_SELECTED_EVENT through the app dispatcher. The extras of
 * that event carry the tapped model and the adapter's option type.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.CustomCheckedTextView;
import com.zenroro.b2b.views.CustomTextView;

public class CommonPaymentAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.AbstractViewHolder, CommonTransform> {
    /**
     * Event type for a row choice; the extras hold the model under "DATA" and the option type
     * under "TYPE".
     */
    public static final String BANK_SELECTED_EVENT = "BANK_SELECTED_EVENT";
    /**
     * Tag passed to ImageRepository with every image load from image rows.
     */
    private String picassoTag;
    /**
     * The caller's payment option type, not a row view type; it is copied into each selection
     * event.
     */
    private int type;


    public CommonPaymentAdapter(Context context, String tag,int type) {
        super(context);
        picassoTag = tag;
        this.type = type;
    }

    @Override
    protected PLPAdapter.AbstractViewHolder createView(ViewGroup parent, int viewType) {
        if (viewType == 4){
            return new BankViewHolder(getLayoutInflater().inflate(R.layout.bank_item_layout, parent, false));
        } else if (viewType == BankTransform.HEAD) {
            return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.bank_header, parent, false));
        } else if (viewType == 5) {
            return new ViewHolderWithImage(getLayoutInflater().inflate(R.layout.common_item_layout, parent, false));
        } else {
            return new HeaderViewHolder(getLayoutInflater().inflate(R.layout.list_item_header, parent, false));
        }
    }

    @Override
    protected void updateView(PLPAdapter.AbstractViewHolder holder, CommonTransform object, int position) {
        holder.update(object);
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getType();
    }

    public final class BankViewHolder extends PLPAdapter.AbstractViewHolder<CommonTransform> {

        /**
         * One event object per holder is reused for every tap; update rewrites its extras, so a
         * tap sends the model bound to this holder at that moment.
         */
        private final CoreEvent event = new CoreEvent(BANK_SELECTED_EVENT, new Bundle());

        @BindView(R.id.header)
        CustomCheckedTextView header;

        public BankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.header)
        void onBankClick() {
            // A tap on an already checked row does nothing. Otherwise CLOSE_EVENT goes out before
            // the selection event, and NetBankingDialog dismisses itself on it.
            if (!header.isChecked()) {
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
                APPNucleus.getmDispatcher().dispatchEvent(event);
            }
        }


        @Override
        public void update(CommonTransform model) {
            header.setChecked(model.isSelected());
            header.setText(model.getTitle());
            // "DATA" and "TYPE" are overwritten on each bind, so a recycled holder never sends an
            // earlier row's model.
            event.getmExtra().putParcelable("DATA", model);
            event.getmExtra().putInt("TYPE", CommonPaymentAdapter.this.type);
        }
    }

    public final class HeaderViewHolder extends PLPAdapter.AbstractViewHolder<CommonTransform> {

        @BindView(R.id.header)
        CustomTextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void update(CommonTransform model) {
            // Header rows only show the title; they have no selection state and no click handling.
            header.setText(model.getTitle());
        }
    }

    public final class ViewHolderWithImage extends PLPAdapter.AbstractViewHolder<CommonTransform> {

        private final CoreEvent event = new CoreEvent(BANK_SELECTED_EVENT, new Bundle());

        @BindView(R.id.header)
        CustomCheckedTextView header;

        @BindView(R.id.txt_title)
        TextView title;

        @BindView(R.id.img_common)
        AppCompatImageView imageView;


        public ViewHolderWithImage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The tap target is the whole selection container; the checked header only shows the
         * state.
         */
        @OnClick(R.id.cl_payment_option_selection)
        void onBankClick() {
            if (!header.isChecked()) {
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
                APPNucleus.getmDispatcher().dispatchEvent(event);
            }
        }


        @Override
        public void update(CommonTransform model) {
            header.setChecked(model.isSelected());
            title.setText(model.getTitle());
            // Loads the model's image with the adapter's tag; the next line then applies the
            // model's visibility, so a row can hide its image.
            ImageRepository.loadImageNoFit(CommonPaymentAdapter.this.getContext(), model.getImageUrl(), ProductView.getColor(0), imageView, CommonPaymentAdapter.this.picassoTag);
            imageView.setVisibility(model.getImageVisibility());
            // Like BankViewHolder, this holder refreshes the reused event's extras on every bind.
            event.getmExtra().putParcelable("DATA", model);
            event.getmExtra().putInt("TYPE", CommonPaymentAdapter.this.type);
        }
    }
}

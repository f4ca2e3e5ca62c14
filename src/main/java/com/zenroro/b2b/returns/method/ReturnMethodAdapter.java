/*
 * Lists the return methods of a return and reports taps through the app-wide dispatcher rather
 * than a callback. Each row shows the item's selection in its checkbox, plus title, description,
 * address title and address. The adapter never changes the selection itself. It sends METHOD_CLICK
 * with the row position, and ReturnMethodFragment marks the choice and refreshes the rows.
 */
package com.zenroro.b2b.returns.method;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.CustomTextView;

/**
 * The return methods to choose from. A tap on a row goes out as METHOD_CLICK with its POSITION.
 */
public class ReturnMethodAdapter extends AILAdapter.RecyclerAdapter<ReturnMethodAdapter.ViewHolder, ReturnMethodVO> {

    public static final String METHOD_CLICK = "METHOD_CLICK";

    public ReturnMethodAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.return_method_tile, parent, false));
    }

    @Override
    protected void updateView(ViewHolder holder, ReturnMethodVO item, int position) {
        // The check state comes only from the item, so rebinding after the fragment changes the
        // selection redraws it correctly.
        holder.radioButton.setChecked(item.isSelected());
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.addressTitle.setText(item.getAddressTitle());
        holder.address.setText(item.getAddress());
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        @BindView(R.id.method_radio)
        AppCompatCheckBox radioButton;
        @BindView(R.id.method_title)
        CustomTextView title;
        @BindView(R.id.method_description)
        CustomTextView description;
        @BindView(R.id.method_address_title)
        CustomTextView addressTitle;
        @BindView(R.id.method_address)
        CustomTextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; the position is read when the click happens, so a recycled
            // holder reports the row it currently shows.
            itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // POSITION is the key ReturnMethodFragment reads back to know which method was
                // tapped.
                bundle.putInt("POSITION", getCurrentPosition());
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(METHOD_CLICK, bundle));
            });
        }
    }
}

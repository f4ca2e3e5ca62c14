/*
 * Renders one tile per address and turns user actions into events, without changing the address
 * data itself. Taps on a tile, and choices in its overflow popup, become MY_ADDRESS_ADAPTER_EVENT
 * events on the app dispatcher. Each event carries TYPE, one of the MyAddressArguments operation
 * codes, and POSITION, the holder's current adapter position. Whatever listens for that event type
 * performs the edit, removal, default change or selection.
 */
package com.zenroro.b2b.myaccount.address;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myaccount.model.MyAddressVO;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.views.CustomTextView;

public class MyAddressAdapter extends AILAdapter.RecyclerAdapter<MyAddressAdapter.ViewHolder, MyAddressVO> {

    /**
     * Event type string that address screens register for to receive tile actions.
     */
    public static final String MY_ADDRESS_ADAPTER_EVENT = "MY_ADDRESS_ADAPTER_EVENT";

    public MyAddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.my_address_tile, parent, false));
    }

    @Override
    protected void updateView(final ViewHolder holder, final MyAddressVO data, int position) {
        holder.name.setText(data.getName());
        holder.defaultText.setText(data.getDefaultString());
        holder.mobileText.setText(data.getMobile());
        holder.descriptionText.setText(data.getAddressString());
        holder.overflow.setOnClickListener(v -> {
            createPopUp(v, data.isDefault(), holder.getCurrentPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            dispatchAdapterEvent(MyAddressArguments.CLICK, holder.getCurrentPosition());
        });
        // Visibility constants come ready-made from the address value object.
        holder.chooseAddressButton.setVisibility(data.getSelectionVisibility());
        holder.overflow.setVisibility(data.getOverflowVisibility());
        // The tint colour depends on the row position through AppUtils.getOfferColor. mutate()
        // gives this drawable its own state, so tinting one row does not recolour other views
        // built from the same resource. Below Lollipop, the icon is wrapped with DrawableCompat
        // and set back onto the view.
        int tintColor = ResourcesCompat.getColor(getContext().getResources(), AppUtils.getOfferColor(holder.getCurrentPosition()), null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.chooseAddressButton.getDrawable().mutate().setTint(tintColor);
        } else {
            Drawable wrappedDrawable = DrawableCompat.wrap(holder.chooseAddressButton.getDrawable());
            DrawableCompat.setTint(wrappedDrawable, tintColor);
            holder.chooseAddressButton.setImageDrawable(wrappedDrawable);
        }
        // Both branches set all three views, because a recycled holder may still show the previous
        // address's disabled overlay.
        if (!data.isEnabled()) {
            holder.disableFrame.setVisibility(View.VISIBLE);
            holder.disableExtraSpace.setVisibility(View.VISIBLE);
            holder.eligibilityText.setVisibility(View.VISIBLE);
        } else {
            holder.disableFrame.setVisibility(View.GONE);
            holder.disableExtraSpace.setVisibility(View.GONE);
            holder.eligibilityText.setVisibility(View.GONE);
        }
    }

    private void createPopUp(View v, boolean defaulted, int position) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        // A default address gets its own menu resource, so it can offer different actions from the
        // others.
        inflater.inflate(defaulted ? R.menu.my_address_menu_defaulted : R.menu.my_address_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Edit, remove and default map to the matching MyAddressArguments codes. Any other
                // item sends nothing but is still reported as handled by returning true.
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        dispatchAdapterEvent(MyAddressArguments.EDIT, position);
                        break;
                    case R.id.action_remove:
                        dispatchAdapterEvent(MyAddressArguments.REMOVE, position);
                        break;
                    case R.id.action_default:
                        dispatchAdapterEvent(MyAddressArguments.DEFAULT, position);
                        break;
                }
                return true;
            }
        });
        popup.show();
    }

    private void dispatchAdapterEvent(int type, int position) {
        Bundle bundle = new Bundle();
        // Listeners read the "TYPE" and "POSITION" keys, with the same names the account screen
        // uses for row clicks.
        bundle.putInt("TYPE", type);
        bundle.putInt("POSITION", position);
        CoreEvent addressAdapterEvent = new CoreEvent(MY_ADDRESS_ADAPTER_EVENT, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(addressAdapterEvent);
    }

    /**
     * Inner, non-static holder whose fields are filled by the generated
     * MyAddressAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends AILAdapter.ViewHolder {
        @BindView(R.id.name_text)
        AppCompatTextView name;
        @BindView(R.id.default_text)
        AppCompatTextView defaultText;
        @BindView(R.id.phone_number)
        AppCompatTextView mobileText;
        @BindView(R.id.address_description)
        AppCompatTextView descriptionText;
        @BindView(R.id.overflow)
        AppCompatImageView overflow;
        @BindView(R.id.choose_address_button)
        AppCompatImageView chooseAddressButton;
        @BindView(R.id.address_eligibility)
        CustomTextView eligibilityText;
        @BindView(R.id.disable_frame)
        FrameLayout disableFrame;
        @BindView(R.id.disable_space)
        Space disableExtraSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

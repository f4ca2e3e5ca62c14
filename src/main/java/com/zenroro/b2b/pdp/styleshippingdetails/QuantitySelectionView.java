/*
 * Quantity stepper for one position. It shows the current quantity, struck through when it is
 * above the maximum, and enables the increase button only while the quantity is below that
 * maximum. Taps on increase or decrease do not change the number here; they dispatch the shared
 * event with type "QUANTITY", a step of +1 or -1 and the position. The first text change after
 * such a tap plays a bounce animation once.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;

public class QuantitySelectionView extends BaseView implements IToggleVisibility {
    @BindView(R.id.quantity_text)
    AppCompatTextView quantityText;
    @BindView(R.id.quantity_increase_cta)
    AppCompatImageView increaseCTA;
    @BindView(R.id.quantity_decrease_cta)
    AppCompatImageView decreaseCTA;
    @BindView(R.id.quantity_view)
    View view;
    /**
     * Supplied by the caller and reused for every tap, so its extras are overwritten each time.
     */
    private final CoreEvent event;
    private int position = 0;
    private int maxQuantity;
    private int minQuantity=1;
    boolean animateText;

    public QuantitySelectionView(View parent, CoreEvent event) {
        super(parent);
        this.event = event;
    }

    @OnTextChanged(R.id.quantity_text)
    void onTextChanged() {
        // The flag is cleared before animating, so only the first text change after a tap bounces.
        // Text changes that do not follow a tap are not animated.
        if (animateText) {
            animateText = false;
            Animation animation = AnimationUtils.loadAnimation(getView().getContext(), R.anim.bounce_bag);
            quantityText.startAnimation(animation);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuantityText(int maxQuantity, int currentQuantity) {
        this.maxQuantity = maxQuantity;
        // With a maximum of 5: a current quantity of 3 shows "3" with increase enabled, 5 shows
        // "5" with increase disabled, and 7 shows " 7 " struck through with increase disabled.
        if (currentQuantity <= maxQuantity) {
            quantityText.setText("" + currentQuantity);
        } else {
            SpannableString spannableString = new SpannableString(" " + currentQuantity+" ");
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), 0);
            quantityText.setText(spannableString);

        }
        // maxQuantity is stored at the top of this method, and setButtonStatus compares against
        // it.
        setButtonStatus(currentQuantity);
    }

    @Override
    public View getView() {
        return view;
    }

    @OnClick({R.id.quantity_increase_cta, R.id.quantity_decrease_cta})
    void onQuantityClick(View viewById) {
        animateText = true;
        event.getmExtra().putString("TYPE", "QUANTITY");
        // Both buttons share this handler, so the clicked view's id tells them apart.
        event.getmExtra().putInt("DATA", viewById.getId() == R.id.quantity_increase_cta? 1:-1);
        event.getmExtra().putInt("POSITION", position);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }
    private void setButtonStatus(int currentQuantity) {
        // Only the increase button is toggled here; the decrease button's enabled state is never
        // changed.
        increaseCTA.setEnabled(currentQuantity < maxQuantity);
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.quantity_selection_layout;
    }


}

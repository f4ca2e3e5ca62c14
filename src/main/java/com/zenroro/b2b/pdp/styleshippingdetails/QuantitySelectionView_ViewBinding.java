/*
 * Binds QuantitySelectionView to its layout. It looks up the container, both step buttons and the
 * quantity text as required views, routes debounced clicks on either button to onQuantityClick
 * with the clicked view, and attaches a text watcher that calls onTextChanged. unbind clears the
 * target's four fields, detaches both click listeners and removes the watcher, and may be called
 * only once.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class QuantitySelectionView_ViewBinding implements Unbinder {
  private QuantitySelectionView target;

  private View increaseCtaView;

  private View decreaseCtaView;

  private TextWatcher quantityTextWatcher;

  private View quantityTextView;

  public QuantitySelectionView_ViewBinding(final QuantitySelectionView target, View source) {
    this.target = target;

    View view;
    // The container is stored as a plain View without a cast. It is the view that the target's
    // getView returns.
    view = Utils.findRequiredView(source, R.id.quantity_view, "field 'view'");
    target.view = view;
    view = Utils.findRequiredView(source, R.id.quantity_increase_cta, "field 'increaseCTA' and method 'onQuantityClick'");
    target.increaseCTA = Utils.castView(view, R.id.quantity_increase_cta, "field 'increaseCTA'", AppCompatImageView.class);
    increaseCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the target can tell increase from decrease by its
        // id.
        target.onQuantityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_decrease_cta, "field 'decreaseCTA' and method 'onQuantityClick'");
    target.decreaseCTA = Utils.castView(view, R.id.quantity_decrease_cta, "field 'decreaseCTA'", AppCompatImageView.class);
    decreaseCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuantityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity_text, "field 'quantityText' and method 'onTextChanged'");
    target.quantityText = Utils.castView(view, R.id.quantity_text, "field 'quantityText'", AppCompatTextView.class);
    quantityTextView = view;
    // The watcher is kept in a field so that unbind can remove the same instance. Only
    // onTextChanged forwards to the target; the other two callbacks do nothing.
    quantityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(quantityTextWatcher);
  }

  @Override
  public void unbind() {
    QuantitySelectionView target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.increaseCTA = null;
    target.decreaseCTA = null;
    target.quantityText = null;

    // Listeners and the watcher are removed through the stored views, because the target's fields
    // were already set to null above.
    increaseCtaView.setOnClickListener(null);
    increaseCtaView = null;
    decreaseCtaView.setOnClickListener(null);
    decreaseCtaView = null;
    ((TextView) quantityTextView).removeTextChangedListener(quantityTextWatcher);
    quantityTextWatcher = null;
    quantityTextView = null;
  }
}

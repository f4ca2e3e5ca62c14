/*
 * Binds the toolbar widget fields of a ToolBarView to views found under a source view, and routes
 * their click and text-change events to the target's handler methods. The constructor does all
 * binding at once. unbind() reverses it: it clears the target's fields and detaches every listener
 * through the view references kept in this object's fields. unbind() may run only once, because
 * the target reference doubles as the "still bound" flag.
 */
package com.zenroro.b2b.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenroro.b2b.R;

public class ToolBarView_ViewBinding implements Unbinder {
  /**
   * Holds the bound ToolBarView until unbind; set to null there so that a second unbind call can
   * detect it.
   */
  private ToolBarView target;

  /**
   * Kept only so unbind can detach the click listener from this same view; the other view fields
   * serve the same purpose.
   */
  private View view2131361922;

  private View view2131361924;

  private View view2131361929;

  private View view2131361939;

  /**
   * The same watcher instance must be held because removeTextChangedListener only removes the
   * exact object that was added.
   */
  private TextWatcher view2131361939TextWatcher;

  private View view2131361927;

  private View view2131361944;

  public ToolBarView_ViewBinding(final ToolBarView target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that needed this view, so a missing view
    // fails with a message saying what required it.
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = Utils.castView(view, R.id.tool_bar_back_button, "field 'backButton'", AppCompatImageButton.class);
    view2131361922 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so onBackButtonClick is not fired
    // several times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_logo, "field 'homeLogo' and method 'onHomeClick'");
    target.homeLogo = Utils.castView(view, R.id.home_logo, "field 'homeLogo'", AppCompatImageView.class);
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_search_button, "field 'serchButton' and method 'onSearchClick'");
    target.serchButton = Utils.castView(view, R.id.tool_bar_search_button, "field 'serchButton'", AppCompatImageButton.class);
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_count, "field 'bagCountText' and method 'onBagCountChanged'");
    target.bagCountText = Utils.castView(view, R.id.cart_count, "field 'bagCountText'", TextView.class);
    view2131361939 = view;
    // Only onTextChanged forwards to the target, so every change to the count text calls
    // onBagCountChanged, including text set from code.
    view2131361939TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBagCountChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131361939TextWatcher);
    view = Utils.findRequiredView(source, R.id.tool_bar_bag_button, "field 'bagHolder' and method 'onBagClick'");
    // bagHolder is assigned as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.bagHolder = view;
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBagClick();
      }
    });
    target.bagButton = Utils.findRequiredViewAsType(source, R.id.bag_button, "field 'bagButton'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_overflow, "field 'overFlow' and method 'onOverFlowClick'");
    target.overFlow = Utils.castView(view, R.id.tool_bar_overflow, "field 'overFlow'", AppCompatImageButton.class);
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverFlowClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view is optional, so appBarLayout stays null when the layout has no such id; unlike the
    // required lookups, nothing fails.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ToolBarView target = this.target;
    // A repeated unbind throws here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.homeLogo = null;
    target.title = null;
    target.serchButton = null;
    target.bagCountText = null;
    target.bagHolder = null;
    target.bagButton = null;
    target.overFlow = null;
    target.toolbar = null;
    target.appBarLayout = null;

    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    ((TextView) view2131361939).removeTextChangedListener(view2131361939TextWatcher);
    // The watcher is removed before it is nulled, because removal needs the original instance.
    view2131361939TextWatcher = null;
    view2131361939 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
  }
}

/*
 * Extends the ProgressView binding. The superclass constructor binds the base view's fields first,
 * then this one finds and casts the eight fit guide views and routes menu_close_button clicks to
 * onCloseClick. unbind clears this class's fields and the close listener before calling
 * super.unbind, so the base bindings are released last, and a second call throws.
 */
package com.zenroro.b2b.pdp.fitguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class FitGuideView_ViewBinding extends ProgressView_ViewBinding {
  private FitGuideView target;

  private View view2131362382;

  public FitGuideView_ViewBinding(FitGuideView target, View source) {
    // super runs first, as Java requires, so the base-class fields are already bound when the fit
    // guide fields are looked up.
    super(target, source);

    this.target = target;

    View view;
    // Each call both finds and casts the view, so a missing id or wrong view type in the inflated
    // layout fails here during binding, not later in createView.
    target.sizeChartImage = Utils.findRequiredViewAsType(source, R.id.fitguide_image, "field 'sizeChartImage'", ImageView.class);
    target.sizeListView = Utils.findRequiredViewAsType(source, R.id.size_list_view, "field 'sizeListView'", RecyclerView.class);
    target.sizeDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_data_recycler, "field 'sizeDataRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fit_guide_content, "field 'contentLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.menu_list_title, "field 'titleView'", TextView.class);
    target.measurementGroup = Utils.findRequiredViewAsType(source, R.id.measurement_group, "field 'measurementGroup'", RadioGroup.class);
    target.cmRadio = Utils.findRequiredViewAsType(source, R.id.cm_radio_button, "field 'cmRadio'", RadioButton.class);
    target.inchRadio = Utils.findRequiredViewAsType(source, R.id.inch_radio_button, "field 'inchRadio'", RadioButton.class);
    // The close button is not stored in the target; only this binding keeps it, so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.menu_close_button, "method 'onCloseClick'");
    view2131362382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FitGuideView target = this.target;
    // target is cleared before the superclass unbinds, so a repeated call is rejected here, before
    // super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeChartImage = null;
    target.sizeListView = null;
    target.sizeDataRecyclerView = null;
    target.contentLayout = null;
    target.titleView = null;
    target.measurementGroup = null;
    target.cmRadio = null;
    target.inchRadio = null;

    view2131362382.setOnClickListener(null);
    view2131362382 = null;

    super.unbind();
  }
}

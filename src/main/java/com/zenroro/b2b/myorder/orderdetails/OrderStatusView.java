/*
 * Draws one step of the order-status timeline inside a RecyclerView. updateView copies an
 * OrderStatusVO's width and texts onto the cell and passes each sub-view's state through setState,
 * which encodes the state as enabled and selected flags. It then tints the centre icon grey for
 * waiting and the accent colour otherwise. StatusIconState limits the int arguments to the four
 * ICON_STATE constants.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderStatusView extends BaseView {

  public static final int ICON_STATE_WAITING = 0;
  public static final int ICON_STATE_PROCESSING = 1;
  public static final int ICON_STATE_DONE = 2;
  public static final int ICON_STATE_INVISIBLE = 3;

  @BindView(R.id.order_status_title)
  CustomTextView title;

  @BindView(R.id.order_status_footer)
  CustomTextView footer;

  @BindView(R.id.order_status_footer_date)
  CustomTextView footerDate;

  @BindView(R.id.order_status_right)
  AppCompatImageView rightLine;

  @BindView(R.id.order_status_left)
  AppCompatImageView leftLine;

  @BindView(R.id.order_status_center)
  AppCompatImageView statusIcon;

  public OrderStatusView(View view) {
    super(view);
  }

  /**
   * The four states are the four enabled/selected combinations: waiting false/true, processing
   * true/false, done true/true, invisible false/false. Any other int matches no case and leaves
   * the view's flags unchanged.
   */
  protected void setState(View view, @StatusIconState int state) {
    switch (state) {
      case ICON_STATE_WAITING:
        view.setEnabled(false);
        view.setSelected(true);
        break;
      case ICON_STATE_PROCESSING:
        view.setEnabled(true);
        view.setSelected(false);
        break;
      case ICON_STATE_DONE:
        view.setEnabled(true);
        view.setSelected(true);
        break;
      case ICON_STATE_INVISIBLE:
        view.setEnabled(false);
        view.setSelected(false);
        break;
    }
  }

  public void updateView(OrderDetailsListProductItem.OrderStatusVO item) {

     // The cast assumes the cell is a direct child of a RecyclerView; any other parent throws
     // ClassCastException.
     final ViewGroup.LayoutParams lp = view.getLayoutParams();
    ((RecyclerView.LayoutParams) lp).width = item.width;
    view.setLayoutParams(lp);

    title.setText(item.title);

    footer.setText(item.footer);
    footerDate.setText(item.date);
    setState(footer, item.footerState);
    setState(footerDate, item.footerDateState);
    setState(leftLine, item.leftLineState);
    setState(rightLine, item.rightLineState);
    setState(statusIcon, item.iconState);

    // Only the waiting state is grey. Processing, done and invisible all get the accent colour and
    // differ only by the flags set above.
    if (item.iconState == ICON_STATE_WAITING) {
      DrawableCompat.setTint(DrawableCompat.wrap(statusIcon.getDrawable()), ResourcesCompat.getColor(view.getResources(), R.color.filter_grey, null));
    } else {
      DrawableCompat.setTint(DrawableCompat.wrap(statusIcon.getDrawable()), ResourcesCompat.getColor(view.getResources(), R.color.colorAccent, null));
    }
    // Forces a redraw so the new tint and flags show even when no layout change occurred.
    view.invalidate();
  }

  @Override
  protected int getLayout() {
    return R.layout.order_details_status;
  }

  /**
   * SOURCE retention means the check exists only for lint at build time; nothing is kept at
   * runtime.
   */
  @IntDef({ICON_STATE_WAITING, ICON_STATE_PROCESSING, ICON_STATE_DONE, ICON_STATE_INVISIBLE})
  @Retention(RetentionPolicy.SOURCE)
  @interface StatusIconState {
  }
}

/*
 * Shows the user's orders as a RecyclerView list that can end in a load-more row. getItemViewType
 * asks each OrderListVO for its type, createView picks the order-row holder or the progress holder
 * from that type, and updateView passes the item to the chosen holder's update. Each order row
 * pages through the order's images in a ViewPager sized from the screen width. Taps on the row or
 * on an image send a MYORDER_ITEM_CLICK event carrying the order id through the app-wide
 * dispatcher.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.adapters.base.AbstractViewHolder;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.style.Image;
import com.zenroro.b2b.pdp.productdetails.PDPGalleryAdapter;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.views.CustomTextView;

public class OrderListAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, OrderListVO> {

  /**
   * Passed on to each row's PDPGalleryAdapter.
   */
  protected final String picassoTag;
  public static final String MYORDER_ITEM_CLICK = "MYORDER_ITEM_CLICK";
  private final int width;
  private final int height;

  public OrderListAdapter(Context context, String picassoTag) {
    super(context);
    this.picassoTag = picassoTag;

    // The pager size is fixed once per adapter: width is 10/32 of the screen and height keeps a
    // 309:400 aspect. With a 1080 px screen, width = 10800/32 = 337 after integer division, and
    // height = 337*400/309 = 436.
    width = APPNucleus.getScreenWidth() * 10 / 32;
    height = (width * 400 / 309);

  }


  public class ViewHolder extends AbstractViewHolder<OrderListVO> {
    @BindView(R.id.orderStatusText)
    CustomTextView orderDeliveryStatus;
    @BindView(R.id.orderStatus)
    ImageView orderDeliveryStatusIcon;
    @BindView(R.id.orderId)
    CustomTextView orderId;
    @BindView(R.id.orderDate)
    CustomTextView orderedOn;
    @BindView(R.id.orderQty)
    CustomTextView orderQty;
    @BindView(R.id.orderCost)
    CustomTextView orderedCost;
    @BindView(R.id.orderItemCount)
    CustomTextView orderItemCount;
    @BindView(R.id.orderScroll)
    LinearLayout layout;
    @BindView(R.id.orderItemsList)
    ViewPager itemList;
    @BindView(R.id.order_list_item_layout)
    LinearLayout rootLayout;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Page changes set the counter to the one-based page over the row's item count; selecting
      // index 2 of a 5-item order shows "3/5".
      itemList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          orderItemCount.setText((position + 1) + "/" + get(getCurrentPosition()).getItemCount());

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
      // The row tap looks up the order id of the item bound to this holder at tap time, so a
      // recycled holder reports its current order.
      itemView.setOnClickListener(view -> dispatchClickEvent(get(getCurrentPosition()).getOrderId()));
      // The cast requires the pager's parent in the row layout to be a RelativeLayout. Every row
      // uses the adapter-wide width and height.
      final ViewGroup.LayoutParams layoutParams = itemList.getLayoutParams();
      ((RelativeLayout.LayoutParams) layoutParams).height = height;
      ((RelativeLayout.LayoutParams) layoutParams).width = width;
      itemList.setLayoutParams(layoutParams);
      itemList.invalidate();
      rootLayout.invalidate();
    }

    @Override
    public void update(OrderListVO item) {
      orderId.setText(item.getOrderIdString());
      orderDeliveryStatus.setText(item.getOrderStatus());
      orderedCost.setText(item.getPriceString());
      orderedOn.setText(item.getOrderDateString());
      orderQty.setText(item.getItemCountString());

      // A new gallery adapter is built on every bind so its image click listener captures this
      // item's order id.
      PDPGalleryAdapter adapter = new PDPGalleryAdapter(getLayoutInflater(), picassoTag) {
        @Override
        protected String getImageUrl(Image image) {
          return image.getLarge();
        }

        @Override
        protected View.OnClickListener setImageClickListener() {
          return (v) -> dispatchClickEvent(item.getOrderId());
        }

        // The placeholder colour comes from ProductView.getColor, using the row position plus the
        // image index.
        @Override
        protected int getPlaceHolderColor(int position) {
          return ProductView.getColor(ViewHolder.this.getCurrentPosition() + position);
        }
      };
      itemList.setAdapter(adapter);
      adapter.setItems(item.getImages());

      // The counter restarts at the first page because the pager has just been given a new
      // adapter.
      String count = "1/" + item.getItemCount();
      orderItemCount.setText(count);
      // One visibility value from getCountVisibility controls both the counter layout and the
      // quantity text.
      layout.setVisibility(item.getCountVisibility());
      orderQty.setVisibility(item.getCountVisibility());
      orderDeliveryStatusIcon.setBackgroundResource(item.getStatusIconDrawableRes());
    }
  }

  @Override
  protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
    // view type 1 is the load-more footer, anything else is an order row
    if (viewType != 1) {
      return new ViewHolder(getLayoutInflater().inflate(R.layout.order_list_recycler_item, parent, false));
    }
    return new LoadMoreHolder(getLayoutInflater().inflate(R.layout.load_more_layout, parent, false));
  }

  @Override
  protected void updateView(AbstractViewHolder holder, OrderListVO item, int position) {
    holder.update(item);
  }

  /**
   * Footer row holder. Its progress bar follows the progress visibility stored on the bound item,
   * which OrderListPresenter toggles while the next page loads.
   */
  public static final class LoadMoreHolder extends AbstractViewHolder<OrderListVO> {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public LoadMoreHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }


    @Override
    public void update(OrderListVO item) {
      progressBar.setVisibility(item.getProgressVisibility());

    }
  }

  /**
   * Each item decides its own row type, so the load-more footer is an OrderListVO whose
   * getViewType returns 1.
   */
  @Override
  public int getItemViewType(int position) {
    OrderListVO vo = get(position);
    return vo.getViewType();
  }


  /**
   * Callers pass the order id; listeners read it from the bundle under "DATA".
   */
  private void dispatchClickEvent(String simpleCode) {
    Bundle bundle = new Bundle();
    bundle.putString("DATA", simpleCode);
    CoreEvent event = new CoreEvent(MYORDER_ITEM_CLICK, bundle);
    APPNucleus.getmDispatcher().dispatchEvent(event);

  }
}

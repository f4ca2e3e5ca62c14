/*
 * Lists size options as button tiles in a recycler and turns a tap on an unselected size into a
 * SIZE_CLICKED_EVENT on the app dispatcher. The adapter hands its type string and resultAction
 * code to each holder, which keeps them in its own event bundle next to the tapped position and
 * item, so listeners can tell which flow the tap belongs to.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.plp.PLPAdapter;

public class SizeAdapter
    extends AILAdapter.RecyclerAdapter<SizeAdapter.SizeViewHolder, SizeVOTransform> {
  public static final String SIZE_CLICKED_EVENT = "SIZE_CLICKED_EVENT";
  private final String type;
  private final int resultAction;

  public SizeAdapter(Context context, String type, int resultAction) {
    super(context);
    this.type = type;
    this.resultAction = resultAction;
  }

  @Override protected void updateView(SizeViewHolder holder, SizeVOTransform vo, int position) {
    holder.update(vo);
  }

  @Override
  protected SizeViewHolder createView(ViewGroup parent, int position) {
    // The tile is inflated with attachToRoot false, since the recycler attaches the holder's view
    // itself.
    return new SizeViewHolder(
        getLayoutInflater().inflate(R.layout.pdp_size_tile, parent, false), type, resultAction);
  }

  public static final class SizeViewHolder extends PLPAdapter.AbstractViewHolder<SizeVOTransform> {
    @OnClick(R.id.sizeItem) void onSizeClick(View view) {
      // Tapping an already selected size dispatches nothing.
      if (!sizeItem.isSelected()) {
        coreEvent.getmExtra().putInt("DATA", getCurrentPosition());
        coreEvent.getmExtra().putParcelable("RESULT", sizeItem);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
      }
    }

    @BindView(R.id.sizeItem) AppCompatButton size;
    private SizeVOTransform sizeItem;
    /**
     * One event per holder is reused for every tap: DATA and RESULT are overwritten each time,
     * while TYPE and RESULT_ACTION stay as set in the constructor.
     */
    final CoreEvent coreEvent = new CoreEvent(SIZE_CLICKED_EVENT, new Bundle());

    public SizeViewHolder(View itemView, String type, int resultAction) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      coreEvent.getmExtra().putString("TYPE", type);
      coreEvent.getmExtra().putInt("RESULT_ACTION", resultAction);
    }

    @Override public void update(SizeVOTransform item) {
      this.sizeItem = item;
      // Shows the SKU's tenant size when present, otherwise the plain size; out-of-stock sizes are
      // drawn disabled.
      size.setText(item.getSku().getTenantSize()!=null?item.getSku().getTenantSize() : item.getSize());
      size.setSelected(item.isSelected());
      size.setEnabled(item.isAvailable());
    }
  }
}

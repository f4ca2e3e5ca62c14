/*
 * Shows the options of one search filter as chips, colour swatches or list rows, and records taps
 * on them. The layout type is fixed for the whole adapter when it is built. A tap flips the item's
 * own selected flag, refreshes that holder's look and sends FILTER_SELECTION_EVENT with the item
 * through the app dispatcher. getSpanCount gives each item a span size in pixels, which suits a
 * grid whose total span count is the screen width. SearchListFilter searches the first list handed
 * to setDataprovider and shows its results by passing them back through setDataprovider.
 */
package com.zenroro.b2b.search.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.localsearch.LocalSearch;
import com.zenroro.b2b.model.listing.styles.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends AILAdapter.RecyclerAdapter<FilterAdapter.AbstractViewHolder, FilterItem> implements Filterable {

  /**
   * Event type that listeners match on. The bundle key "DATA" carries the item that was just
   * toggled.
   */
  public static final String FILTER_SELECTION_EVENT = "FILTER_SELECTION_EVENT";
  /**
   * View type codes. PINCODE has no holder of its own, so createView builds the chip layout for
   * it.
   */
  static final int CHIP = 21;
  static final int COLOR = 22;
  static final int LIST = 23;
  static final int PINCODE = 24;
  /**
   * getItemViewType returns this same value for every position.
   */
  private int viewType;
  private SearchListFilter filter;
  /**
   * Snapshot of the full option list. SearchListFilter always searches this list, whatever subset
   * is on screen.
   */
  private List<FilterItem> originalList;

  public FilterAdapter(Context context, int viewType) {
    super(context);
    this.viewType = viewType;
  }

  @Override
  public void setDataprovider(List<FilterItem> dataProvider) {
    // Only the first call fills the snapshot. Filter results come back through this method, and
    // without this check a filtered subset would replace the full list.
    if (originalList == null) {
      originalList = new ArrayList<>();
      originalList.addAll(dataProvider);
    }
    super.setDataprovider(dataProvider);
  }

  @Override
  protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
    // Any code other than COLOR or LIST, PINCODE included, gets the chip layout.
    switch (viewType) {

      case COLOR:
        return new ColorViewHolder(getLayoutInflater().inflate(R.layout.search_filter_color_tile, parent, false));
      case LIST:
        return new ListViewHolder(getLayoutInflater().inflate(R.layout.search_filter_list_tile, parent, false));
      case CHIP:
      default:
        return new ChipViewHolder(getLayoutInflater().inflate(R.layout.search_filter_chip_tile, parent, false));
    }
  }

  @Override
  protected void updateView(AbstractViewHolder viewHolder, FilterItem item, int position) {
    viewHolder.updateView(item);
    // The listener is set again on every bind, so a recycled holder toggles the item bound now,
    // not an earlier one.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Selection is stored on the FilterItem rather than the holder, so it survives recycling.
        // The flag is flipped first so that the holder and the event both carry the new state.
        item.setSelected(!item.isSelected());
        viewHolder.updateSelection(item.isSelected());
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", item);

        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(FILTER_SELECTION_EVENT, bundle));
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    return viewType;
  }

  //For flexible layouts like chip and list types,
  // the span count is derived from the content width.
  // for color view it is a fixed 48dp
  public int getSpanCount(int position) {
    // The value returned is a width in pixels, used as a span size.
    int viewType = getItemViewType(position);
    switch (viewType) {
      case COLOR:
        // For example, a density of 2.0 gives 96 spans.
        return (int) (48 * APPNucleus.getDeviceDensity());
      case LIST:
        // A list row spans the whole screen width, so each row holds one item.
        return APPNucleus.getScreenWidth();
      case CHIP:
      default:
        // The label is measured with the chip font at text size 16, and fixed padding is added to
        // the measured width.
        Rect bounds = new Rect();
        String text = get(position).getDisplayName();
        Paint textPaint = new Paint();
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avenir_book));
        textPaint.setTextSize(16.0F);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        int minWidth = 32;
        int actualSpan;
        //chip size is 56dp to add more space for min size.
        if (width + minWidth < 40) {
          actualSpan = (int) (56 * APPNucleus.getDeviceDensity());
        } else {
          actualSpan = (int) ((width + 48) * APPNucleus.getDeviceDensity());
        }
        return actualSpan;
    }
  }

  @Override
  public Filter getFilter() {
    // Created on first use and reused after that.
    if (filter == null) {
      filter = new SearchListFilter();
    }
    return filter;
  }

  public class ChipViewHolder extends AbstractViewHolder {

    /**
     * The button's selected state drives its selected look.
     */
    final Button button;

    public ChipViewHolder(View itemView) {
      super(itemView);
      button = itemView.findViewById(R.id.chip_item);
    }

    @Override
    public void updateView(FilterItem item) {
      button.setText(item.getDisplayName());
      updateSelection(item.isSelected());
    }

    @Override
    public void updateSelection(boolean isSelected) {
      button.setSelected(isSelected);
    }
  }

  public class ListViewHolder extends AbstractViewHolder {
    final AppCompatTextView textView;

    public ListViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.list_item);
    }

    @Override
    public void updateView(FilterItem item) {
      textView.setText(item.getDisplayName());
      updateSelection(item.isSelected());
    }

    @Override
    public void updateSelection(boolean isSelected) {
      textView.setSelected(isSelected);
    }
  }

  public class ColorViewHolder extends AbstractViewHolder {
    final ImageView imageView;
    /**
     * The swatch's original background, kept so it can be put back after a failed bind has
     * replaced it with the multi-colour icon.
     */
    private final Drawable colorBackground;

    public ColorViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.color_image);
      colorBackground = imageView.getBackground();
    }

    @Override
    public void updateView(FilterItem item) {
      // Size and margins are set first, so they are right even when the colour cannot be applied.
      updateSelection(item.isSelected());
      try {
        // Restores the original drawable in case an earlier bind on this holder fell back to the
        // icon.
        imageView.setBackground(colorBackground);
        GradientDrawable drawable = (GradientDrawable) imageView.getBackground();
        // An unparseable colour code, a null value or a background that is not a GradientDrawable
        // throws, and the catch below then shows the multi-colour icon.
        drawable.setColor(Color.parseColor(item.getColorCode()));
        // White swatches get a 1px gray outline. Every other colour has its stroke cleared,
        // because the drawable is reused across binds.
        if (item.getValue().equalsIgnoreCase("white")) {
          drawable.setStroke(1, Color.GRAY);
        } else {
          drawable.setStroke(0, Color.TRANSPARENT);
        }
      } catch (Exception e) {
        imageView.setBackgroundResource(R.drawable.ic_multi_color);
      }
    }

    @Override
    public void updateSelection(boolean isSelected) {
      // The cast assumes the swatch sits inside a LinearLayout.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
      // The selected and unselected dimens set the size. Height copies width so the swatch stays
      // square, and the right margin copies the left.
      params.width = (int) (FilterAdapter.this.getContext().getResources().getDimension(isSelected ? R.dimen.color_dimen_selected : R.dimen.color_dimen_unselected));
      params.height = params.width;
      params.leftMargin = (int) (FilterAdapter.this.getContext().getResources().getDimension(isSelected ? R.dimen.color_margin_selected : R.dimen.color_margin_unselected));
      params.rightMargin = params.leftMargin;
      imageView.setLayoutParams(params);
    }
  }

  /**
   * updateView binds the whole item, while updateSelection changes only the selection look, so the
   * click handler can refresh a holder without rebinding it.
   */
  public abstract class AbstractViewHolder extends AILAdapter.ViewHolder {

    public AbstractViewHolder(View itemView) {
      super(itemView);
    }

    public abstract void updateView(FilterItem item);

    public abstract void updateSelection(boolean isSelected);

  }

  private class SearchListFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults searchResults = new FilterResults();
      // A null, empty or whitespace-only constraint restores the full snapshot.
      if (constraint != null && constraint.length() >= 1 && (!constraint.toString().trim().isEmpty())) {
        LocalSearch<FilterItem> search = new LocalSearch<>();
        // The Filter framework runs performFiltering on a worker thread, and LocalSearch matches
        // the query against the full snapshot.
        List<FilterItem> results = search.performFilter(constraint.toString(), originalList);
        searchResults.values = results;
        searchResults.count = results.size();
      } else {
        searchResults.values = originalList;
        searchResults.count = originalList.size();
      }
      return searchResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // publishResults runs on the UI thread. The snapshot is already set, so this call only
      // changes the visible list.
      setDataprovider((List<FilterItem>) results.values);
    }
  }
}

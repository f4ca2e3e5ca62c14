/*
 * Dialog that edits one search filter category. It reads a SearchVO from the "ARGUMENTS"
 * parcelable and chooses a view type from its filter type. It then fills a FilterAdapter and a
 * pixel-span grid. The dialog listens on the app dispatcher between onStart and onStop for option
 * toggles, search text, pincode taps and the done button. After each toggle it works out again
 * whether any option is selected, and it broadcasts SEARCH_CATEGORY_SELECTION only when that flag
 * changes. The host must be a SearchActivity, because the lifecycle methods cast to it to hide the
 * keyboard.
 */
package com.zenroro.b2b.search.filter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.dialog.MViewDialog;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.search.SearchActivity;
import com.zenroro.b2b.search.SearchVO;
import com.zenroro.b2b.utils.AnalyticsUtils;

//This dialog takes the filter and its associated values as argument.
//filter type defined the view to be shown inside the dialog.
public class SearchFilterDialog extends MViewDialog<SearchFilterView> implements EventListener {

  /**
   * Built again on every bind and cleared on unbind.
   */
  FilterAdapter adapter;
  /**
   * The category and its options. Adapter taps change the options' selection flags in place.
   */
  SearchVO data;
  public static final String SEARCH_CATEGORY_SELECTION = "SEARCH_CATEGORY_SELECTION";
  /**
   * Matched in onActivityResult to recognise the pincode picker's result.
   */
  private static final int PINCODE_REQUEST_CODE = 0x23;

  @Override
  public Class<SearchFilterView> getViewClass() {
    return SearchFilterView.class;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Listeners are added here and removed in onStop, so events are handled only while the dialog
    // is started. "DONE_EVENT" must match the string SearchFilterView sends.
    APPNucleus.getmDispatcher().addEventListener(SearchFilterView.SEARCH_QUERY, this);
    APPNucleus.getmDispatcher().addEventListener(SearchFilterView.PINCODE_CLICK, this);
    APPNucleus.getmDispatcher().addEventListener(FilterAdapter.FILTER_SELECTION_EVENT, this);
    APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Checked because dismissal can come after the activity or view is gone.
    if(getActivity() != null && getview() != null) {
      SearchActivity activity = (SearchActivity) getActivity();
      activity.getview().dismissKeyboard();
    }
    super.onDismiss(dialog);
  }

  @Override
  public void onPause() {
    super.onPause();
    SearchActivity activity = (SearchActivity) getActivity();
    activity.getview().dismissKeyboard();
  }

  @Override
  public void onStop() {
    SearchActivity activity = (SearchActivity) getActivity();
    activity.getview().dismissKeyboard();
    super.onStop();
    APPNucleus.getmDispatcher().removeEventListener(SearchFilterView.SEARCH_QUERY, this);
    APPNucleus.getmDispatcher().removeEventListener(SearchFilterView.PINCODE_CLICK, this);
    APPNucleus.getmDispatcher().removeEventListener(FilterAdapter.FILTER_SELECTION_EVENT, this);
    APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
  }

  @Override
  protected void onUnbindView() {
    adapter = null;
  }

  @Override
  protected void onBindView() {
    // Must run before getViewType, which reads data.
    data = getArguments().getParcelable("ARGUMENTS");
    adapter = new FilterAdapter(getContext(), getViewType());
    if (getViewType() == FilterAdapter.PINCODE) {
      // Restores the last saved pincode without submitting it.
      String pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
      getview().pincodeSearch.setQuery(pincode, false);
      getview().pincodeSearchLayout.setVisibility(View.VISIBLE);
      // The grid stays hidden until a pincode is present.
      updateDeliveryOptionsListView();
    } else {
      getview().pincodeSearchLayout.setVisibility(View.GONE);
      getview().recyclerView.setVisibility(View.VISIBLE);
    }
    // Only the brand list shows the text search box.
    if (getViewType() == FilterAdapter.LIST) {
      getview().searchViewLayout.setVisibility(View.VISIBLE);
    } else {
      getview().searchViewLayout.setVisibility(View.GONE);
    }
    // This first setDataprovider call seeds the adapter's full-list snapshot that search uses.
    adapter.setDataprovider(data.getList());
    getview().recyclerView.setAdapter(adapter);
    // The total span count equals the screen width in pixels, and each item's span is its pixel
    // width, so items pack by width. On a 1080px screen, chips of 204 fit five to a row
    // (5*204=1020), while list rows take all 1080.
    GridLayoutManager manager = new GridLayoutManager(getContext(), APPNucleus.getScreenWidth());
    getview().recyclerView.setLayoutManager(manager);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return adapter.getSpanCount(position);
      }
    });


    getview().title.setText(data.getDisplayName());
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // ADJUST_PAN moves the window when the keyboard opens instead of resizing it.
    getDialog().getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  private void updateDeliveryOptionsListView() {
    // INVISIBLE keeps the grid's space in the layout while it is hidden.
    boolean isListViewVisible = getview().pincodeSearch.getQuery().length() > 0;
    getview().recyclerView.setVisibility(isListViewVisible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Used to decide the view type.
   * Pincode view type is used for delivery time.
   * List view type is used to show brand lists.
   * Color view type used to show color options.
   * Chip view used for all other filters.
   */
  int getViewType() {
    // The match is exact and case-sensitive. Any other type uses chips.
    switch (data.getFilterType()) {
      case "delivery_time":
        return FilterAdapter.PINCODE;
      case "Color":
        return FilterAdapter.COLOR;
      case "Brand":
        return FilterAdapter.LIST;
      default:
        return FilterAdapter.CHIP;
    }
  }

  @Override
  public void onEvent(Event event) {
    switch (event.getType()) {
      case FilterAdapter.FILTER_SELECTION_EVENT:
        // The flag is read before it is worked out again so a change can be detected. The first
        // option selected turns false to true and fires the event. Selecting a second option
        // leaves it true, so nothing is sent.
        boolean hasSelection = data.isSelected();
        updateCategorySelection();
        if (hasSelection != data.isSelected()) {
          Bundle extra = new Bundle();
          extra.putParcelable("DATA", data);
          CoreEvent ev = new CoreEvent(SEARCH_CATEGORY_SELECTION, extra);
          APPNucleus.getmDispatcher().dispatchEvent(ev);
        }

        // The toggled item taken from the adapter's bundle. The event is logged as category_option
        // for both selecting and deselecting.
        FilterItem selectedOption = ((CoreEvent) event).getmExtra().getParcelable("DATA");
        String parentCategory = data.getDisplayName();
        AnalyticsUtils.logGAEvent("search", "filter", parentCategory + "_" + selectedOption.getDisplayName(), null);
        break;
      case "DONE_EVENT":
        dismiss();
        break;
      case SearchFilterView.SEARCH_QUERY:
        String query = ((CoreEvent) event).getmExtra().getString("DATA");
        // Filtering runs asynchronously, and the adapter updates itself when it finishes.
        adapter.getFilter().filter(query);
        break;
      case SearchFilterView.PINCODE_CLICK:
        startPincodeSelection();
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == PINCODE_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        // A null or empty result keeps the current query, but the grid's visibility is still
        // refreshed.
        String pincode = data.getStringExtra("RESULT");
        if (pincode != null && !pincode.isEmpty()) {
          getview().pincodeSearch.setQuery(pincode, false);
        }
        updateDeliveryOptionsListView();
      }
    }
  }

  private void startPincodeSelection() {
    Intent intent = new Intent(getContext(), SearchSuggestionsActivity.class);
    startActivityForResult(intent, PINCODE_REQUEST_CODE);
  }

  private void updateCategorySelection() {
    boolean isSelected = false;
    // Stops at the first selected option. An empty list leaves the category unselected.
    for (FilterItem item : data.getList()) {
      if (item.isSelected()) {
        isSelected = true;
        break;
      }
    }
    data.setSelected(isSelected);
  }
}

/*
 * Bottom sheet for the filter dialog, set to half the screen height, holding the title, options
 * grid, brand search box and pincode field. It handles nothing itself. It turns user actions into
 * dispatcher events: each text change becomes SEARCH_QUERY with the text under "DATA", a tap on
 * the pincode mask becomes PINCODE_CLICK, and the done button becomes "DONE_EVENT".
 * SearchFilterDialog listens for these events.
 */
package com.zenroro.b2b.search.filter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BottomSheetView;

public class SearchFilterView extends BottomSheetView {

  @BindView(R.id.filter_bottomsheet_container)
  FrameLayout bottomSheetContainer;

  @BindView(R.id.filter_bottomsheet_recycler)
  RecyclerView recyclerView;

  @BindView(R.id.filter_bottomsheet_title)
  AppCompatTextView title;

  @BindView(R.id.search_view)
  SearchView searchView;

  @BindView(R.id.pincode_search)
  SearchView pincodeSearch;

  @BindView(R.id.filter_search_layout)
  RelativeLayout searchViewLayout;

  @BindView(R.id.pincode_view_container)
  RelativeLayout pincodeSearchLayout;

  public static final String SEARCH_QUERY = "SEARCH_QUERY";
  public static final String PINCODE_CLICK = "PINCODE_CLICK";

  @Override
  protected void init() {
    super.init();
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default behaviour.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Every keystroke sends a query, including clearing the box. Empty text makes the adapter
        // show the full list again.
        onTextChanged(newText);
        return false;
      }
    });

    try {
      changeSearchViewTheme(searchView);
    }catch (NullPointerException ex){
      //theming the search view is best effort
    }
    // Starting focus goes to the title rather than the search field.
    title.requestFocus();
  }

  /**
   * Walks the view tree recursively and gives every TextView the search text style and zero
   * padding. ViewGroups are walked further, and other views are skipped.
   */
  private void changeSearchViewTheme(View view) {
    if (view == null)
      return;
    if (view instanceof TextView) {
      // setTextAppearance(int) exists from API 23, and older versions need the overload that takes
      // a Context.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        ((TextView) view).setTextAppearance(R.style.gs_search_avenir_book_14);
      else
        ((TextView) view).setTextAppearance(view.getContext(), R.style.gs_search_avenir_book_14);

      view.setPadding(0, 0, 0, 0);
    } else if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childView = viewGroup.getChildAt(i);
        changeSearchViewTheme(childView);
      }
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.search_filter_view;
  }


  @Override
  protected int getBottomSheetHeightInPercent() {
    // A percentage of the screen height.
    return 50;
  }

  /**
   * A mask over the pincode field catches taps, so the pincode is picked on a separate screen
   * instead of typed here.
   */
  @OnClick(R.id.pincode_view_mask)
  void onPincodeClick() {
    CoreEvent ev = new CoreEvent(PINCODE_CLICK, null);
    APPNucleus.getmDispatcher().dispatchEvent(ev);
  }

  @OnClick(R.id.done_button)
  void onDoneClick() {
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
  }

  void onTextChanged(String query) {
    Bundle extra = new Bundle();
    extra.putString("DATA", query);
    CoreEvent ev = new CoreEvent(SEARCH_QUERY, extra);
    APPNucleus.getmDispatcher().dispatchEvent(ev);
  }
}

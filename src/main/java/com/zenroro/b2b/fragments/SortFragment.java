/*
 * Shows the sort options passed to the host activity under SORT_LIST as a single-choice list that
 * FilterActivity can read or reset. onCreate copies the options into initialSortItemList as new
 * SortItem objects. The adapter renders sortItemList, and a click selects one code, logs it and
 * enables the host's apply button. getSelectedItem returns the chosen code, and clearSort restores
 * the initial copy.
 */
package com.zenroro.b2b.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.filter.FilterActivity;
import com.zenroro.b2b.model.listing.styles.SortItem;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;

public class SortFragment extends Fragment {

  /**
   * The list showing the sort options.
   */
  private RecyclerView mSortRecyclerView;
  /**
   * The adapter to manage the sort options.
   */
  private SortRecyclerAdapter mSortRecyclerAdapter;

  /**
   * The live options, changed in place by clicks and rendered by the adapter; may become null if
   * the intent has no SORT_LIST.
   */
  public ArrayList<SortItem> sortItemList = new ArrayList<>();
  /**
   * A copy made in onCreate with new SortItem objects, so selection changes in sortItemList never
   * alter it.
   */
  public ArrayList<SortItem> initialSortItemList= new ArrayList<>();

  public SortFragment() {

  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If SORT_LIST is missing, sortItemList becomes null and the loop throws; the exception is
    // only logged, leaving the copy empty. getItemCount and getSelectedItem then treat the list as
    // empty.
    try {
        sortItemList = getActivity().getIntent()
            .getParcelableArrayListExtra("SORT_LIST");
        for (SortItem item : sortItemList) {
          initialSortItemList.add(new SortItem(item.getCode(),item.isSelected()));
        }
    }catch (Exception e){
      AppLogger.error("SortFragment","exception on create, get sortlist from activity");
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    final View mRootView = inflater.inflate(R.layout.fragment_sort, container, false);

    mSortRecyclerView = (RecyclerView) mRootView.findViewById(R.id.sort_subcategory_recycler);
    mSortRecyclerAdapter = new SortRecyclerAdapter(getActivity());
    mSortRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

    mSortRecyclerView.setAdapter(mSortRecyclerAdapter);

    return mRootView;
  }


  private class SortRecyclerAdapter extends RecyclerView.Adapter<SortRecyclerAdapter.ViewHolder> {

    private Context mContext;

    public SortRecyclerAdapter(Context context) {
      mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(
          LayoutInflater.from(mContext).inflate(R.layout.adapter_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
      holder.textView.setSelected(sortItemList.get(position).isSelected());
      // Upper-cases the first character and replaces underscores with spaces, so
      // "price_low_to_high" shows as "Price low to high". An empty code would throw at charAt(0).
      holder.textView.setText((Character.toUpperCase(sortItemList.get(position).getCode().charAt(0))) + sortItemList.get(position).getCode().replace("_", " ").substring(1));
      // The row position is stored as the tag so the one shared listener knows which item was
      // clicked.
      holder.itemView.setTag(position);
      holder.itemView.setOnClickListener(sortListener);
    }

    @Override
    public int getItemCount() {
      return sortItemList != null ? sortItemList.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

      public TextView textView;

      public ViewHolder(View view) {
        super(view);
        textView = (TextView) view.findViewById(R.id.sortText);
      }
    }
  }
  View.OnClickListener sortListener = new View.OnClickListener() {
    @Override
    public void onClick(final View v) {
      int tag = (int) v.getTag();
      // Tapping the item that is already selected changes nothing, logs nothing and does not
      // enable the apply button.
      if (sortItemList.get(tag).isSelected()) {
        return;
      }
      // Clears every other item and selects the tapped one, so at most one item stays selected;
      // only the new choice is logged.
      for (int i = 0; i < sortItemList.size() ; i++) {
        if (i != tag) {
          sortItemList.get(i).setSelected(false);
        } else {
          AnalyticsUtils.logGAEvent("sort", "sel",sortItemList.get(i).getCode(),null);
          sortItemList.get(i).setSelected(true);
        }
      }
      // Redraws all rows so the old selection's highlight is removed; the host is then cast to
      // FilterActivity, so this fragment must live in one.
      mSortRecyclerAdapter.notifyDataSetChanged();
      System.out.println("sortItemList = " + sortItemList);
      System.out.println("initialSortItemList = " + initialSortItemList);
      ((FilterActivity) getActivity()).enableApplyButton();
    }
  };
  public String getSelectedItem(){

    // Returns null for a null or empty list, and also when no item is selected.
    if(sortItemList==null || sortItemList.size()==0) return null;

    for(int i =0 ;i<sortItemList.size() ;i++) {
      if (sortItemList.get(i).isSelected()) {
        return sortItemList.get(i).getCode();
      }
    }
    return null;
  }
  /**
   * Refills the live list with new copies of the initial items, so later clicks still leave the
   * copy untouched. If onCreateView has not run, the adapter is null and the notify call throws
   * after the list is already restored; that exception is only printed.
   */
  public void clearSort(){
      try {
        sortItemList.clear();
        for (SortItem item : initialSortItemList) {
          sortItemList.add(new SortItem(item.getCode(),item.isSelected()));
        }
        mSortRecyclerAdapter.notifyDataSetChanged();
      }catch (Exception e){
        e.printStackTrace();
      }
  }
}

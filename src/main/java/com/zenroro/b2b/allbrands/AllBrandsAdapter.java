/*
 * Backs an alphabetically sectioned brand list that supports fast-scroll jumps and text filtering.
 * The constructor copies the brands into originalList, kept for filtering, and currentList, which
 * is what is shown, then builds mapIndex from each section letter to the first position under it
 * and a sorted sections array from its keys. getView draws a letter header on a row only when that
 * row is such a first position, and a tap on a row sends its brand data out as a
 * BRAND_ITEM_CLICK_EVENT. BrandFilter replaces currentList and rebuilds the section data, and
 * getCount adds one blank row after the last brand.
 */
package com.zenroro.b2b.allbrands;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.localsearch.LocalSearch;
import com.zenroro.b2b.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AllBrandsAdapter extends ArrayAdapter implements SectionIndexer, Filterable {
    /**
     * Sorted section keys handed to the fast scroller; null after a non-blank filter.
     */
    String[] sections;
    LayoutInflater inflater;
    List<BrandListVOTranform> originalList = new ArrayList<>();
    List<BrandListVOTranform> currentList;
    /**
     * Maps a section key to the lowest position carrying that key; its values also decide which
     * rows show a header.
     */
    HashMap<String, Integer> mapIndex;
    private Filter brandFilter;


    public AllBrandsAdapter(Context context, int resource, List<BrandListVOTranform> list) {
        super(context, resource, list);

        currentList = new ArrayList<>();

        currentList.clear();
        originalList.clear();

        if (list != null) {
            currentList.addAll(list);
            originalList.addAll(list);
        }

        inflater = LayoutInflater.from(context);
        mapIndex = new LinkedHashMap<String, Integer>();

        // Walking from the end means the last put for a key comes from its smallest index. For
        // "Apple", "Avon", "Bata", "3M" this gives A→0, B→2 and #→3, and sorting yields sections
        // "#", "A", "B" because '#' comes before letters.
        for (int i = currentList.size() - 1; i >= 0; i--) {
            String brandName = currentList.get(i).getBrandName();
            String ch = brandName.substring(0, 1);
            // First character must be an alphabet
            if (Character.isDigit(ch.charAt(0)) || !Character.isLetter(ch.charAt(0))) {
                ch = "#";
            } else {
                ch = ch.toUpperCase(Locale.US);
            }

            mapIndex.put(ch, i);
        }

        Set<String> sectionLetters = mapIndex.keySet();
        ArrayList<String> sectionList = new ArrayList<>(sectionLetters);
        AppLogger.debug("sectionList", sectionList.toString());
        Collections.sort(sectionList);
        sections = new String[sectionList.size()];
        sectionList.toArray(sections);
        AppLogger.debug("mapIndex", mapIndex.toString());
        AppLogger.debug("sections", sections.toString());
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        try {
            // With the sample above, section index 0 ("#") maps to position 3. An index outside
            // the array, or a null sections array after filtering, falls back to position 0.
            return mapIndex.get(sections[sectionIndex]);
        } catch (NullPointerException ne) {
            return 0;
        } catch (ArrayIndexOutOfBoundsException aoe) {
            return 0;
        }
    }

    /**
     * Reads the section index stored on each item; positions past the end, including the extra
     * blank row, report the last item's section.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (currentList == null || currentList.isEmpty()) {
            return 0;
        }

        if (position >= currentList.size()) {
            return currentList.get(currentList.size() - 1).getSectionIndex();
        }

        if (position < 0) {
            return 0;
        }

        return currentList.get(position).getSectionIndex();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Positions below the list size are brand rows; the only other position getCount allows is
        // the trailing blank row.
        if (position < currentList.size()) {
            if (view == null) {
                // The item's view type picks between the list layout and the search layout; a
                // recycled view keeps whichever layout it was first inflated with.
                if (currentList.get(position).getViewType() == 32) {
                    view = inflater.inflate(R.layout.list_item_brands, parent, false);
                } else {
                    view = inflater.inflate(R.layout.list_item_brand_search, parent, false);
                }
            }

            LabelTextView sectionHeader = (LabelTextView) view.findViewById(R.id.label);
            TextView textView = (TextView) view.findViewById(R.id.brandsListItem);
            textView.setText(currentList.get(position).getBrandName());
            // A row gets a header only if it is the first position of some section, so in the
            // sample list "Apple" at 0 shows "A" and "Avon" at 1 shows none.
            if (mapIndex.containsValue(position)) {
                sectionHeader.setVisibility(View.VISIBLE);
                String sectionLetter = currentList.get(position).getBrandName().substring(0, 1).toUpperCase(Locale.US);
                // First character must be an alphabet
                if (!Character.isLetter(sectionLetter.charAt(0))) {
                    sectionLetter = "#";
                } else {
                    sectionLetter = sectionLetter.toUpperCase(Locale.US);
                }
                sectionHeader.setText(sectionLetter);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                float dimen = getContext().getResources().getDimension(R.dimen.all_brands_text_with_label_left_margin);
                params.setMargins((int) dimen, 0, 0, 0);
                textView.setLayoutParams(params);
            } else {
                sectionHeader.setVisibility(View.GONE);
                // If currentList's size differs from the original, unheaded rows take the smaller
                // margin; with equal sizes they keep the headed margin so names stay aligned under
                // the letters. Every branch sets the margin, so a recycled view never keeps an old
                // one.
                if (originalList.size() != currentList.size()) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    float dimen = getContext().getResources().getDimension(R.dimen.all_brands_text_without_label_left_margin);
                    params.setMargins((int) dimen, 0, 0, 0);
                    textView.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    float dimen = getContext().getResources().getDimension(R.dimen.all_brands_text_with_label_left_margin);
                    params.setMargins((int) dimen, 0, 0, 0);
                    textView.setLayoutParams(params);
                }
            }
            // The tag carries name, URL and legal names so the one shared click listener can tell
            // which brand was tapped.
            textView.setTag(new AllBrandsEvent(currentList.get(position).getBrandName(), currentList.get(position).getUrl(), currentList.get(position).getLegalBrandNames()));
            textView.setOnClickListener(listener);
        } else {
            if (view == null) {
                // With no view to reuse, the blank row borrows the last brand's view type to
                // choose its layout.
                if (currentList.get(position - 1).getViewType() == 32) {
                    view = inflater.inflate(R.layout.list_item_brands, parent, false);
                } else {
                    view = inflater.inflate(R.layout.list_item_brand_search, parent, false);
                }
            }
            LabelTextView sectionHeader = (LabelTextView) view.findViewById(R.id.label);
            TextView textView = (TextView) view.findViewById(R.id.brandsListItem);
            // The reused view's text, header and click handler are cleared so the blank row never
            // shows or opens an old brand.
            textView.setText("");
            sectionHeader.setVisibility(View.GONE);
            textView.setOnClickListener(null);
        }

        return view;
    }

    @Override
    public int getCount() {
        // One more than the brand count, giving the blank row after the last brand; an empty list
        // shows no rows at all.
        if (currentList.size() > 0) return (currentList.size() + 1);
        else return 0;
    }

    public static final String BRAND_ITEM_CLICK_EVENT = "BRAND_ITEM_CLICK_EVENT";

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The event travels under the "DATA" key, which is where BrandListActivity.onEvent
            // reads it back.
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA", (AllBrandsEvent) view.getTag());
            CoreEvent coreEvent = new CoreEvent(BRAND_ITEM_CLICK_EVENT, bundle);
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);

        }
    };

    @Override
    public Filter getFilter() {
        if (brandFilter == null) {
            brandFilter = new BrandFilter();
        }
        return brandFilter;
    }

    private class BrandFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null, empty or whitespace-only query returns originalList unchanged, with no index
            // recalculation.
            if (constraint == null || constraint.length() < 1 || constraint.toString().trim().length() == 0) {
                results.values = originalList;
                results.count = originalList.size();

                return results;
            }

            // LocalSearch always matches against the full original list, not the current filtered
            // one, so each query starts fresh.
            List<BrandListVOTranform> tempList = new LocalSearch<BrandListVOTranform>().performFilter(constraint.toString(), originalList);
            // recalculate indexes
            tempList = updateIndex(tempList);
            results.values = tempList;
            results.count = tempList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // currentList is a separate list from originalList, so clearing it here leaves the
            // source data intact even when results.values is originalList.
            currentList.clear();
            currentList.addAll((List<BrandListVOTranform>) results.values);

            // reinitialize mapIndex and sections
            mapIndex.clear();
            sections = null;
            // Sections and mapIndex are rebuilt only for a blank or null query. After a real query
            // they stay null and empty, so no headers show and section jumps go to
            // 0.
            if (constraint == null || constraint.toString().trim().length() == 0) {
                for (int i = currentList.size() - 1; i >= 0; i--) {
                    String brandName = currentList.get(i).getSectionKey();
                    // Here the key comes from getSectionKey rather than the first letter of the
                    // name, with the same end-to-start walk so each key keeps its lowest position.
                    mapIndex.put(brandName, i);
                }

                Set<String> sectionLetters = mapIndex.keySet();
                ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
                AppLogger.debug("sectionList", sectionList.toString());
                Collections.sort(sectionList);
                sections = new String[sectionList.size()];
                sectionList.toArray(sections);

                for (BrandListVOTranform vo : currentList) {
                    // Each item's section index becomes its key's position in the new sections
                    // array, which getSectionForPosition then reads.
                    vo.setSectionIndex(getSectionNumber(sections, vo.getSectionKey()));
                }

            }

            notifyDataSetChanged();
        }
    }

    /**
     * Assigns section indexes for a filtered list from the first letters of its names, leaving the
     * adapter's own mapIndex and sections alone. The indexes are set on the items themselves, and
     * the same items are returned in a new list in the same order.
     */
    private List<BrandListVOTranform> updateIndex(List<BrandListVOTranform> list) {
        List<BrandListVOTranform> tempList = new ArrayList<>();
        // a local section map, so the shared one read by getView is left untouched
        HashMap<String, Integer> mapIndex = new LinkedHashMap<String, Integer>();

        for (int i = list.size() - 1; i >= 0; i--) {
            String brandName = list.get(i).getBrandName();
            String ch1 = brandName.substring(0, 1);
            ch1 = ch1.toUpperCase(Locale.US);

            // First character must be an alphabet
            if (Character.isDigit(ch1.charAt(0)) || !Character.isLetter(ch1.charAt(0))) {
                ch1 = "#";
            } else {
                ch1 = ch1.toUpperCase(Locale.US);
            }

            mapIndex.put(ch1, i);
        }

        String[] sectionsNew = new String[mapIndex.keySet().size()];
        Set<String> sectionLetters = mapIndex.keySet();
        ArrayList<String> sectionList = new ArrayList<>(sectionLetters);
        Collections.sort(sectionList);
        sectionList.toArray(sectionsNew);

        // Buckets come from first letters but the lookup uses getSectionKey, so an item whose key
        // matches no bucket gets index 0.
        for (BrandListVOTranform vo : list) {
            vo.setSectionIndex(getSectionNumber(sectionsNew, vo.getSectionKey()));
            tempList.add(vo);
        }
        return tempList;
    }

    /**
     * Linear, case-insensitive search for the key's position, returning 0 when the key is absent;
     * for sections "#", "A", "B", key "b" gives 2 and key "Z" gives 0.
     */
    private int getSectionNumber(String[] sections, String keyForSection) {
        int arrayPosition = 0;
        for (String string : sections) {
            if (string.equalsIgnoreCase(keyForSection)) {
                return arrayPosition;
            }
            arrayPosition++;
        }
        return 0;
    }
}

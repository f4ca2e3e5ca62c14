/*
 * Keeps the filter page's selection state. onCreate reads the request and the filters from the
 * activity's intent, works on a parcel copy of the request, puts the article type category first,
 * and checks each value already in the request. Choices reach the request three ways: taps on the
 * value list through onValueClick, a FilterUpdateEvent carried by FILTER_SELECTION_EVENT while
 * resumed, and the custom price range through selectedRange, which writes its own range. After
 * each change the activity's clear and apply buttons are updated, and clearFilters resets the
 * request and every checked value.
 */
package com.zenroro.b2b.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.customprice.CustomPriceRange;
import com.zenroro.b2b.model.listing.styles.Filter;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.FilterUpdateEvent;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;
import com.zenroro.b2b.model.request.StylesListRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter page: the listing's filter categories on the left, the chosen category's values on
 * the right (delivery time and nearby stores in FilterOmniFragment, price also as a custom
 * range). Each choice edits stylesListRequest, a copy of the request the listing was opened with.
 */
public class FilterFragment extends Fragment implements EventListener, CustomPriceRange.CustomPriceRangeListener {

    /**
     * The working request that every choice edits; initialStylesRequest is never changed here and
     * tells whether the page opened with a custom price range.
     */
    public StylesListRequest stylesListRequest;
    public StylesListRequest initialStylesRequest;
    public OmniFilterResponse deliveryOptionsResponse;
    public OmniFilterResponse nearbyStoreResponse;

    /**
     * Holds the article type first when present, then the filterBy categories in their order.
     */
    private final List<FilterCategory> categories = new ArrayList<>();
    private FilterCategory articleType;
    /**
     * The category whose values show; it is null only when there are no categories, and then
     * showCategory does nothing.
     */
    private FilterCategory selectedCategory;
    private RecyclerView categoryList;
    private RecyclerView valueList;
    private View omniContainer;
    private CustomPriceRange customPriceRange;
    private FilterOmniFragment omniFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialStylesRequest = getActivity().getIntent().getParcelableExtra("STYLE_FILTER_LIST_EXTRA");
        // Edits go to the copy, so the request from the intent keeps its opening state.
        stylesListRequest = copy(initialStylesRequest);
        Filter filter = getActivity().getIntent().getParcelableExtra("STYLE_FILTER_EXTRA");
        // Without filterBy categories the page holds only the article type, if there is one.
        if (filter.getFilterBy() != null) {
            categories.addAll(filter.getFilterBy());
        }
        articleType = filter.getArticleType();
        if (articleType != null) {
            categories.add(0, articleType);
        }
        // Marks each value exactly when its request form is in the request; e.g. with colour
        // ["Red"] in filterBy, Red is checked and Blue is unchecked.
        for (FilterCategory category : categories) {
            for (FilterSubCategoryBase item : category.getList()) {
                setSelected(item, isInRequest(category, item));
            }
        }
        selectedCategory = categories.isEmpty() ? null : categories.get(0);
    }

    /**
     * A full copy through a parcel: the request's clone keeps only its filters.
     */
    private static StylesListRequest copy(StylesListRequest request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Reading would start where writing ended unless the position is reset to 0.
        parcel.setDataPosition(0);
        StylesListRequest copy = StylesListRequest.CREATOR.createFromParcel(parcel);
        // The copy is already built, so the parcel can go back to the pool.
        parcel.recycle();
        return copy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        categoryList = view.findViewById(R.id.filter_category_list);
        valueList = view.findViewById(R.id.filter_value_list);
        omniContainer = view.findViewById(R.id.filter_omni_container);
        customPriceRange = view.findViewById(R.id.custom_price_range);
        customPriceRange.addListener(this);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryList.setAdapter(new CategoryAdapter());
        valueList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first category's values show at once.
        showCategory();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("FILTER_SELECTION_EVENT", this);
        ((FilterActivity) getActivity()).enableClearButton(stylesListRequest.getFilters().isAnyFilterSelected());
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("FILTER_SELECTION_EVENT", this);
    }

    private boolean isOmni(FilterCategory category) {
        // Both the delivery time and nearby stores categories go to the omni page, not the value
        // list.
        return "delivery_time".equals(category.getFilterType()) || "nearby_stores".equals(category.getFilterType());
    }

    private boolean isPrice(FilterCategory category) {
        return "minMaxRange".equals(category.getDisplayType());
    }

    private void showCategory() {
        if (selectedCategory == null) {
            return;
        }
        // The omni page and the value list replace each other; the custom range shows only for a
        // price category.
        boolean omni = isOmni(selectedCategory);
        omniContainer.setVisibility(omni ? View.VISIBLE : View.GONE);
        valueList.setVisibility(omni ? View.GONE : View.VISIBLE);
        customPriceRange.setVisibility(isPrice(selectedCategory) ? View.VISIBLE : View.GONE);
        if (omni) {
            // The omni fragment is made once, on the first omni category; later ones update it
            // instead of replacing it.
            if (omniFragment == null) {
                omniFragment = FilterOmniFragment.newInstance(selectedCategory);
                getChildFragmentManager().beginTransaction().replace(R.id.filter_omni_container, omniFragment).commit();
            } else {
                omniFragment.updateView(selectedCategory);
            }
        } else {
            // A new adapter is made for each shown category; its taps go to onValueClick.
            valueList.setAdapter(new FilterDefaultAdapter(getContext(), selectedCategory, "", this::onValueClick));
            if (isPrice(selectedCategory)) {
                showCustomPriceRange();
            }
        }
    }

    /**
     * The custom range spans the category's lowest to highest price; a custom range already in the
     * request is where its handles start.
     */
    private void showCustomPriceRange() {
        // from starts at MAX_VALUE so any minimum lowers it; e.g. ranges 0-499, 500-999 and
        // 1000-1999 give 0 to 1999. An empty category keeps MAX_VALUE and is shown as 0 to 0.
        int from = Integer.MAX_VALUE;
        int to = 0;
        for (FilterSubCategoryBase item : selectedCategory.getList()) {
            // Each value of a price category must be a FilterItem for this cast.
            from = Math.min(from, ((FilterItem) item).getMin());
            to = Math.max(to, ((FilterItem) item).getMax());
        }
        customPriceRange.setValue(from == Integer.MAX_VALUE ? 0 : from, to);
        List price = stylesListRequest.getFilters().getFilterBy().get(selectedCategory.getFilterType());
        // Only a request flagged as custom with a stored range moves the handles. The first
        // range's min and max are parsed as ints, and the third argument says whether the page
        // opened with a custom range.
        if (stylesListRequest.isCustomPriceFilterApplied() && price != null && !price.isEmpty()) {
            PriceRangeString range = (PriceRangeString) price.get(0);
            customPriceRange.previouslySelectedFilter(Integer.parseInt(range.getMin()), Integer.parseInt(range.getMax()), initialStylesRequest.isCustomPriceFilterApplied());
        }
        customPriceRange.setCustomFilterEnabled(true);
    }

    private void onValueClick(View view) {
        // The box's tag finds the value; -1, an unknown tag, ignores the tap.
        int position = selectedCategory.getPositionForValue((String) view.getTag());
        if (position != -1) {
            FilterSubCategoryBase item = selectedCategory.getList().get(position);
            // A check box toggles before its click listener runs, so this is the new state.
            boolean isChecked = ((CheckBox) view).isChecked();
            setSelected(item, isChecked);
            // A preset price drops the custom range: the flag is cleared and its whole entry
            // removed, so updateRequest starts a fresh list for the preset.
            if (isPrice(selectedCategory) && stylesListRequest.isCustomPriceFilterApplied()) {
                stylesListRequest.setCustomPriceFilterApplied(false);
                stylesListRequest.getFilters().getFilterBy().remove(selectedCategory.getFilterType());
            }
            updateRequest(selectedCategory, item, isChecked);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Expects a CoreEvent with a bundle; only a FilterUpdateEvent under DATA changes the
        // request.
        Parcelable data = ((CoreEvent) event).getmExtra().getParcelable("DATA");
        if (data instanceof FilterUpdateEvent) {
            FilterUpdateEvent update = (FilterUpdateEvent) data;
            updateRequest(update.getMainFilter(), update.getSubFilter(), update.isStatus());
        }
    }

    @Override
    public void selectedRange(int from, int to, boolean updateLabel) {
        // Without updateLabel the request is left as it is and only Apply is turned off.
        if (!updateLabel) {
            ((FilterActivity) getActivity()).enableApplyButton(false);
            return;
        }
        // A custom range replaces every preset range: all are unchecked and the list is redrawn.
        for (FilterSubCategoryBase item : selectedCategory.getList()) {
            setSelected(item, false);
        }
        valueList.getAdapter().notifyDataSetChanged();
        List<PriceRangeString> range = new ArrayList<>();
        range.add(new PriceRangeString(String.valueOf(from), String.valueOf(to)));
        // put replaces the category's whole list, e.g. 300 to 1200 leaves just [("300", "1200")].
        stylesListRequest.getFilters().getFilterBy().put(selectedCategory.getFilterType(), range);
        stylesListRequest.setCustomPriceFilterApplied(true);
        ((FilterActivity) getActivity()).enableClearButton(true);
        ((FilterActivity) getActivity()).enableApplyButton(true);
    }

    /**
     * Adds or removes one value in the request: an article type, a price range, a promotion or a
     * plain value under its category's filter type.
     */
    private void updateRequest(FilterCategory category, FilterSubCategoryBase item, boolean selected) {
        // This is the same form isInRequest looks for, so the selection flags and the request
        // agree.
        Object value = getRequestValue(category, item);
        List values;
        // Article type values go to their own list in the request, which is never dropped, only
        // emptied.
        if (isArticleType(category)) {
            values = stylesListRequest.getFilters().getArticleType();
        } else {
            values = stylesListRequest.getFilters().getFilterBy().get(category.getFilterType());
            // The first choice in a category creates its list in filterBy.
            if (values == null) {
                values = new ArrayList();
                stylesListRequest.getFilters().getFilterBy().put(category.getFilterType(), values);
            }
        }
        if (selected) {
            // A value already present is not added twice.
            if (!values.contains(value)) {
                values.add(value);
            }
        } else {
            values.remove(value);
            // An emptied filterBy entry is removed, so the map holds only categories with choices.
            if (values.isEmpty() && !isArticleType(category)) {
                stylesListRequest.getFilters().getFilterBy().remove(category.getFilterType());
            }
        }
        ((FilterActivity) getActivity()).enableClearButton(stylesListRequest.getFilters().isAnyFilterSelected());
        ((FilterActivity) getActivity()).enableApplyButton();
    }

    private boolean isArticleType(FilterCategory category) {
        // Matched by filter type; a category without one is never the article type.
        return articleType != null && category.getFilterType() != null && category.getFilterType().equals(articleType.getFilterType());
    }

    private Object getRequestValue(FilterCategory category, FilterSubCategoryBase item) {
        // Promotions are checked first, since only the other values are cast to FilterItem.
        if (item instanceof PromotionFilterSubCategory) {
            return new PromotionFilter(((PromotionFilterSubCategory) item).getValue());
        }
        FilterItem filterItem = (FilterItem) item;
        if (isPrice(category)) {
            return new PriceRangeString(String.valueOf(filterItem.getMin()), String.valueOf(filterItem.getMax()));
        }
        return filterItem.getValue();
    }

    private boolean isInRequest(FilterCategory category, FilterSubCategoryBase item) {
        List values = isArticleType(category) ? stylesListRequest.getFilters().getArticleType()
                : stylesListRequest.getFilters().getFilterBy().get(category.getFilterType());
        // No list for the category means nothing is selected.
        return values != null && values.contains(getRequestValue(category, item));
    }

    private static void setSelected(FilterSubCategoryBase item, boolean selected) {
        // Other value kinds are left as they are.
        if (item instanceof FilterItem) {
            ((FilterItem) item).setSelected(selected);
        } else if (item instanceof PromotionFilterSubCategory) {
            ((PromotionFilterSubCategory) item).setSelected(selected);
        }
    }

    /**
     * Unselects every value and the custom range; the delivery and store lists load again.
     */
    public void clearFilters() {
        // Besides the filters, the new arrivals, on sale and custom price flags are reset.
        stylesListRequest.getFilters().getFilterBy().clear();
        stylesListRequest.getFilters().getArticleType().clear();
        stylesListRequest.getFilters().setNewArrivals(false);
        stylesListRequest.getFilters().setOnSale(false);
        stylesListRequest.setCustomPriceFilterApplied(false);
        for (FilterCategory category : categories) {
            for (FilterSubCategoryBase item : category.getList()) {
                setSelected(item, false);
            }
        }
        // There is no adapter yet when only the omni page has been shown.
        if (valueList.getAdapter() != null) {
            valueList.getAdapter().notifyDataSetChanged();
        }
        customPriceRange.resetOnClearAll();
        customPriceRange.onClearAll();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLEAR_ALL", null));
        ((FilterActivity) getActivity()).showProgress(false);
    }

    /**
     * The category names; the chosen one is marked selected.
     */
    private final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, as RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_category_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FilterCategory category = categories.get(position);
            ((TextView) holder.itemView).setText(category.getDisplayName());
            // Compared by identity with the chosen category.
            holder.itemView.setSelected(category == selectedCategory);
            // A tap makes this category current, redraws every row to move the mark, and shows its
            // values.
            holder.itemView.setOnClickListener(v -> {
                selectedCategory = category;
                notifyDataSetChanged();
                showCategory();
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}

/*
 * Drives one filter tab that lists either delivery-time options or nearby stores for a pincode,
 * picking the mode from the filter type of its FilterCategory. onCreate takes the pincode from the
 * parent FilterFragment's shared stylesListRequest. onStart falls back to the last saved pin,
 * builds the distance spinner, writes a PinCodeRequest back into that request and registers for
 * CLEAR_ALL. onResume fetches options unless isUpdatedResponse says the current pin already has a
 * response. Each API callback caches the body on the parent, copies its data into the category
 * list through makeCategoryModel and redraws through updateView. Checkbox taps are broadcast as
 * FILTER_SELECTION_EVENT.
 */
package com.zenroro.b2b.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.zenroro.b2b.R;
import com.zenroro.b2b.SearchSuggestionsActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterUpdateEvent;
import com.zenroro.b2b.model.listing.styles.OmniFilterResponse;
import com.zenroro.b2b.model.request.PinCodeRequest;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AppLogger;
import com.zenroro.b2b.utils.ImageRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FilterOmniFragment#newInstance(FilterCategory)} factory method to
 * create an instance of this fragment.
 */
public class FilterOmniFragment extends Fragment implements EventListener {

    /**
     * Bundle key that newInstance writes the category under and onCreate reads it back from, so
     * both must use this constant.
     */
    private static final String ARG_FILTER_CATEGORY = "param1";
    /**
     * Read from the "SIZE_COUNT" argument with a default of 0, so it stays 0 unless the caller
     * adds that key; 0 is one of the two conditions for showing the size nudge.
     */
    private int sizeItemSelectedCount;

    private SearchView pincodeText;
    private RecyclerView mRecyclerView;
    private LinearLayout storeDistanceLayout;
    private AppCompatSpinner storeDistanceSpinner;
    /**
     * Labels from the store_distance_list resource; the number before the first space becomes the
     * store radius, and a stored radius is mapped back to a label by exact text match.
     */
    private List<String> storeDistanceArray;

    /**
     * Current pincode; null means none is known yet, which makes updateRequest a no-op, and null
     * or empty makes getUpdatedResponse clear the list.
     */
    private String pincode;
    private RelativeLayout errorTextView;
    private LinearLayout noDeliveryError;
    private ImageView noDeliveryOptionImage;
    private FrameLayout progressLayout;
    private ConstraintLayout message;
    /**
     * Tags the SearchSuggestionsActivity launch so onActivityResult ignores results from any other
     * request.
     */
    private final int REQUEST_CODE = 1002;
    /**
     * True once a response, or the parse-failure fallback, is stored for the current pincode;
     * onResume skips the fetch while it is true, and updateView shows the empty view only when it
     * is true. It is reset on a category type change, a spinner change and in onCreate.
     */
    private boolean isUpdatedResponse = false;

    /**
     * Its filter type chooses delivery or store mode, and makeCategoryModel replaces its list with
     * each fetched response.
     */
    public FilterCategory filterCategory;
    private FilterDefaultAdapter mAdapter;
    /**
     * Owner of the shared stylesListRequest and of the cached delivery and store responses; set to
     * null in onDestroy, which is why the callbacks check it.
     */
    private FilterFragment parentFragment;

    public FilterOmniFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param filterCategory Parameter 1.
     * @return A new instance of fragment FilterOmniFragment.
     */
    public static FilterOmniFragment newInstance(FilterCategory filterCategory) {
        FilterOmniFragment fragment = new FilterOmniFragment();
        Bundle args = new Bundle();
        // The category is stored as a Parcelable, so onCreate receives it rebuilt from the
        // arguments.
        args.putParcelable(ARG_FILTER_CATEGORY, filterCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments filterCategory stays null, and isDeliveryTime dereferences it just
        // below.
        if (getArguments() != null) {
            filterCategory = getArguments().getParcelable(ARG_FILTER_CATEGORY);

        }
        try {
            // If the cast throws, the exception is only logged and parentFragment keeps its
            // previous value.
            parentFragment = (FilterFragment) getParentFragment();
        } catch (Exception e) {

            AppLogger.error("FilterDefFrag", "Listener exception ");
        }
        // Seeds the pincode from the part of the shared request that matches this tab's mode, so
        // switching tabs keeps each mode's own pin.
        if (isDeliveryTime()) {
            if(parentFragment.stylesListRequest.getDeliveryOptionsRequest()!=null) {
                pincode = parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode();
            }
        } else {
            if(parentFragment.stylesListRequest.getStoreRequest()!=null) {
                pincode = parentFragment.stylesListRequest.getStoreRequest().getPincode();
            }
        }
        // Arrays.asList returns a fixed-size view of the resource array; it is only read and
        // indexed afterwards.
        storeDistanceArray = Arrays.asList(getResources().getStringArray(R.array.store_distance_list));
        // Starts out false so the first onResume fetches.
        isUpdatedResponse = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_filter_omni, container, false);
        pincodeText = (SearchView) view.findViewById(R.id.pincode_edittext);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.omni_recycler);
        storeDistanceLayout = (LinearLayout) view.findViewById(R.id.storesDistanceLayout);
        storeDistanceSpinner = (AppCompatSpinner) view.findViewById(R.id.distanceSpinner);
        progressLayout = (FrameLayout) view.findViewById(R.id.progressFrame);
        errorTextView = (RelativeLayout) view.findViewById(R.id.omni_error);
        TextView emoji = view.findViewById(R.id.emoji);
        emoji.setText("\ud83d\ude1e");
        noDeliveryError = view.findViewById(R.id.no_delivery_option_container);
        noDeliveryOptionImage = view.findViewById(R.id.no_delivery_option_image);
        message = view.findViewById(R.id.size_nudge_zenroro);
        // Reads the arguments a second time, now for the selected-size count used by the nudge.
        sizeItemSelectedCount = getArguments().getInt("SIZE_COUNT", 0);
        displaySizeSelectionMessage();
        // Taps land on a mask view over the SearchView, so the pin is always chosen in
        // SearchSuggestionsActivity and never typed into the SearchView itself.
        view.findViewById(R.id.pincode_view_mask).setOnClickListener(v -> onPincodeViewClick());
        // Restyles the text view nested inside the SearchView, since SearchView does not expose it
        // directly.
        changeSearchViewTextColor(pincodeText);
        ImageRepository.loadImage(getContext(), R.drawable.no_deliver_options, noDeliveryOptionImage, this.getClass().getSimpleName(), false);
        return view;
    }

    private void displaySizeSelectionMessage() {
        // This method only ever shows the nudge; it is hidden by the delivery branch of
        // getUpdatedResponse.
        if(sizeItemSelectedCount==0 && !AppFirebaseManager.getInstance().getIsOneSize()){
            message.setVisibility(View.VISIBLE);
        }
    }

    private void onPincodeViewClick() {
        Intent intent = new Intent(getActivity(), SearchSuggestionsActivity.class);
        // Sends the current query under "PIN_CODE", the same key that onActivityResult reads back.
        intent.putExtra("PIN_CODE", pincodeText.getQuery().toString());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed result for this fragment's own request code.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String newPincode = data.getStringExtra("PIN_CODE");


            // A null pin means nothing was chosen, and getActivity() is null once the fragment has
            // been detached, so both cases are ignored.
            if (newPincode != null && getActivity()!=null) {

                // Saves the pin as the recent pin, which onStart and updateView(FilterCategory)
                // fall back to when the request has none.
                APPNucleus.getAppPreferences().put("PREF_KEY_RECENT_PIN", newPincode);
                // Picking the same pin again, for example "560001" to "560001", sets the flag so
                // onResume skips the refetch; a different pin leaves it false and onResume
                // fetches.
                isUpdatedResponse = (pincode != null && pincode.equals(newPincode));
                pincode = newPincode;

                updateRequest();
            }
        }

    }

    /**
     * Writes the pincode into the shared request used by the API calls. Delivery mode always
     * replaces its request. Store mode takes the radius from the spinner when it has a selection;
     * otherwise it replaces the request only if none exists or its pin differs, using a 10 km
     * default, and so keeps the radius of a matching existing request.
     */
    private void updateRequest() {
        if (pincode == null)
            return;
        if (isDeliveryTime()) {
            parentFragment.stylesListRequest.setDeliveryOptionsRequest(new PinCodeRequest(pincode));
        } else {
            // getSelectedItemPosition returns -1 when nothing is selected, which sends the call to
            // the default branch.
            if (storeDistanceSpinner != null && storeDistanceSpinner.getSelectedItemPosition() >= 0) {
                parentFragment.stylesListRequest.setStoreRequest(new PinCodeRequest(pincode, getRadiusFromSpinnerString(storeDistanceArray.get(storeDistanceSpinner.getSelectedItemPosition())), "km"));
            } else if (parentFragment.stylesListRequest.getStoreRequest() == null || !parentFragment.stylesListRequest.getStoreRequest().getPincode().equals(pincode)) {
                parentFragment.stylesListRequest.setStoreRequest(new PinCodeRequest(pincode, 10, "km"));
            }
        }
    }

    /**
     * Takes the leading number of a label such as "25 kms", giving 25. A null label or one without
     * a space gives 10, and Integer.parseInt throws NumberFormatException if the first token is
     * not numeric.
     */
    private int getRadiusFromSpinnerString(String distanceString) {
        if (distanceString == null)
            return 10;
        String[] spittedString = distanceString.split(" ");
        if (spittedString.length < 2)
            return 10;
        return Integer.parseInt(spittedString[0]);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The saved pin is used only when onCreate found no pin in the request; the second lookup
        // repeats the first but with a "" default.
        if (APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", null) != null && pincode == null)
            pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");

        // Must run before updateRequest, because it restores the spinner selection from the
        // existing store request and updateRequest then reads its radius from that selection.
        updateStoreDistanceLayout();
        updateRequest();
        // Registered here and removed in onStop, so CLEAR_ALL reaches the fragment only while it
        // is started.
        APPNucleus.getmDispatcher().addEventListener("CLEAR_ALL", this);
    }

    /**
     * Walks the view tree depth first and restyles every TextView it reaches, while ViewGroups are
     * only recursed into. In a SearchView this reaches the query text, which gets white text, a
     * hint colour and zero padding.
     */
    private void changeSearchViewTextColor(View view) {
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                // The one-argument setTextAppearance exists only from API 23, so older devices use
                // the Context overload.
                if(Build.VERSION.SDK_INT < 23) {
                    textView.setTextAppearance(getActivity(), R.style.avenir_roman_14);
                } else {
                    textView.setTextAppearance(R.style.avenir_roman_14);
                }
                textView.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.search_hint, null));
                view.setPadding(0, 0, 0, 0);
                return;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewgroup = (ViewGroup) view;
                for (int i = 0; i < viewgroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewgroup.getChildAt(i));
                }
            }
        }
    }

    @Override
    public void onStop() {
        APPNucleus.getmDispatcher().removeEventListener("CLEAR_ALL", this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the pin without submitting the query, because the false argument suppresses
        // submission.
        pincodeText.setQuery(pincode, false);
        // Fetches only when the current non-empty pin has no stored response yet.
        if (!isUpdatedResponse && pincode != null && !pincode.isEmpty()) {
            getUpdatedResponse();
        }
    }

    /**
     * When true, shows the empty view for the current mode and hides the other one; when false,
     * hides both.
     */
    private void noResult(boolean flag) {
        if (flag) {
            if (isDeliveryTime()) {
                noDeliveryError.setVisibility(View.VISIBLE);
                errorTextView.setVisibility(View.GONE);
            } else {
                errorTextView.setVisibility(View.VISIBLE);
                noDeliveryError.setVisibility(View.GONE);
            }
        } else {
            errorTextView.setVisibility(View.GONE);
            noDeliveryError.setVisibility(View.GONE);
        }
    }

    /**
     * With no pin, clears the list and stops. Otherwise it shows progress and sends the shared
     * request to the endpoint for this mode, and each callback caches the body on the parent,
     * rebuilds the list and redraws. A JsonSyntaxException is handled as a successful empty
     * response, which leaves an empty list and shows the empty view. Other errors rebuild from
     * whatever response the parent already had, without setting isUpdatedResponse.
     */
    private void getUpdatedResponse() {
        if (pincode == null || pincode.isEmpty()) {
            noResult(false);
            if (mAdapter != null) {
                mRecyclerView.setAdapter(null);
                mAdapter = null;
            }
            return;
        }
        noResult(false);
        showProgress(true);
        if (isDeliveryTime()) {
            // The size nudge is hidden while showing delivery options and may be shown again in
            // store mode.
            message.setVisibility(View.GONE);
            APPNucleus.getUiAPIClient().deliveryOptionsDetails(parentFragment.stylesListRequest).enqueue(new Callback<OmniFilterResponse>() {
                @Override
                public void onResponse(Call<OmniFilterResponse> call, Response<OmniFilterResponse> response) {
                    showProgress(false);
                    if (response.isSuccessful() ) {
                        if (parentFragment != null) {
                            parentFragment.deliveryOptionsResponse = response.body();
                            isUpdatedResponse = true;
                            // Refreshes the hint and hides the spinner after a successful delivery
                            // fetch; the store branch does not call this.
                            updateStoreDistanceLayout();
                            makeCategoryModel();
                            updateView();
                        }
                    } else {
                        AppLogger.error(getClass().getSimpleName(), "delivery options error" + response.message());

                        if (parentFragment != null) {
                            makeCategoryModel();
                            updateView();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OmniFilterResponse> call, Throwable t) {
                    showProgress(false);
                    if (t != null && t instanceof JsonSyntaxException) {
                        if (parentFragment != null) {
                            parentFragment.deliveryOptionsResponse = new OmniFilterResponse();
                            parentFragment.deliveryOptionsResponse.status = true;
                            parentFragment.deliveryOptionsResponse.data = new ArrayList<>();
                            isUpdatedResponse = true;
                            updateStoreDistanceLayout();
                            makeCategoryModel();
                            updateView();
                        }
                    } else {
                        AppLogger.error(getClass().getSimpleName(), "delivery options failed");

                        if (parentFragment != null) {
                            makeCategoryModel();
                            updateView();
                        }
                    }
                }
            });
        } else {
            displaySizeSelectionMessage();
            APPNucleus.getUiAPIClient().nearbyStoreDetails(parentFragment.stylesListRequest).enqueue(new Callback<OmniFilterResponse>() {
                @Override
                public void onResponse(Call<OmniFilterResponse> call, Response<OmniFilterResponse> response) {
                    showProgress(false);
                    if (response.isSuccessful()) {
                        if (parentFragment != null) {
                            parentFragment.nearbyStoreResponse = response.body();
                            isUpdatedResponse = true;
                            makeCategoryModel();
                            updateView();
                        }
                    } else {
                        AppLogger.error(getClass().getSimpleName(), "nearby options error" + response.message());

                        if (parentFragment != null) {
                            makeCategoryModel();
                            updateView();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OmniFilterResponse> call, Throwable t) {
                    showProgress(false);
                    if (t != null && t instanceof JsonSyntaxException) {
                        if (parentFragment != null) {
                            parentFragment.nearbyStoreResponse = new OmniFilterResponse();
                            parentFragment.nearbyStoreResponse.status = true;
                            parentFragment.nearbyStoreResponse.data = new ArrayList<>();
                            isUpdatedResponse = true;
                            makeCategoryModel();
                            updateView();
                        }
                    } else {
                        AppLogger.error(getClass().getSimpleName(), "nearby options failed");

                        if (parentFragment != null) {
                            makeCategoryModel();
                            updateView();
                        }
                    }
                }
            });
        }

    }

    private boolean isDeliveryTime() {
        // Only the exact type "delivery_time" selects delivery mode; any other type is treated as
        // nearby stores.
        return filterCategory.getFilterType().equals("delivery_time");
    }

    /**
     * Keeps the adapter and swaps its data when the filter type is unchanged; otherwise it builds
     * a new adapter. Its click handler finds the item by the value held in the view's tag, flips
     * the selection, dispatches the change with the new state and only then stores that state on
     * the item.
     */
    private void updateView() {
        pincodeText.setQuery(pincode, false);
        if (mAdapter != null && mAdapter.getFilterType().equals(filterCategory.getFilterType()))
            mAdapter.updateDataSource(filterCategory, "");
        else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            mAdapter = new FilterDefaultAdapter(getActivity(), filterCategory, "", view -> {
                int position = filterCategory.getPositionForValue((String) view.getTag());
                if (position != -1) {
                    FilterItem filterItem = (FilterItem) filterCategory.getList().get(position);
                    boolean isChecked = !filterItem.isSelected();
                    ((CheckBox) view).setChecked(isChecked);
                    updateFilterRequest(filterCategory, filterItem, isChecked);

                    filterItem.setSelected(isChecked);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
        // Shows the empty view only when a pin is set and a response has arrived for it, so an
        // empty list before the first fetch finishes shows no error.
        if ((filterCategory == null || filterCategory.getList().size() == 0) && pincode != null && !pincode.isEmpty() && isUpdatedResponse) {
            noResult(true);
        } else
            noResult(false);
    }

    /**
     * Copies the cached response data into a new list on the category; if no response or data is
     * cached, the category keeps its current list.
     */
    private void makeCategoryModel() {
        if (parentFragment == null)
            return;
        if (isDeliveryTime()) {
            if (parentFragment.deliveryOptionsResponse != null && parentFragment.deliveryOptionsResponse.data != null)
                filterCategory.setList(new ArrayList<>(parentFragment.deliveryOptionsResponse.data));
        } else {
            if (parentFragment.nearbyStoreResponse != null && parentFragment.nearbyStoreResponse.data != null)
                filterCategory.setList(new ArrayList<>(parentFragment.nearbyStoreResponse.data));
        }
    }

    /**
     * Called with a fresh category. If the type is unchanged, it rebuilds from the cached response
     * without a network call. If the type changed, it resets the flag and takes the pin from the
     * matching part of the request, or else from the recent pin with a "" default. An empty pin
     * passes updateRequest's null check and is written into the request, and getUpdatedResponse
     * then clears the list.
     */
    public void updateView(FilterCategory filterCategory) {
        if (this.filterCategory.getFilterType().equals(filterCategory.getFilterType())) {
            this.filterCategory = filterCategory;
            makeCategoryModel();
            updateView();
        } else {
            isUpdatedResponse = false;
            this.filterCategory = filterCategory;
            if (isDeliveryTime()) {
                // getting pincode
                if(parentFragment.stylesListRequest.getDeliveryOptionsRequest()!=null && parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode()!=null)
                    pincode = parentFragment.stylesListRequest.getDeliveryOptionsRequest().getPincode();
                else
                    pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
            } else {
                // getting pincode
                if(parentFragment.stylesListRequest.getStoreRequest()!=null && parentFragment.stylesListRequest.getStoreRequest().getPincode()!=null)
                    pincode = parentFragment.stylesListRequest.getStoreRequest().getPincode();
                else
                    pincode = APPNucleus.getAppPreferences().getString("PREF_KEY_RECENT_PIN", "");
            }
            updateStoreDistanceLayout();
            updateRequest();

            getUpdatedResponse();
        }

    }

    /**
     * Delivery mode hides the spinner. Store mode builds a new spinner adapter, restores the
     * selection with the listener removed and then attaches a listener that resets
     * isUpdatedResponse, updates the request and refetches whenever the user picks a distance.
     */
    private void updateStoreDistanceLayout() {
        if (isDeliveryTime()) {
            storeDistanceLayout.setVisibility(View.GONE);
            pincodeText.setQueryHint(getResources().getString(R.string.pincode_hint));
        } else {
            pincodeText.setQueryHint(getResources().getString(R.string.enter_pincode_text));
            storeDistanceLayout.setVisibility(View.VISIBLE);
            StoreDistanceAdapter storeDistanceAdapter = new StoreDistanceAdapter(getContext(), storeDistanceArray);
            storeDistanceSpinner.setAdapter(storeDistanceAdapter);
            storeDistanceSpinner.setOnItemSelectedListener(null);
            if (parentFragment.stylesListRequest.getStoreRequest() != null) {
                int index = parentFragment.stylesListRequest.getStoreRequest().getRadius();

                // A radius of 1 becomes "1 km" and 5 becomes "5 kms"; the text must match an array
                // label exactly, or indexOf returns -1.
                String selection = index == 1 ? (index + " km") : (index + " kms");
                storeDistanceSpinner.setSelection(storeDistanceArray.indexOf(selection));
            } else {
                // Without a store request, the fourth label is preselected.
                storeDistanceSpinner.setSelection(3);
            }
            storeDistanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    isUpdatedResponse = false;
                    updateRequest();
                    getUpdatedResponse();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        pincodeText.setQuery(pincode, false);
    }

    /**
     * Progress and list are shown alternately, never together.
     */
    private void showProgress(boolean bool) {
        if (bool) {
            mRecyclerView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive after this see null and skip their updates.
        parentFragment = null;


    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "CLEAR_ALL": {
                // Refetches with the current request, then resets the size count so the nudge can
                // appear again.
                getUpdatedResponse();
                sizeItemSelectedCount = 0;
                displaySizeSelectionMessage();
                break;
            }
        }
    }

    /**
     * Packs the category, the item and the new checked state into a FilterUpdateEvent under "DATA"
     * and dispatches it app-wide as FILTER_SELECTION_EVENT.
     */
    private void updateFilterRequest(FilterCategory filterCategory, FilterItem filterItem, boolean isChecked){


        Bundle bundle = new Bundle();
        FilterUpdateEvent filterUpdateEvent = new FilterUpdateEvent(filterCategory, filterItem, isChecked);
        bundle.putParcelable("DATA", filterUpdateEvent);
        CoreEvent event = new CoreEvent("FILTER_SELECTION_EVENT", bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    /**
     * Spinner adapter for the distance labels. The closed view is inflated fresh on every call,
     * while dropdown rows reuse convertView and assume its root is a TextView.
     */
    public class StoreDistanceAdapter extends ArrayAdapter<String> {

        private Context context;
        private List<String> list = new ArrayList<>();

        private boolean isGenderSelect = false;

        public StoreDistanceAdapter(Context context, List<String> list) {
            super(context, R.layout.adapter_filter_distance_spinner_dropdown, list);

            this.context = context;
            this.list = list;
            // A list that contains a "Select" label makes every closed view colour its divider
            // line.
            if (list.contains("Select"))
                isGenderSelect = true;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Prefers the activity context and falls back to the constructor context when the
                // fragment is detached.
                LayoutInflater layoutInflater = LayoutInflater.from(getActivity() != null ? getActivity() : context);
                convertView = layoutInflater.inflate(R.layout.adapter_filter_distance_spinner_dropdown, parent, false);
            }

            TextView createdDate = (TextView) convertView;
            String content = getItem(position);

            createdDate.setText(content);

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return this.getCustomView(position, convertView, parent);
        }

        private View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity() != null ? getActivity() : context);

            View v = layoutInflater.inflate(R.layout.adapter_filter_distance_spinner, parent, false);
            TextView createdDate = v.findViewById(R.id.text1);
            View viewLine = v.findViewById(R.id.view_line);
            if (isGenderSelect) {
                viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.filter_grey));
            }
            createdDate.setText(list.get(position));
            return v;
        }
    }


}

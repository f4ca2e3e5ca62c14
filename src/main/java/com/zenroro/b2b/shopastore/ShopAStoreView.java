/*
 * Shows a map of store markers above a bottom sheet holding the store list, and keeps the two in
 * step. A caller passes the store list to drawMarkers; if the map is not ready yet, the list is
 * held until onMapReady draws it. Each marker is stored at the same index as its store's row, so
 * tapping a marker can scroll the list to that row and raise the marker above the others.
 * resetViewAttr sizes the sheet's peek height, the sheet itself and the map container from the
 * item count. Back, search and brand-search taps are only turned into dispatcher events for other
 * code to handle.
 */
package com.zenroro.b2b.shopastore;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;

import java.util.List;

/**
 * Both map callbacks (map ready and marker click) are handled here, so the map registers this
 * object as its listener.
 */
public class ShopAStoreView extends ProgressView<RecyclerView> implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    public static final String SEARCH_CLICK_EVENT = "SEARCH_CLICK_EVENT";
    public static final String BRAND_SEARCH_CLICK_EVENT = "BRAND_SEARCH_CLICK_EVENT";
    /**
     * Null until onMapReady runs; isMapReady checks this field.
     */
    public GoogleMap map;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Parallel to the last list drawn on the map: markers[i] belongs to row i, which is how
     * getMarkerPosition maps a tapped marker back to a list row.
     */
    private Marker[] markers;
    /**
     * Box around every store of the last non-empty list drawn on the map, used to fit the camera
     * to all markers.
     */
    public LatLngBounds bounds;
    /**
     * Holds a list passed to drawMarkers before the map existed, so onMapReady can draw it later.
     */
    private List<StoreVOTransform> stores;
    @BindView(R.id.store_list)
    public RecyclerView recyclerView;
    @BindView(R.id.tool_bar_back_button)
    public ImageView backButton;
    @BindView(R.id.store_count)
    public AppCompatTextView storeCount;
    @BindView(R.id.linear_layout_bottom_sheet)
    public RelativeLayout cardView;
    @BindView(R.id.search_input)
    public TextView searchInput;
    @BindView(R.id.brand_search_input)
    public AppCompatTextView brandSearchInput;
    @BindView(R.id.shop_a_store_chip_container)
    protected LinearLayout chipContainer;
    @BindView(R.id.content_main)
    protected RelativeLayout mapContainer;
    /**
     * Rising counter for marker z-order, reset to 0 when markers are redrawn.
     */
    private int zIndex = 0;

    @OnClick(R.id.store_count)
    void onCountClick() {
        // Any state other than expanded, such as collapsed or being dragged, leads to expanded, so
        // a tap always moves the sheet.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick(R.id.tool_bar_back_button)
    void onBackClick() {
        CoreEvent event = new CoreEvent("CLOSE_EVENT", null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick(R.id.search_input)
    void onSearchClick() {
        CoreEvent event = new CoreEvent(SEARCH_CLICK_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @OnClick(R.id.brand_search_input)
    void onBrandSearchClick() {
        CoreEvent event = new CoreEvent(BRAND_SEARCH_CLICK_EVENT, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    @Override
    public RecyclerView getContentView() {
        return recyclerView;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        LinearLayoutManager llm = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(llm);
        bottomSheetBehavior = BottomSheetBehavior.from(cardView);
        chipContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // i is the new left edge and i4 the old left edge, so the chip layout is checked
                // again only when the container's left edge moves.
                if (i4 != i) {
                    updateChips();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging leaves the sheet alone; once the list stops or is flung, the sheet
                // opens fully to show more rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // The location layer is turned on only when fine or coarse location is already granted;
        // the catch covers the SecurityException the map throws when permission is missing at call
        // time.
        if (ActivityCompat.checkSelfPermission(view.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(view.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                map.setMyLocationEnabled(true);
            } catch (SecurityException ignored) {
                ignored.printStackTrace();
            }
        }
        map.setOnMarkerClickListener(this);
        // Top and bottom padding keep map controls and fitted markers clear of the screen edges.
        map.setPadding(0, (int) view.getResources().getDimension(R.dimen.padding_32), 0, (int) view.getResources().getDimension(R.dimen.padding_32));
        if (bounds != null) {
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int) view.getResources().getDimension(R.dimen.padding_32));
            map.animateCamera(cu);
        }
        // Draws a list that arrived before the map was ready; drawMarkers fits the camera again
        // once the markers exist.
        if (stores != null) {
            drawMarkers(stores);
        }
    }

    /**
     * Zooms to level 15 on the store and gives its marker a z-index above every other marker:
     * after two taps the second marker has 2 and the first 1, so the latest tap is drawn on top.
     */
    public void moveToMarker(int pos, LatLng position) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
        markers[pos].setZIndex(++zIndex);
    }

    public void drawMarkers(List<StoreVOTransform> stores) {
        if (isMapReady()) {
            // An empty list only shrinks the sheet's peek height to the header height; the markers
            // and bounds already on the map stay as they are.
            if (stores.size() < 1) {
                resetPeekHeight(stores.size());
                return;
            }
            zIndex = 0;
            markers = new Marker[stores.size()];
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            MarkerOptions options;
            int i = 0;
            // Removes the previous list's markers so only the new stores are shown.
            map.clear();
            for (StoreVOTransform storeVOTransform : stores) {
                options = new MarkerOptions()
                        .position(storeVOTransform.getLocation())
                        .icon(storeVOTransform.balloonColor)
                        .zIndex(zIndex)
                        .snippet(storeVOTransform.getInfo());
                // Storing at index i keeps each marker aligned with its row in the list.
                markers[i] = map.addMarker(options);
                i++;
                builder.include(storeVOTransform.getLocation());
            }
            bounds = builder.build();
            reDrawBounds(stores.size());

        } else {
            this.stores = stores;
        }
    }

    private boolean isMapReady() {
        return map != null;
    }

    /**
     * Collapses the sheet before moving the camera so the map is mostly visible while it fits all
     * markers; any exception from the camera move is dropped, leaving the markers drawn where they
     * are.
     */
    private void reDrawBounds(int n) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int) view.getResources().getDimension(R.dimen.padding_32));
        try {
            map.animateCamera(cu);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        markers = null;
        // Listeners are removed before the base class tears down the view, and the markers array
        // is dropped, so a later marker tap must not run before drawMarkers fills it again.
        bottomSheetBehavior.setBottomSheetCallback(null);
        recyclerView.clearOnScrollListeners();
        super.onDestroyView();
        bounds = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.shop_a_store_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back press is not reported as handled by this view.
        return false;
    }

    /**
     * Lays the two search chips side by side when their widths plus four horizontal margins fit
     * into the view width minus two back-button widths, and stacks them otherwise. Example: chips
     * of 300 and 250 with a 16 margin give 614, a 1080 view with a 100 button gives 880, and 614 <
     * 880 selects horizontal. The orientation is set only when it differs from the one wanted.
     */
    private void updateChips() {
        if ((chipContainer.getOrientation() == LinearLayout.VERTICAL) && (searchInput.getMeasuredWidth() + brandSearchInput.getMeasuredWidth() + getContentView().getContext().getResources().getDimension(R.dimen.activity_horizontal_margin) * 4 < view.getMeasuredWidth() - (backButton.getMeasuredWidth() * 2))) {
            chipContainer.setOrientation(LinearLayout.HORIZONTAL);
        } else if ((chipContainer.getOrientation() == LinearLayout.HORIZONTAL) && (searchInput.getMeasuredWidth() + brandSearchInput.getMeasuredWidth() + getContentView().getContext().getResources().getDimension(R.dimen.activity_horizontal_margin) * 4 >= view.getMeasuredWidth() - (backButton.getMeasuredWidth() * 2))) {
            chipContainer.setOrientation(LinearLayout.VERTICAL);
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns -1 for a marker not in the markers array; false is then returned so the map's
        // own marker handling runs.
        int pos = getMarkerPosition(marker);
        if (pos >= 0) {
            moveToMarker(pos, marker.getPosition());
            scrollToPosition(pos);
            // The last row can only be shown by opening the sheet fully; for any other row the
            // peek height is taken from the first child row and the sheet collapses so the chosen
            // row shows at the top.
            if (recyclerView.getAdapter().getItemCount() != pos + 1) {
                resetPeekHeight(recyclerView.getAdapter().getItemCount());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            // True tells the map the tap is handled, so its own centering and info window do not
            // run.
            return true;
        }
        return false;
    }

    private void scrollToPosition(int pos) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
    }

    void resetPeekHeight(int n) {
        bottomSheetBehavior.setPeekHeight(getPeekHeight(n));
    }

    /**
     * Peek height is the header alone for no items; otherwise the header, the first laid-out row
     * and 40 px, e.g. 56 + 120 + 40 = 216. When no row is laid out yet, getChildAt(0) is null and
     * the catch uses the minimum tile height for the row instead.
     */
    int getPeekHeight(int itemCount) {
        if (itemCount == 0) {
            return (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height);
        }
        try {
            return (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height) + recyclerView.getLayoutManager().getChildAt(0).getMeasuredHeight() + 40;
        } catch (NullPointerException np) {
            return (int) getContentView().getContext().getResources().getDimension(R.dimen.shop_a_store_header_height) + 40 + (int) getContentView().getContext().getResources().getDimension(R.dimen.shop_a_store_tile_min_height);
        }
    }

    /**
     * One item sizes the sheet to fit that row under the header (with a fallback while the row is
     * not laid out); two or more items make the sheet half the screen height, e.g. 960 on a 1920
     * screen.
     */
    void setBottomSheetHeight(int itemCount) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cardView.getLayoutParams();
        if (itemCount == 0) {
            layoutParams.height = (int) view.getResources().getDimension(R.dimen.shop_a_store_header_height);
        } else if (itemCount == 1) {
            if (recyclerView.getChildAt(0) != null) {
                layoutParams.height = (int) (recyclerView.getChildAt(0).getMeasuredHeight() + view.getResources().getDimension(R.dimen.shop_a_store_header_height) + 40);
            } else {
                layoutParams.height = (int) view.getContext().getResources().getDimension(R.dimen.shop_a_store_map_margin_bottom) + 40;
            }
        } else {
            layoutParams.height = APPNucleus.getScreenHeight() / 2;
        }
        cardView.setLayoutParams(layoutParams);
    }

    private int getMarkerPosition(Marker marker) {
        // Linear search by equals over the markers array.
        for (int i = 0, n = markers.length; i < n; i++) {
            if (marker.equals(markers[i]))
                return i;
        }
        return -1;
    }

    public void resetViewAttr(int itemCount) {
        // Exactly one store uses its own string; any other count, zero included, is prefixed to
        // the plural string.
        storeCount.setText((itemCount == 1) ? getView().getContext().getString(R.string.one_store_found) : itemCount + getView().getContext().getString(R.string.stores_found));
        resetPeekHeight(itemCount);
        setBottomSheetHeight(itemCount);
        CoordinatorLayout.LayoutParams cordinatorLayout = (CoordinatorLayout.LayoutParams) mapContainer.getLayoutParams();
        // The map container takes the screen height left above the collapsed sheet, e.g. 1920 -
        // 216 = 1704.
        cordinatorLayout.height = APPNucleus.getScreenHeight() - getPeekHeight(itemCount);
        mapContainer.setLayoutParams(cordinatorLayout);
        mapContainer.invalidate();
    }


}

/*
 * Drives the search screen's two horizontal suggestion rows. It binds an adapter to each row and
 * asks a SearchInteractor, running on the IO scheduler, for a list of SearchVO keyed by an integer
 * type. When the load completes, it shows that list in either the recent-searches row or the
 * filter row. Item clicks come back from the adapters as ADAPTER_EVENT through the app dispatcher
 * and go out again as RECENT_CLICK or CATEGORY_CLICK, with the item under "ARGUMENTS". The
 * listener lives from bindView until onDestroy, and params keeps the last requested type for retry
 * and loadDataIfRequired.
 */
package com.zenroro.b2b.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.service.AppFirebaseManager;

import java.util.List;

import rx.schedulers.Schedulers;

public class SearchPresenter extends ProcessorPresenter<SearchView, List<SearchVO>, Integer, SearchInteractor> {

    public static final String LOAD_COMPLETE_EVENT = "LOAD_COMPLETE_EVENT";
    public static final String RECENT_CLICK = "RECENT_CLICK";
    public static final String CATEGORY_CLICK = "CATEGORY_CLICK";
    public static final String ADAPTER_EVENT = "ADAPTER_EVENT";

    /**
     * Adapters for the first and second rows; both are created in bindView, and onComplete
     * recreates only the first, and only if it is still null.
     */
    SearchFilterCategoryAdapter categoryAdapter = null;
    SearchFilterCategoryAdapter categoryAdapter2 = null;
    /**
     * Last type passed to createInteractor or loadData; retry reloads with it and
     * loadDataIfRequired compares against it.
     */
    protected int params;


    @Override
    protected void createInteractor(Integer param) {
        interactor = new SearchInteractor(param, Schedulers.io(), getSubscriber());
        this.params = param;
    }

    @Override
    public void bindView(SearchView view) {
        super.bindView(view);
        view.searchEditText.requestFocus();
        categoryAdapter = new SearchFilterCategoryAdapter(view.getView().getContext());
        categoryAdapter2 = new SearchFilterCategoryAdapter(view.getView().getContext());
        view.recyclerView.setAdapter(categoryAdapter);
        view.recyclerView2.setAdapter(categoryAdapter2);
        // Both rows scroll horizontally, and predictive item animations are turned off in each
        // layout manager.
        view.recyclerView.setLayoutManager(new LinearLayoutManager(getView().getView().getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        view.recyclerView2.setLayoutManager(new LinearLayoutManager(getView().getView().getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        // Registered here and removed in onDestroy, so item clicks reach onEvent only while a view
        // has been bound.
        APPNucleus.getmDispatcher().addEventListener(ADAPTER_EVENT, this);
    }

    @Override
    public void onDestroy() {
        APPNucleus.getmDispatcher().removeEventListener(ADAPTER_EVENT, this);
        super.onDestroy();
    }

    @Override
    protected void onFail(int failType, String response) {
        if (didViewAttached()) {
            getView().recyclerLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals(ADAPTER_EVENT)) {
            CoreEvent coreEvent = (CoreEvent) event;
            // The adapter event must carry a SearchVO under "DATA"; its viewType picks the branch
            // in onItemClick.
            SearchVO searchVO = coreEvent.getmExtra().getParcelable("DATA");
            onItemClick(searchVO);
        }
    }

    private void onItemClick(SearchVO searchVO) {
        // Anything other than TYPE_RECENT, including TYPE_FILTER, is handled as a filter click.
        if (searchVO.viewType == SearchView.TYPE_RECENT) {
            onRecentClick(searchVO);
        } else {
            onFilterClick(searchVO);
        }
    }

    private void onRecentClick(SearchVO searchVO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", searchVO);
        CoreEvent event = new CoreEvent(RECENT_CLICK, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    private void onFilterClick(SearchVO searchVO) {
        // The keyboard is hidden before CATEGORY_CLICK goes out; a recent click leaves it as it
        // is.
        getView().dismissKeyboard();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", searchVO);
        CoreEvent event = new CoreEvent(CATEGORY_CLICK, bundle);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    protected void loadData(Integer params) {
        this.params = params;
        load(params);
    }

    /**
     * Loads only when the type differs from the stored one: with TYPE_RECENT stored, a request for
     * TYPE_FILTER reloads, while TYPE_RECENT again does nothing.
     */
    protected void loadDataIfRequired(Integer params) {
        if (this.params != params) {
            loadData(params);
        }
    }

    @Override
    protected void onComplete() {
        // The result goes to the row that matches the interactor's type. A recent result fills the
        // first row, slides the second out, and shows the first only if the list has items. A
        // filter result fills the second row and slides the first out, but only when
        // AppFirebaseManager's search filter flag is on. LOAD_COMPLETE_EVENT is dispatched in
        // every case where a view is attached.
        if (didViewAttached()) {
            if (categoryAdapter == null) {
                categoryAdapter = new SearchFilterCategoryAdapter(getView().getView().getContext());
                getView().recyclerView.setAdapter(categoryAdapter);
            }
            getView().recyclerLayout.setVisibility(View.VISIBLE);
            if (interactor.getParam().equals(SearchView.TYPE_RECENT)) {
                categoryAdapter.setDataprovider(getResult());
                getView().recyclerLayout2.startAnimation(getView().outAnim);
                getView().recyclerLayout2.setVisibility(View.GONE);
                if (getResult().size() > 0) {
                    getView().recyclerLayout.startAnimation(getView().inAnim);
                    getView().recyclerLayout.setVisibility(View.VISIBLE);
                    getView().recyclerTitle.setText(getView().getView().getContext().getString(interactor.getParam().equals(SearchView.TYPE_RECENT)
                            ? R.string.recently_searched : R.string.wanna_get_specific));
                } else {
                    getView().recyclerLayout.setVisibility(View.GONE);
                }
            } else if (AppFirebaseManager.getInstance().getSearchFilter()) {
                getView().recyclerTitle.setText(getView().getView().getContext().getString(interactor.getParam().equals(SearchView.TYPE_RECENT)
                        ? R.string.recently_searched : R.string.wanna_get_specific));

                categoryAdapter2.setDataprovider(getResult());
                getView().recyclerLayout.startAnimation(getView().outAnim);
                getView().recyclerLayout.setVisibility(View.GONE);


                getView().recyclerLayout2.startAnimation(getView().inAnim);
                getView().recyclerLayout2.setVisibility(View.VISIBLE);
                getView().recyclerTitle2.setText(getView().getView().getContext().getString(R.string.wanna_get_specific));
            }

            CoreEvent event = new CoreEvent(LOAD_COMPLETE_EVENT, null);
            APPNucleus.getmDispatcher().dispatchEvent(event);
        }
    }

    @Override
    protected void retry() {
        // Reloads with the last stored type.
        load(params);
    }

}

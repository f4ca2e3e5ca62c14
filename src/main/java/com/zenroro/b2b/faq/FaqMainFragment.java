/*
 * Loads the FAQ topics once and keeps them across view rebinds: onBindView makes a fresh
 * FaqAdapter, then either starts load or refills the adapter from the kept topics. load enqueues
 * the call, and its callbacks either fill topics and the adapter or show an error. A retry arrives
 * as RETRY_BUTTON_CLICK, which is heard only between onResume and onPause, and runs load again.
 */
package com.zenroro.b2b.faq;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MviewStateFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.faq.model.FaqData;
import com.zenroro.b2b.faq.model.FaqResponse;
import com.zenroro.b2b.faq.transforms.FaqMainListItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The FAQ topics from getFaqDetails, one row a topic. A tap on a row goes out as FAQ_CLICK_EVENT,
 * on which FaqActivity opens the topic. The topics are kept, so coming back shows them without a
 * new call.
 */
public class FaqMainFragment extends MviewStateFragment<LoadingViewState, FaqListView> {

    /**
     * Null until an answer with data arrives; it outlives onUnbindView, which is what lets a
     * rebind skip the call.
     */
    private List<IFaqBaseTransform> topics;
    private FaqAdapter adapter;

    @Override
    public Class<FaqListView> getViewClass() {
        return FaqListView.class;
    }

    @Override
    protected void onBindView() {
        adapter = new FaqAdapter(getContext());
        getview().getContentView().setAdapter(adapter);
        // There are no topics yet, either on a first bind or after an earlier call failed, so the
        // list is fetched.
        if (topics == null) {
            load();
        } else {
            adapter.setDataprovider(topics);
            getview().hideProgress();
        }
    }

    @Override
    protected void onUnbindView() {
        adapter = null;
    }

    private void load() {
        getview().showProgress("");
        APPNucleus.getUiAPIClient().getFaqDetails().enqueue(new Callback<FaqResponse>() {
            @Override
            public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                // The answer can come after the view was unbound; then nothing is touched and
                // topics stays as it was, so the next bind loads again.
                if (getview() == null) {
                    return;
                }
                // Only a 2xx answer whose body has a data list fills the list; a 500, or a body
                // without data, shows the error instead.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    topics = new ArrayList<>();
                    for (FaqData faqData : response.body().getData()) {
                        topics.add(new FaqMainListItem(faqData));
                    }
                    adapter.setDataprovider(topics);
                    getview().hideProgress();
                } else {
                    getview().showError("Sorry! something went wrong. Please try again.", 1);
                }
            }

            @Override
            public void onFailure(Call<FaqResponse> call, Throwable t) {
                if (getview() != null) {
                    getview().showError("Sorry! not able to connect to our servers. Please try after a bit.", 1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("RETRY_BUTTON_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("RETRY_BUTTON_CLICK")) {
            load();
        }
    }
}

/*
 * Shows a topic's rows without a network call: the topic is read from the arguments, its body
 * fills a new adapter, and the progress is hidden at once.
 */
package com.zenroro.b2b.faq;

import com.zenroro.b2b.core.fragment.MviewStateFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.faq.transforms.FaqMainListItem;

/**
 * One FAQ topic's questions and answers: the rows of the FaqMainListItem given as "ARGUMENTS".
 */
public class FaqSubFragment extends MviewStateFragment<LoadingViewState, FaqListView> {

    @Override
    public Class<FaqListView> getViewClass() {
        return FaqListView.class;
    }

    @Override
    protected void onBindView() {
        // The fragment must be created with a FaqMainListItem under this key; getBody is called on
        // it unchecked.
        FaqMainListItem topic = getArguments().getParcelable("ARGUMENTS");
        FaqAdapter adapter = new FaqAdapter(getContext());
        adapter.setDataprovider(topic.getBody());
        getview().getContentView().setAdapter(adapter);
        getview().hideProgress();
    }

    @Override
    protected void onUnbindView() {
    }
}

package com.zenroro.b2b.faq;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

/**
 * The list of one FAQ level, the topics or a topic's questions and answers, with its loading and
 * retry states.
 */
public class FaqListView extends ProgressiveListView<LinearLayoutManager> {

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getView().getContext());
    }

    @Override
    protected int getLayout() {
        return R.layout.faq_list_layout;
    }
}

package com.zenroro.b2b.checkout.payment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.ProgressiveListView;

/**
 * The payment step's list of amounts and payment options, with its progress and error states.
 */
public class PaymentOptionFragmentView extends ProgressiveListView<LinearLayoutManager> {

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getView().getContext());
    }

    @Override
    protected int getLayout() {
        return R.layout.plp_fragment_layout;
    }
}

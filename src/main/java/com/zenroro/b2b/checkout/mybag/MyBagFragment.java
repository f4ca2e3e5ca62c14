/*
 * The first checkout step, built on the shared bag fragment with the my bag presenter and view. On
 * every resume it tells the checkout screen that the bag step is showing. Checkout pushes the next
 * checkout fragment.
 */
package com.zenroro.b2b.checkout.mybag;

import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.common.BagAbstractFragment;
import com.zenroro.b2b.checkout.common.BagFragmentView;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.views.state.LoadingViewState;

/**
 * First checkout step: the bag's lines with their price details; checkout goes on to shipping.
 */
public class MyBagFragment extends BagAbstractFragment<LoadingViewState, BagFragmentView, MyBagPresenter, ProductEventHelper> {

    @Override
    public Class<BagFragmentView> getViewClass() {
        return BagFragmentView.class;
    }

    @Override
    public Class<MyBagPresenter> getPresenterClass() {
        return MyBagPresenter.class;
    }

    @Override
    protected ProductEventHelper getEventHelper() {
        return new ProductEventHelper(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // View mode 1 is the bag step. It is sent on each resume, so coming back from a later step
        // switches the checkout screen back to the bag.
        viewStatusEvent.setViewMode(1);
        APPNucleus.getmDispatcher().dispatchEvent(viewStatusEvent);
    }

    /**
     * Passes null, so the next checkout fragment starts without arguments.
     */
    @Override
    protected void onCheckOut() {
        ((CheckoutActivity) getActivity()).pushCheckoutFragment(null);
    }

    /**
     * Action name "checkout" and category "bag" identify this screen to the shared fragment.
     */
    @Override
    protected String getcheckoutAction() {
        return "checkout";
    }

    @Override
    protected String getEventCategory() {
        return "bag";
    }
}

/*
 * Turns the end of a payment-overview request into a named app-wide event. createInteractor builds
 * a PaymentOverviewInteractor on the io scheduler, and its outcome comes back through onFail or
 * onComplete. A caller can set a type code before the request; onComplete uses it to pick the
 * event name.
 */
package com.zenroro.b2b.checkout.payment.paymentoverview;

import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewInteractor;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewParams;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.views.BaseView;

import rx.schedulers.Schedulers;

public class PaymentOverviewPresenter extends ProcessorPresenter<BaseView, FinalOverview, PaymentOverviewParams, PaymentOverviewInteractor> {
    public static final String PROCEED_PAYMENT_WITHOUT_COUPON = "PROCEED_PAYMENT_WITHOUT_COUPON";
    public static final String LOYALTY_FINALPRICE_COMPUTED = "LOYALTY_FINALPRICE_COMPUTED";
    public static final String OVERVIEW_COMPLETE = "OVERVIEW_COMPLETE";
    public static final String OVERVIEW_FAIL = "OVERVIEW_FAIL";
    public static final String UPI_OVERVIEW_COMPLETE = "UPI_OVERVIEW_COMPLETE";
    /**
     * Chooses the completion event: 10, 16 and 9 each map to their own event and are reset to 0
     * after use, so the next completion falls back to OVERVIEW_COMPLETE unless the type is set
     * again.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void createInteractor(PaymentOverviewParams param) {
        interactor = new PaymentOverviewInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onFail(int errorCode, String message) {
        dispatchEvent(OVERVIEW_FAIL);
    }

    @Override
    protected void onComplete() {
        if(type == 10) {
            dispatchEvent(UPI_OVERVIEW_COMPLETE);
            setType(0);
        }
        else if(type == 16){
            dispatchEvent(LOYALTY_FINALPRICE_COMPUTED);
            setType(0);
        }else if(type == 9){
            dispatchEvent(PROCEED_PAYMENT_WITHOUT_COUPON);
            setType(0);
        }else
            dispatchEvent(OVERVIEW_COMPLETE);
    }

    @Override
    protected void retry() {

    }

    /**
     * The event carries a null payload, so listeners get only the event name.
     */
    public void dispatchEvent(String eventName){
        CoreEvent coreEvent = new CoreEvent(eventName, null);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);

    }


}

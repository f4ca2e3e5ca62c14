/*
 * Shows the reason list for a cancel or a return and drives the flow's Next button through
 * dispatcher events. The presenter's result (a ReturnsVO) is the state shared across rebinds. A
 * spinner pick writes the reason position and id into that state, and Next stores the comments,
 * then pushes a copy of it to the following step, together with the incoming order_details.
 */
package com.zenroro.b2b.returns.reason;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.returns.ReturnActivity;
import com.zenroro.b2b.returns.ReturnArguments;
import com.zenroro.b2b.returns.ReturnView;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.method.ReturnMethodFragment;
import com.zenroro.b2b.returns.refund.RefundDetailsFragment;

/**
 * First step of a cancel or a return: its ARGUMENTS is the ReturnArguments. Once a reason is
 * picked Next moves on, with ARGUMENTS now the ReturnsVO: to the return method for a return, to
 * the refund details for a cancel.
 */
public class ReasonFragment extends MViewstatePFragment<LoadingViewState, ReasonView, ReasonPresenter> {

    /**
     * Read once in onCreate; it gives the title choice and the load request.
     */
    private ReturnArguments arguments;

    @Override
    public Class<ReasonView> getViewClass() {
        return ReasonView.class;
    }

    @Override
    public Class<ReasonPresenter> getPresenterClass() {
        return ReasonPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with a ReturnArguments under ARGUMENTS, or onBindView fails
        // on the null value.
        arguments = getArguments().getParcelable("ARGUMENTS");
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().title.setText(arguments.isCancel() ? R.string.orders_cancel_reason_title : R.string.orders_return_reason_title);
        // The presenter keeps its result across view rebinds, so details are fetched only the
        // first time. Later binds redraw the stored reasons, selection and comments.
        if (presenter.getResult() == null) {
            presenter.load(arguments);
        } else {
            presenter.showResult();
        }
        // A reason position of -1 means no reason has been picked yet, so Next stays disabled
        // until one is chosen or while details are still loading.
        enableNextButton(presenter.getResult() != null && presenter.getResult().getReasonPosition() != -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners live only while resumed, so spinner picks and Next taps arrive only for
        // the visible fragment.
        APPNucleus.getmDispatcher().addEventListener(ReasonView.SPINNER_CLICK, this);
        APPNucleus.getmDispatcher().addEventListener(ReturnView.RETUNRS_NEXT_CLICK, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(ReasonView.SPINNER_CLICK, this);
        APPNucleus.getmDispatcher().removeEventListener(ReturnView.RETUNRS_NEXT_CLICK, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        ReturnsVO vo = presenter.getResult();
        switch (event.getType()) {
            case ReasonView.SPINNER_CLICK:
                // The same index picks the raw reason for its id and the display label. For
                // example, POSITION 2 stores the third reason's id and shows the third label, so
                // both lists must be in the same order.
                int position = ((CoreEvent) event).getmExtra().getInt("POSITION");
                vo.setReasonPosition(position);
                vo.setReasonId(vo.getRaw().getReturnReasons().get(position).getId());
                getview().setSpinnerText(vo.getReturnReasonsList()[position]);
                enableNextButton(true);
                break;
            case ReturnView.RETUNRS_NEXT_CLICK:
                // The Next event carries a flag under ARGUMENTS, and only a true flag moves on.
                // This is the same key that enableNextButton uses for its own event.
                if (((CoreEvent) event).getmExtra().getBoolean("ARGUMENTS", false)) {
                    // Comments are read from the text field only at this point, so the value
                    // passed on is the text as it stands when Next is tapped.
                    vo.setComments(getview().comments.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARGUMENTS", vo.clone());
                    // The order_details parcelable is forwarded unchanged from this fragment's own
                    // arguments to the next step.
                    bundle.putParcelable("order_details", getArguments().getParcelable("order_details"));
                    FragmentTransaction transaction = new FragmentTransaction();
                    transaction.mFrameId = R.id.content_frame;
                    // A cancel skips choosing a return method and goes straight to refund details.
                    transaction.mFragmentClass = vo.isCancel() ? RefundDetailsFragment.class : ReturnMethodFragment.class;
                    transaction.mParameters = bundle;
                    getAtomicActivity().getmFragmentManager().push(transaction);
                }
                break;
        }
    }

    /**
     * Asks the host activity, through ENABLE_NEXT_BUTTON, to enable or disable Next, with the flag
     * stored under ARGUMENTS.
     */
    private void enableNextButton(boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGUMENTS", enable);
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ReturnActivity.ENABLE_NEXT_BUTTON, bundle));
    }
}

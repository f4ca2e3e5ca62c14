/*
 * Shows the return methods held in the ReturnsVO from its ARGUMENTS and keeps the flow's Next
 * button in step with the choice. A METHOD_CLICK from the adapter marks only the tapped method as
 * selected, redraws the rows and enables Next. A RETUNRS_NEXT_CLICK whose extra says Next is
 * enabled pushes RefundDetailsFragment with a clone of the VO, the order_details item and the
 * chosen method's type. Button state goes to the activity as ENABLE_NEXT_BUTTON. Both listeners
 * are active only between onResume and onPause.
 */
package com.zenroro.b2b.returns.method;

import android.os.Bundle;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.returns.ReturnActivity;
import com.zenroro.b2b.returns.ReturnView;
import com.zenroro.b2b.returns.ReturnsVO;
import com.zenroro.b2b.returns.refund.RefundDetailsFragment;

/**
 * Second step of a return: ARGUMENTS is the ReturnsVO, whose return methods are offered. Once one
 * is chosen Next moves on to the refund details, with the chosen method's type as return_method.
 */
public class ReturnMethodFragment extends MVFragment<ReturnMethodView> {

    /**
     * Read once in onCreate; selection changes are written into this object and last while the
     * fragment lives.
     */
    private ReturnsVO arguments;
    /**
     * Created in onCreate so it outlives view rebinds; onBindView attaches it again each time.
     */
    private ReturnMethodAdapter adapter;

    @Override
    public Class<ReturnMethodView> getViewClass() {
        return ReturnMethodView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments().getParcelable("ARGUMENTS");
        adapter = new ReturnMethodAdapter(getContext());
    }

    @Override
    protected void onBindView() {
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        getview().recyclerView.setAdapter(adapter);
        // The adapter shows the VO's own list, so a selection set on those items appears on the
        // next redraw.
        adapter.setDataprovider(arguments.getMethodVOS());
        // On a rebind, Next reflects any choice already made; with no choice, it starts disabled.
        enableNextButton(arguments.isAnyReturnMethodSelected());
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(ReturnMethodAdapter.METHOD_CLICK, this);
        APPNucleus.getmDispatcher().addEventListener(ReturnView.RETUNRS_NEXT_CLICK, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(ReturnMethodAdapter.METHOD_CLICK, this);
        APPNucleus.getmDispatcher().removeEventListener(ReturnView.RETUNRS_NEXT_CLICK, this);
    }

    @Override
    public void onEvent(Event event) {
        // Both handled events are read as CoreEvents with an extra bundle; the cast assumes
        // nothing else arrives here.
        Bundle extra = ((CoreEvent) event).getmExtra();
        switch (event.getType()) {
            case ReturnMethodAdapter.METHOD_CLICK:
                int position = extra.getInt("POSITION");
                // Exactly one method ends up selected: tapping position 1 of 3 sets false, true,
                // false.
                for (int i = 0; i < arguments.getMethodVOS().size(); i++) {
                    arguments.getMethodVOS().get(i).setSelected(i == position);
                }
                // Every row is refreshed, since the previous choice could be in any of them.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                enableNextButton(true);
                break;
            case ReturnView.RETUNRS_NEXT_CLICK:
                // The Next event's extra repeats the enabled flag under ARGUMENTS; when the flag
                // is absent it counts as false and nothing happens.
                if (extra.getBoolean("ARGUMENTS", false)) {
                    showRefundDetails();
                }
                break;
        }
    }

    private void showRefundDetails() {
        Bundle bundle = new Bundle();
        // The next step receives the clone rather than this fragment's own object.
        bundle.putParcelable("ARGUMENTS", arguments.clone());
        bundle.putParcelable("order_details", getArguments().getParcelable("order_details"));
        for (ReturnMethodVO methodVO : arguments.getMethodVOS()) {
            if (methodVO.isSelected()) {
                // With one method selected, return_method is that method's type; the initiate step
                // sends it with the return.
                bundle.putString("return_method", methodVO.getType());
            }
        }
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFrameId = R.id.content_frame;
        transaction.mFragmentClass = RefundDetailsFragment.class;
        transaction.mParameters = bundle;
        // The refund step is pushed onto the activity's own fragment stack in content_frame.
        getAtomicActivity().getmFragmentManager().push(transaction);
    }

    private void enableNextButton(boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARGUMENTS", enable);
        // The activity owns the Next button; the enabled flag travels under the key ARGUMENTS.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ReturnActivity.ENABLE_NEXT_BUTTON, bundle));
    }
}

/*
 * Shows the refund amount, an optional source label and value, a RecyclerView of NEFT entries and
 * two add buttons, with text and visibility taken from a RefundVO in updateView. Both add buttons
 * send the same ADD_NEFT_CLICK event, which RefundDetailsFragment handles by opening
 * AddNeftDialog. Showing and hiding progress also broadcast LOADING and LOAD_COMPLETE. Retry does
 * not reload anything; it only hides progress.
 */
package com.zenroro.b2b.returns.refund;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;

public class RefundDetailsView extends ProgressView<NestedScrollView> {

    @BindView(R.id.refund_amount)
    CustomTextView refundAmount;

    @BindView(R.id.source_label)
    CustomTextView sourceLabel;

    @BindView(R.id.source_text)
    CustomTextView sourceText;

    @BindView(R.id.add_neft_btn_1)
    CustomTextView addNeft1;

    @BindView(R.id.add_neft_btn_2)
    CustomTextView addNeft2;

    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_main)
    NestedScrollView content;
    /**
     * Package-private and a compile-time constant, so RefundDetailsFragment can use it as a switch
     * case label.
     */
    static final String ADD_NEFT_CLICK = "ADD_NEFT_CLICK";

    @OnClick({R.id.add_neft_btn_1, R.id.add_neft_btn_2})
    void onAddNeftClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ADD_NEFT_CLICK, null));
    }

    @Override
    protected boolean onRetryButtonClick(){
        this.hideProgress();
        return true;
    }


    @Override
    protected int getLayout() {
        return R.layout.return_refund_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back presses are never consumed here.
        return false;
    }

    @Override
    protected void setRetryViewMargin() {

    }

    @Override
    public NestedScrollView getContentView() {
        return content;
    }

    @Override
    protected void showProgress() {
        super.showProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOADING", null));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
    }

    /**
     * The fragment later sets the add-button visibility on these views directly and mirrors it
     * into the VO, so calling this again shows the same state.
     */
    public void updateView(RefundVO vo) {
        refundAmount.setText(vo.getRefundAmount());
        sourceLabel.setText(vo.getSourceLabel());
        sourceText.setText(vo.getSourceValue());
        sourceLabel.setVisibility(vo.getSourceLabelVisibility());
        sourceText.setVisibility(vo.getSourceValueVisibility());
        addNeft1.setVisibility(vo.getAddNeft1Visibility());
        addNeft2.setVisibility(vo.getAddNeft2Visibility());
    }
}

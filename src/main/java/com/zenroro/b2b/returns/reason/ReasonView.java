/*
 * Shows a return-reason form inside a NestedScrollView, where tapping a text field used as a
 * dropdown mask opens a ListPopupWindow anchored to a separate view. The popup lists whatever
 * reasons updateView supplies. Picking a row dispatches a SPINNER_CLICK event with the row
 * position through the app-wide dispatcher, and setSpinnerText writes the chosen text into the
 * mask and closes the popup. The popup and its adapter are built only in createView, so that must
 * run before any other method that uses them. Showing and hiding progress also broadcast LOADING
 * and LOAD_COMPLETE events.
 */
package com.zenroro.b2b.returns.reason;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.CustomTextView;

public class ReasonView extends ProgressView<NestedScrollView> {

    /**
     * Event type sent when a popup row is picked; its bundle holds the zero-based row index under
     * "POSITION".
     */
    protected static final String SPINNER_CLICK = "SPINNER_CLICK";
    @BindView(R.id.return_reason_spinner_mask)
    AppCompatEditText spinnerMask;

    @BindView(R.id.retun_reason_comments)
    AppCompatEditText comments;
    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.return_spinner_anchor)
    View spinnerAnchor;

    @BindView(R.id.content_main)
    NestedScrollView contentMain;

    /**
     * Both this and listPopupWindow stay null until createView runs.
     */
    ArrayAdapter<String> arrayAdapter;
    ListPopupWindow listPopupWindow;

    @OnClick(R.id.return_reason_spinner_mask)
    void onReasonSpinnerClick() {

        // Clears focus from the comments box only when hideSoftInputFromWindow reports that it
        // actually hid a keyboard.
        if(dismissKeyboard())
            comments.clearFocus();

        listPopupWindow.show();
    }

    public boolean dismissKeyboard(){
        InputMethodManager imm = (InputMethodManager)spinnerMask.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the mask's window token and returns false when there was no keyboard to hide.
        return imm.hideSoftInputFromWindow(spinnerMask.getWindowToken(), 0);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open popup and consumes the press by returning true; otherwise it returns
        // false and the press is not handled here.
        if (listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.return_reason_layout;
    }

    @Override
    protected void setRetryViewMargin() {

    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup root) {
        // The popup setup below reads view and spinnerAnchor, so it comes after super.createView.
        super.createView(inflater, root);
        listPopupWindow = new ListPopupWindow(view.getContext());
        listPopupWindow.setAnchorView(spinnerAnchor);
        // The lambda's view parameter hides the outer field and is unused; only position goes out,
        // so picking the third reason sends 2.
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(SPINNER_CLICK, bundle));
        });
        // The adapter starts empty; with this ArrayAdapter constructor the row layout must be a
        // TextView.
        arrayAdapter = new ArrayAdapter<>(view.getContext(), R.layout.return_reason_tile);
        listPopupWindow.setAdapter(arrayAdapter);
    }

    protected void setSpinnerText(String spinnerText) {
        spinnerMask.setText(spinnerText);
        listPopupWindow.dismiss();
    }

    @Override
    protected void showProgress() {
        // LOADING is dispatched before the progress UI appears, and LOAD_COMPLETE in hideProgress
        // after it is gone.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOADING", null));
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOAD_COMPLETE", null));
    }

    @Override
    public NestedScrollView getContentView() {
        return contentMain;
    }

    /**
     * Replaces the whole list; positions sent with SPINNER_CLICK index into this array's order.
     */
    public void updateView(String[] reasons){
        arrayAdapter.clear();
        arrayAdapter.addAll(reasons);
    }
}

/*
 * Title-bar helper built around a view passed to its constructor. When close or done is tapped, it
 * hides the soft keyboard and then sends CLOSE_EVENT or DONE_EVENT through the shared dispatcher.
 * The title and the done button may both be missing from the wrapped layout, so setTitle and
 * setDoneButton need those views to be present.
 */
package com.zenroro.b2b.myaccount.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class ClosableTitleView extends BaseView {

    @BindView(R.id.title_text)
    AppCompatTextView title;

    @BindView(R.id.done_button)
    AppCompatTextView doneButton;

    /**
     * Subclasses may override this method. The click listener calls it through the target, so an
     * override runs in its place.
     */
    @OnClick(R.id.close_button)
    public void onCloseClick() {
        dismissKeyBoard();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));

    }


    protected void dismissKeyBoard() {
        // Hides the keyboard using the wrapped view's window token, so it acts on the window that
        // view is attached to.
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.done_button)
    @Optional
    void onDoneClick(){
        dismissKeyBoard();
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public ClosableTitleView() {
    }

    public ClosableTitleView(View view) {
        super(view);
    }

    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    public void setDoneButton(String done) {
        doneButton.setText(done);
        doneButton.setVisibility(View.VISIBLE);
    }

}

/*
 * Base for the login form screens: a form holder with a close button and a done button. A tap on
 * either hides the soft keyboard and is reported as a CLOSE_EVENT or DONE_EVENT on the app-wide
 * dispatcher. The done button is disabled once the view is created, and subclasses turn it on or
 * off through toggleDisableEnableState.
 */
package com.zenroro.b2b.myaccount.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.views.RegExView;

public abstract class LoginContainerView extends ProgressView<View> implements RegExView.ValidCallBack {
    public AppCompatImageView getDoneCTA() {
        return doneCTA;
    }

    @BindView(R.id.form_holder)
    View formHolder;

    @BindView(R.id.done_cta)
    AppCompatImageView doneCTA;

    protected boolean viewInflationComplete;

    @OnClick({R.id.close_button, R.id.done_cta})
    protected void onCTA(View view) {
        // getFocusedChild checks only the root's direct children, so the keyboard is hidden when
        // focus is anywhere inside one of them.
        View focusedView = ((ViewGroup) getView()).getFocusedChild();
        if(focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        if (view.getId() == R.id.close_button) {
            // The navigator handles CLOSE_EVENT as a back press; neither event carries an extra.
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
        } else if (view.getId() == R.id.done_cta) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Empty defaults for the validation callbacks, for subclasses to override.
     */
    @Override
    public void onValidInput(final String value) {

    }

    @Override
    public void showGenderErrorIfRequired() {

    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        doneCTA.setEnabled(false);
    }

    @Override
    public View getContentView() {
        return formHolder;
    }

    protected void toggleDisableEnableState(boolean enabled){
        if(enabled){
            doneCTA.setEnabled(true);
        } else{
            doneCTA.setEnabled(false);
        }
    }

}

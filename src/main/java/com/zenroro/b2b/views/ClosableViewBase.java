/*
 * A base view with an optional header text and a close button. Tapping close sends a "CLOSE_EVENT"
 * CoreEvent with no extras through the APPNucleus dispatcher, so whichever listener handles that
 * event decides what closing does.
 */
package com.zenroro.b2b.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;

public class ClosableViewBase extends BaseView {
    @BindView(R.id.header)
    AppCompatTextView header;

    @OnClick(R.id.close_button)
    void onCloseClick(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }


    public void setHeader(String header) {
        this.header.setText(header);
    }

    public ClosableViewBase(View view) {
        super(view);
    }

    public ClosableViewBase(){}

    protected int getLayout(){
        return 0;
    }
}

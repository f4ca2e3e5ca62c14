/*
 * Base class for progress views that have a title bar. A close tap sends CLOSE_EVENT and a done
 * tap sends DONE_EVENT, each with a null payload, through the shared dispatcher. Subclasses show
 * the title and the done button by calling setTitle and setDoneButton, which set the text and then
 * make the view visible.
 */
package com.zenroro.b2b.myaccount.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;

public abstract class ClosableProgressView<CV extends  View> extends ProgressView<CV> {

    @BindView(R.id.title_text)
    AppCompatTextView title;

    @BindView(R.id.done_button)
    AppCompatTextView doneButton;

    @OnClick(R.id.close_button)
    void onCloseClick(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));

    }
    @OnClick(R.id.done_button)
    void onDoneClick(){
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("DONE_EVENT", null));
    }

    protected void setTitle(String title){
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    protected void setDoneButton(String done){
        doneButton.setText(done);
        doneButton.setVisibility(View.VISIBLE);
    }

}

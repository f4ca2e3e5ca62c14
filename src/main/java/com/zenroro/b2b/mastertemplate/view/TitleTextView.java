/*
 * Shows a single coloured line of text. updateView sets the text and parses its colour through
 * StoryView.getColor, which falls back to black and then to blue.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.votransform.ColoredText;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class TitleTextView extends BaseView {
    @BindView(R.id.title_text)
    CustomTextView textView;

    public TitleTextView(View itemView) {
        super(itemView);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * title must be non-null, since both its text and its colour are read.
     */
    public void updateView(ColoredText title) {
        textView.setText(title.getText());
        textView.setTextColor(StoryView.getColor(title.getColor(), "#000000"));
    }
}

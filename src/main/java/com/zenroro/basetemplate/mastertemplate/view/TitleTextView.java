/*
 * Shows one text line taken from a ColoredText, applying its text and a color parsed by
 * Utils.parseColor. Visibility is set separately through setTitleVisibility.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.ColoredText;

public class TitleTextView extends BaseView {

  @BindView(R.id.title_text)
  CustomTextView textView;

  public TitleTextView(View itemView) {
    super(itemView);
  }

  @Override protected int getLayout() {
    return 0;
  }

  public void updateView(ColoredText titleText) {
    textView.setText(titleText.getText());
    textView.setTextColor(Utils.parseColor(titleText.getColor()));
  }

  /**
   * isVisible goes straight to setVisibility, so it must be one of the View visibility constants
   * such as View.VISIBLE or View.GONE.
   */
  public void setTitleVisibility(int isVisible) {
    textView.setVisibility(isVisible);
  }
}

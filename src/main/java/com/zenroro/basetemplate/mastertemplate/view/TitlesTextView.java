/*
 * Fills a title and a subtitle text view from a BaseTitleAndSubTitle, each handled on its own.
 * When a part's visibility flag is set, its text, parsed color and alignment gravity are applied
 * and the view is shown; otherwise the view is set to GONE and keeps whatever it held before.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseTitleAndSubTitle;

public class TitlesTextView extends BaseView {

  @BindView(R.id.title_text) CustomTextView textView;
  @BindView(R.id.sub_title_text) CustomTextView subTextView;

  public TitlesTextView(View itemView) {
    super(itemView);
  }

  @Override protected int getLayout() {
    return 0;
  }

  public void updateView(BaseTitleAndSubTitle titleAndSubTitle) {

    // The getters of a hidden part are never read, so a hidden title or subtitle may carry no
    // data.
    if (titleAndSubTitle.isTitleVisibility()) {
      textView.setText(titleAndSubTitle.getTitle().getText());
      textView.setTextColor(Utils.parseColor(titleAndSubTitle.getTitle().getColor()));
      textView.setGravity(Utils.getAlignmentGravity(titleAndSubTitle.getTitle().getAlign(), textView));
      textView.setVisibility(View.VISIBLE);
    } else {
      textView.setVisibility(View.GONE);
    }
    if (titleAndSubTitle.isSubtitleVisibility()) {
      subTextView.setText(titleAndSubTitle.getSubtitle().getText());
      subTextView.setTextColor(Utils.parseColor(titleAndSubTitle.getSubtitle().getColor()));
      subTextView.setGravity(Utils.getAlignmentGravity(titleAndSubTitle.getSubtitle().getAlign(), subTextView));
      subTextView.setVisibility(View.VISIBLE);
    } else {
      subTextView.setVisibility(View.GONE);
    }
  }
}

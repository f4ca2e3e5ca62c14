/*
 * Renders one navigation entry, a circular image with a title, with both sized to the width
 * carried by the transform.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.NavTreeItemTransform;

public class NavTreeItemView extends BaseView {

    @BindView(R.id.image_view)
    AppCompatImageView imageView;

    @BindView(butterknife.R.id.title)
    CustomTextView title;

    public NavTreeItemView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void updateView(NavTreeItemTransform obj){
        title.setVisibility(obj.getTitleVisibility());
        // Title and image are not null-checked here, so a transform without them throws
        // NullPointerException.
        title.setText(obj.getTitle().getText());
        title.setTextColor(Utils.parseColor(obj.getTitle().getColor()));
        title.getLayoutParams().width = obj.getNavWidth();
        ImageRepository.loadCircularImage(getView().getContext(), obj.getPosition(), obj.getImage().getPath(), imageView);
        // Width and height both take the nav width, so the image area is square; requestLayout
        // makes the changed size take effect.
        imageView.getLayoutParams().width = obj.getNavWidth();
        imageView.getLayoutParams().height = obj.getNavWidth();
        imageView.requestLayout();
    }

}

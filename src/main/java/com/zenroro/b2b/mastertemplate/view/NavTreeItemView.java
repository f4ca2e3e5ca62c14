/*
 * Renders one navigation entry: a title with its visibility and a circular image loaded for the
 * entry's position. The transform's width is used for both sides of the image view, so it is
 * square.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.votransform.NavTreeItemTransform;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class NavTreeItemView extends BaseView {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.image_view)
    AppCompatImageView imageView;

    public NavTreeItemView(View view) {
        super(view);
    }

    public void updateView(NavTreeItemTransform transform){
        title.setVisibility(transform.getTitleVisibility());
        title.setText(transform.getTitle());
            // The path comes from getImage(), so every item's transform needs an image here.
            ImageRepository.loadCircularImage(getView().getContext(),transform.getPosition(), transform.getImage().getPath(), imageView);

        imageView.getLayoutParams().width = transform.getWidth();
        imageView.getLayoutParams().height  = transform.getWidth();
        imageView.requestLayout();
    }

    @Override
    protected int getLayout() {
        return 0;
    }

}

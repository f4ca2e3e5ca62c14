/*
 * Fills a blog heading tile from a BlogHeadingTransform. It sets the blogger name and date with
 * their visibility, text and parsed colors, and shows an optional circular blogger image.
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
import com.zenroro.basetemplate.mastertemplate.votransform.BlogHeadingTransform;

public class BlogHeadingView extends BaseView {
    @BindView(R.id.blogger_image_view)
    AppCompatImageView bloggerImageView;
    @BindView(R.id.blogger_name)
    CustomTextView bloggerName;
    @BindView(R.id.date)
    CustomTextView date;

    public BlogHeadingView(View itemView) {
        super(itemView);
    }

    public void updateView(BlogHeadingTransform transform, String tag) {
        bloggerName.setVisibility(transform.getBloggerNameVisibility());
        date.setVisibility(transform.getDateVisibility());
        // Text and color are set even when a field is hidden, so getBloggerName and getDate must
        // not return null.
        bloggerName.setText(transform.getBloggerName().getText());
        bloggerName.setTextColor(Utils.parseColor(transform.getBloggerName().getColor()));
        date.setText(transform.getDate().getText());
        date.setTextColor(Utils.parseColor(transform.getDate().getColor()));
        if (transform.getBloggerImage() != null) {
            // The item position is passed to the circular loader together with the image path.
            ImageRepository.loadCircularImage(view.getContext(),transform.getPosition(),transform.getBloggerImage().getPath(),bloggerImageView);
            bloggerImageView.setVisibility(View.VISIBLE);
        }else
            bloggerImageView.setVisibility(View.GONE);

    }

    @Override
    protected int getLayout() {
        return R.layout.bt_blog_heading_tile;
    }
}

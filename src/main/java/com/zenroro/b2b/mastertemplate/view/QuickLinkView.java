/*
 * Shows a quick-link tile whose title comes from a QuickLinkTransform, using quick_tile_layout.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.votransform.QuickLinkTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class QuickLinkView extends BaseView {

    @BindView(R.id.title)
    CustomTextView title;

    public QuickLinkView(View view) {
        super(view);
    }


    public void updateView(QuickLinkTransform transform, String tag) {
        title.setText(transform.getTitle());
        // A story index of "0" gets the full border background and any other index gets the
        // partial one. equals is called on getStoryIndex(), so a null index throws
        // NullPointerException.
        if(transform.getStoryIndex().equals("0")){
            title.setBackgroundResource(R.drawable.quick_link_border_background);
        }else{
            title.setBackgroundResource(R.drawable.quick_link_partial_border_background);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.quick_tile_layout;
    }

}

/*
 * Shows a quick-link tile's title, with a full border on the first tile and a partial border on
 * the others.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import butterknife.BindView;
import butterknife.R;

import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.QuickLinkTransform;

public class QuickLinkView extends BaseView {

    /**
     * The id comes from butterknife.R, imported here in place of the app's R, which the layout and
     * drawables use fully qualified.
     */
    @BindView(R.id.title)
    CustomTextView title;

    public QuickLinkView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return com.zenroro.b2b.R.layout.bt_quick_tile_layout;
    }

    public void updateView(QuickLinkTransform obj, String screenName) {
        title.setText(obj.getTitle());
        // storyIndex is compared as the string "0"; a null storyIndex throws NullPointerException.
        if (obj.getStoryIndex().equals("0")) {
            title.setBackgroundResource(com.zenroro.b2b.R.drawable.quick_link_border_background);
        } else {
            title.setBackgroundResource(com.zenroro.b2b.R.drawable.quick_link_partial_border_background);
        }
    }

}

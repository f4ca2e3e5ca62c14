/*
 * Controls a tag badge inside a product row. show and hide toggle its container, and update writes
 * the tag text and colour and then loads or clears the tag image.
 */
package com.zenroro.b2b.plp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.pdp.recentlyviewed.TagTransform;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.Utils;

public class TagView extends BaseView  implements IToggleVisibility {

    public TagView(View parent) {
        super(parent);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @BindView(R.id.tag_image)
    ImageView tagImage;
    @BindView(R.id.tag_name)
    TextView tagName;
    @BindView(R.id.tag_container)
    View tagContainer;


    /**
     * update changes only the content and never the visibility, so a hidden badge stays hidden
     * until show is called.
     */
    public void update(TagTransform tagTransform) {
        // The text and colour are overwritten on every call, so a reused badge never keeps the
        // previous product's tag.
        tagName.setText(tagTransform.getTag());
        tagName.setTextColor(tagTransform.getColor());
        // The image loads only for a non-empty URL. Otherwise tagImage is cleared.
        if (!Utils.checkEmpty(tagTransform.getUrl()))
            ImageRepository.loadImage(getView().getContext(),tagTransform.getUrl(), ProductView.getColor(1),tagImage,"");
        else
            tagImage.setImageDrawable(null);
    }

    @Override
    public void show() {
        tagContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // GONE also frees the badge's space in the row, which INVISIBLE would not.
        tagContainer.setVisibility(View.GONE);
    }
}

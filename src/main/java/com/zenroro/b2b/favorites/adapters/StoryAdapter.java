/*
 * Recycler adapter that shows favourite stories as tiles. createView inflates the
 * favourite_story_tile layout into a StoryViewHolder, and updateView passes each StoryVOTransform
 * to that holder. The holder then loads the image at screen width and fills in the title and
 * description. The picasso tag given to the adapter is passed to every holder it creates.
 */
package com.zenroro.b2b.favorites.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.favorites.transform.StoryVOTransform;
import com.zenroro.b2b.views.CustomTextView;

public class StoryAdapter extends AILAdapter.RecyclerAdapter<StoryAdapter.StoryViewHolder, StoryVOTransform> {

    /**
     * Passed with the item view to each holder's parent class.
     */
    final String picassoTag;

    public StoryAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected void updateView(StoryViewHolder holder, StoryVOTransform item, int position) {
        holder.update(item);
    }

    @Override
    protected StoryViewHolder createView(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the inflated tile is not added to viewGroup here.
        return new StoryViewHolder(getLayoutInflater().inflate(R.layout.favourite_story_tile, viewGroup, false), picassoTag);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow list order rather than which story sits there.
        return position;
    }

    static final class StoryViewHolder extends ProductAdapter.BaseViewHolder<StoryVOTransform> {

        @BindView(R.id.story_image)
        AppCompatImageView storyImage;

        @BindView(R.id.story_title)
        CustomTextView storyTitle;

        @BindView(R.id.story_description)
        CustomTextView storyDescription;

        public StoryViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }

        @Override
        public void update(StoryVOTransform storyVO) {
            // The parent update runs first, before this holder's own views are filled.
            super.update(storyVO);
            // The image is requested at the full screen width reported by APPNucleus.
            loadImage(storyImage, storyVO.getStoryImage(), APPNucleus.getScreenWidth());
            storyTitle.setText(storyVO.getStoryTitle());
            storyDescription.setText(storyVO.getStoryDescription());
            // Marks the favourite view selected for every story this holder shows.
            favorite.setSelected(true);
        }
    }
}

/*
 * Binds the three story views of a story tile into a StoryAdapter.StoryViewHolder once the parent
 * binding has set up the shared holder views, and clears them again on unbind.
 */
package com.zenroro.b2b.favorites.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public final class StoryAdapter$StoryViewHolder_ViewBinding extends ProductAdapter$BaseViewHolder_ViewBinding {
  /**
   * Holder being bound. unbind sets it to null, so a second unbind is rejected.
   */
  private StoryAdapter.StoryViewHolder target;

  public StoryAdapter$StoryViewHolder_ViewBinding(StoryAdapter.StoryViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the given field, if the id is missing from source or the view has
    // another type.
    target.storyImage = Utils.findRequiredViewAsType(source, R.id.story_image, "field 'storyImage'", AppCompatImageView.class);
    target.storyTitle = Utils.findRequiredViewAsType(source, R.id.story_title, "field 'storyTitle'", CustomTextView.class);
    target.storyDescription = Utils.findRequiredViewAsType(source, R.id.story_description, "field 'storyDescription'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    StoryAdapter.StoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the null check above.
    this.target = null;

    target.storyImage = null;
    target.storyTitle = null;
    target.storyDescription = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds each annotated field of a StoryView to its view in the given source layout and releases
 * all twelve again in unbind. Every lookup is required, so a layout that lacks one of these ids,
 * or holds a view of another type, fails when the binding is constructed rather than leaving a
 * field null. The binding keeps its target until unbind, which may run only once.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class StoryView_ViewBinding implements Unbinder {
  private StoryView target;

  @UiThread
  public StoryView_ViewBinding(StoryView target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mainContent'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.description_container, "field 'descriptionContainer'", LinearLayout.class);
    target.ctaContainer = Utils.findRequiredViewAsType(source, R.id.cta_container, "field 'ctaContainer'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitle'", CustomTextView.class);
    target.cta = Utils.findRequiredViewAsType(source, R.id.cta, "field 'cta'", CustomTextView.class);
    target.cta2 = Utils.findRequiredViewAsType(source, R.id.cta2, "field 'cta2'", CustomTextView.class);
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'videoPlayButton'", AppCompatImageView.class);
    // The three spacer views are bound as plain View, so no type check applies to them.
    target.subtitleTopSpace = Utils.findRequiredView(source, R.id.subtitle_top_space, "field 'subtitleTopSpace'");
    target.ctaTopSpace = Utils.findRequiredView(source, R.id.cta_top_space, "field 'ctaTopSpace'");
    target.additionalBottomSpace = Utils.findRequiredView(source, R.id.additional_bottom_space, "field 'additionalBottomSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryView target = this.target;
    // Guards against a second unbind; after this line the binding holds no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references, so the StoryView no longer holds on to the
    // old layout.
    target.mainContent = null;
    target.imageView = null;
    target.descriptionContainer = null;
    target.ctaContainer = null;
    target.title = null;
    target.subTitle = null;
    target.cta = null;
    target.cta2 = null;
    target.videoPlayButton = null;
    target.subtitleTopSpace = null;
    target.ctaTopSpace = null;
    target.additionalBottomSpace = null;
  }
}

/*
 * Binds the view fields of a BlogStoryView to children of a source view by resource id, and clears
 * them again on unbind. The constructor looks up each field in turn and casts it to its declared
 * widget type. Every lookup except the divider is required, so a missing id makes construction
 * fail with an exception whose message carries the quoted field description. unbind may run once
 * per binding and nulls the same fields, so the target stops holding the views.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.view.VideoView;

/**
 * One instance serves one target. target is set in the constructor and reset to null by unbind,
 * and that null is how a repeated unbind is detected.
 */
public class BlogStoryView_ViewBinding implements Unbinder {
  private BlogStoryView target;

  public BlogStoryView_ViewBinding(BlogStoryView target, View source) {
    this.target = target;

    // Every lookup searches source, not target, so source must be the inflated hierarchy that
    // contains all of these ids.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mainContent'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
    target.descriptionContainer = Utils.findRequiredViewAsType(source, R.id.description_container, "field 'descriptionContainer'", LinearLayout.class);
    target.ctaContainer = Utils.findRequiredViewAsType(source, R.id.cta_container, "field 'ctaContainer'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitle'", CustomTextView.class);
    target.cta = Utils.findRequiredViewAsType(source, R.id.cta, "field 'cta'", CustomTextView.class);
    target.cta2 = Utils.findRequiredViewAsType(source, R.id.cta2, "field 'cta2'", CustomTextView.class);
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'videoPlayButton'", AppCompatImageView.class);
    // The two spacers and progressBar use the untyped lookup, so they bind as plain View with no
    // cast.
    target.subtitleTopSpace = Utils.findRequiredView(source, R.id.subtitle_top_space, "field 'subtitleTopSpace'");
    target.ctaTopSpace = Utils.findRequiredView(source, R.id.cta_top_space, "field 'ctaTopSpace'");
    target.headingContent = Utils.findRequiredViewAsType(source, R.id.heading_container, "field 'headingContent'", ConstraintLayout.class);
    target.bloggerImageView = Utils.findRequiredViewAsType(source, R.id.blogger_image_view, "field 'bloggerImageView'", AppCompatImageView.class);
    target.bloggerName = Utils.findRequiredViewAsType(source, R.id.blogger_name, "field 'bloggerName'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", CustomTextView.class);
    // divider is the only optional lookup. If R.id.divider is absent from source, the field is set
    // to null instead of throwing, so any use of divider must handle null.
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", CustomTextView.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.share_image_view, "field 'shareImageView'", AppCompatImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view_auto_play, "field 'videoView'", VideoView.class);
    target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.video_view_layout, "field 'videoViewLayout'", ConstraintLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    BlogStoryView target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the views in their hierarchy and only drops the target's
    // references to them.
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
    target.headingContent = null;
    target.bloggerImageView = null;
    target.bloggerName = null;
    target.date = null;
    target.divider = null;
    target.shareImageView = null;
    target.videoView = null;
    target.videoViewLayout = null;
    target.frameLayout = null;
    target.progressBar = null;
  }
}

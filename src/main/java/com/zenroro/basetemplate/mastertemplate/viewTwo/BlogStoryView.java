/*
 * Renders a blog story tile from a BlogStoryTransform: a header image or an auto-play video, title
 * and subtitle, up to two call-to-action buttons, blogger name, image and date, and an optional
 * share button. updateView builds the VideoControlView only when the transform has an auto-play
 * video. playVideo, stopVideo and the VideoView.Callback methods all delegate to that control
 * view, so they depend on such an update first. Taps on a plain story go to
 * Utils.dispatchClickEvent, while on a video story image taps go to the control view.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.view.VideoView;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import javax.annotation.Nullable;

public class BlogStoryView extends BaseView implements VideoView.Callback {

  @BindView(R.id.frame)
  FrameLayout frameLayout;
  @BindView(R.id.heading_container)
  ConstraintLayout headingContent;
  @BindView(R.id.content_main)
  LinearLayout mainContent;
  @BindView(R.id.image_view)
  AppCompatImageView imageView;
  @BindView(R.id.blogger_name)
  CustomTextView bloggerName;
  @BindView(R.id.divider)
  @Nullable
  CustomTextView divider;
  @BindView(R.id.share_image_view)
  AppCompatImageView shareImageView;
  @BindView(R.id.cta)
  CustomTextView cta;
  @BindView(R.id.cta2)
  CustomTextView cta2;
  @BindView(R.id.date)
  CustomTextView date;
  @BindView(R.id.blogger_image_view)
  AppCompatImageView bloggerImageView;
  @BindView(butterknife.R.id.title)
  CustomTextView title;
  @BindView(R.id.subtitle)
  CustomTextView subTitle;
  @BindView(R.id.description_container)
  LinearLayout descriptionContainer;
  @BindView(R.id.cta_container)
  LinearLayout ctaContainer;
  @BindView(R.id.progress_layout)
  View progressBar;
  @BindView(R.id.cta_top_space)
  View ctaTopSpace;
  @BindView(R.id.subtitle_top_space)
  View subtitleTopSpace;
  @BindView(R.id.video_play_button)
  AppCompatImageView videoPlayButton;
  @BindView(R.id.video_view_auto_play)
  VideoView videoView;
  @BindView(R.id.video_view_layout)
  ConstraintLayout videoViewLayout;
  /**
   * Rebuilt on each updateView that carries an auto-play video; stays null for stories without
   * one.
   */
  private VideoControlView videoControlView;
  private boolean enableAutoVideoPlay;

  @Override protected int getLayout() {
    return R.layout.bt_master_story_tile;
  }

  public BlogStoryView(View itemView) {
    super(itemView);
  }

  public CustomTextView getCta() {
    return cta;
  }

  public CustomTextView getCta2() {
    return cta2;
  }

  public VideoView getVideoView() {
    return videoView;
  }

  public boolean isEnableAutoVideoPlay() {
    return enableAutoVideoPlay;
  }

  public void updateView(BlogStoryTransform transform, String picassoTag) {

    // With an image, its width sets the widths of the description, CTA and heading containers, and
    // its height sizes the image slot.
    if (transform.getImage() != null) {

      descriptionContainer.getLayoutParams().width = transform.getImage().getImageWidth();
      ctaContainer.getLayoutParams().width = transform.getImage().getImageWidth();
      headingContent.getLayoutParams().width = transform.getImage().getImageWidth();
      descriptionContainer.setBackgroundColor(Utils.getColor(transform.getBackgroundColor(),R.color.transparent));
      headingContent.setBackgroundColor(Utils.getColor(transform.getBackgroundColor(), R.color.transparent));
      descriptionContainer.setVisibility(transform.getDescriptionContainerVisibility());
      imageView.getLayoutParams().height = transform.getImage().getHeight();
      imageView.requestLayout();
      // Images flagged for caching go through the global loader without the Picasso tag; the
      // others load with picassoTag and no fit.
      if (!transform.isImageToCache()) {
        ImageRepository.loadImageNoFit(
                view.getContext(), transform.getImage().getPath(),
                ProductView.getColor(transform.getPosition()),
                imageView, picassoTag);
      } else {
        ImageRepository.loadGlobalImage(
                transform.getImage().getPath(), ProductView.getColor(transform.getPosition()),
                imageView);
      }

    } else {
      // Without an image, the auto-play video must be present. Its height sizes the image slot,
      // which shows only the position-based placeholder color because the path is null.
      imageView.getLayoutParams().height = transform.getAutoVideoPlay().getHeight();
      imageView.requestLayout();
      ImageRepository.loadImageNoFit(
              view.getContext(), null,
              ProductView.getColor(transform.getPosition()), imageView, picassoTag);
    }
    title.setVisibility(transform.getTilteVisibility());
    subTitle.setVisibility(transform.getSubTitleVisibility());
    ctaContainer.setVisibility(transform.getCtaVisibility());
    cta.setVisibility(transform.getCtaVisibility());
    cta2.setVisibility(transform.getCta2Visibility());

    title.setText(transform.getTitle().getText());
    title.setTextColor(Utils.parseColor(transform.getTitle().getColor()));
    subTitle.setText(transform.getSubtitle().getText());
    subTitle.setTextColor(Utils.parseColor(transform.getSubtitle().getColor()));
    // The play button overlay appears only for stories without an auto-play video.
    if(transform.getAutoVideoPlay()==null)
    videoPlayButton.setVisibility(transform.getVideoButtonVisibility());
    else
      videoPlayButton.setVisibility(View.GONE);
    if(transform.getCta()!=null) {
      cta.setText(transform.getCta().getText());
      cta.setTextColor(Utils.parseColor(transform.getCta().getColor()));
    }

    if(transform.getCta2()!=null) {
      cta2.setText(transform.getCta2().getText());
      cta2.setTextColor(Utils.parseColor(transform.getCta2().getColor()));
    }
    // mutate keeps the color filter from reaching other views that share the same background
    // drawable. MULTIPLY tints the background by the CTA color, and the cast needs a
    // StateListDrawable background.
    StateListDrawable bgShape = (StateListDrawable) cta.getBackground().mutate();
    bgShape.setColorFilter(Utils.parseColor(transform.getCtaColor()), PorterDuff.Mode.MULTIPLY);

    ctaTopSpace.setVisibility(transform.getCtaTopSpaceVisibility());
    subtitleTopSpace.setVisibility(transform.getSubtitleTopSpaceVisibility());

    bloggerName.setVisibility(transform.getBloggerNameVisibility());
    date.setVisibility(transform.getDateVisibility());
    // Name and date text are read only when they are visible, so hidden ones may carry no data.
    if (transform.getBloggerNameVisibility() == View.VISIBLE) {
      bloggerName.setText(transform.getBloggerName().getText());
      bloggerName.setTextColor(Utils.parseColor(transform.getBloggerName().getColor()));
    }
    if (transform.getDateVisibility() == View.VISIBLE) {
      date.setText(transform.getDate().getText());
      date.setTextColor(Utils.parseColor(transform.getDate().getColor()));
    }
    if (transform.getBloggerImage() != null) {
      ImageRepository
              .loadCircularImage(APPNucleus.getAppContext(), transform.getPosition(), transform.getBloggerImage().getPath(),
                      bloggerImageView);
    }
    bloggerImageView.setVisibility(transform.getBloggerImageVisiblity());
    bloggerName.setVisibility(transform.getBloggerNameVisibility());
    // When the blogger image is hidden, the name gets a top margin of padding_32 and loses its
    // padding.
    if (transform.getBloggerImageVisiblity() == View.GONE) {
      if (bloggerName.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) bloggerName.getLayoutParams()).setMargins(0,
                (int) view.getResources().getDimension(R.dimen.padding_32), 0, 0);
      }
      bloggerName.setPadding(0, 0, 0, 0);
    }
    date.setVisibility(transform.getDateVisibility());
    if (divider != null) {
      divider.setVisibility(transform.getDividerVisibility());
    }
    shareImageView.setVisibility(transform.getShareButtonVisibility());
    if (transform.getShareButtonVisibility() == View.VISIBLE) {
      // The share tap sends the whole transform as a parcelable under ARGUMENTS with a BLOG_SHARE
      // event.
      shareImageView.setOnClickListener(v -> {

        Bundle args = new Bundle();
        args.putParcelable("ARGUMENTS", transform);
        CoreEvent ev = new CoreEvent("BLOG_SHARE", args);
        APPNucleus.getmDispatcher().dispatchEvent(ev);
      });
    }
    // A plain story makes the whole tile clickable, hides the video views and clears any image
    // listener from an earlier updateView. A video story clears the tile listener and relies on
    // the image listener set below.
    if(transform.getAutoVideoPlay()==null){
      view.setOnClickListener(v -> Utils.dispatchClickEvent(0, transform));
      videoView.setVisibility(View.GONE);
      videoViewLayout.setVisibility(View.GONE);
      enableAutoVideoPlay = false;
      imageView.setOnClickListener(null);
      imageView.setClickable(false);
    } else {
      view.setOnClickListener(null);
    }
    // The same gravity aligns the container and both text views.
    descriptionContainer.setGravity(transform.getDescriptionGravity());
    title.setGravity(transform.getDescriptionGravity());
    subTitle.setGravity(transform.getDescriptionGravity());

    if(transform.getAutoVideoPlay()!=null) {
      videoView.setVideo(transform.getAutoVideoPlay().getPath());
      videoView.setVisibility(View.VISIBLE);
      videoViewLayout.setVisibility(View.VISIBLE);
      videoView.getLayoutParams().height =transform.getAutoVideoPlay().getHeight();
      videoView.requestLayout();

      videoControlView = new VideoControlView(view, transform.getAutoVideoPlay(), videoView, imageView);
      // The autoplay flag comes from the video data and is passed to VideoView, where it turns on
      // looping and suppresses the completion and start callbacks.
      enableAutoVideoPlay = transform.getAutoVideoPlay().isAutoPlay();
      videoControlView.registerOnCompletionListener(this);
      videoView.setAutoPlayEnable(enableAutoVideoPlay);
      imageView.setOnClickListener(v ->
        videoControlView.onViewClick(v));
    }
  }

  /**
   * Requires an earlier updateView with an auto-play video; otherwise videoControlView is null.
   */
  public void playVideo() {
    videoControlView.startAutoPlay();
    videoViewLayout.setVisibility(View.VISIBLE);
  }

  public void stopVideo() {
    videoControlView.stopAutoPlay();
  }

  public AppCompatImageView getImageView() {
    return imageView;
  }

  @Override
  public void onComplete() {
    // Shows the video layout and the image again before handing completion to the control view.
    videoViewLayout.setVisibility(View.VISIBLE);
    imageView.setVisibility(View.VISIBLE);
    videoControlView.onCompletion();
  }

  @Override  public void onVideoStart() {
    videoControlView.onVideoStart();
    // Hides the blogger image once playback starts.
    bloggerImageView.setVisibility(View.GONE);
  }

  @Override public void stop() {
    videoControlView.stopCallback();
  }

  @Override public void progress(int visibility) {
    // VideoView passes View.VISIBLE while loading and View.GONE once frames render or playback
    // fails.
    progressBar.setVisibility(visibility);
  }
}

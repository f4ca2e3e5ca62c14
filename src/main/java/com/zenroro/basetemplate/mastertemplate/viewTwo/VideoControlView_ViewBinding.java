/*
 * Connects VideoControlView's fields and click handling to a source view by resource id, and tears
 * this down on unbind. Each clickable view gets a debouncing listener that forwards to the
 * target's onCLick and is also kept in a field here, so unbind can detach it. The video surface
 * gets only a listener, and progressBar gets only a field. unbind may run once and clears both the
 * target fields and the listeners.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class VideoControlView_ViewBinding implements Unbinder {
  private VideoControlView target;

  /**
   * These keep the exact views that received listeners, because the target's own fields are nulled
   * before the listeners are removed.
   */
  private View playView;
  private View stopView;
  private View muteView;
  private View unMuteView;
  private View autoPlayView;

  public VideoControlView_ViewBinding(final VideoControlView target, View source) {
    this.target = target;

    // One local is reused for every lookup: find, cast, remember, then attach a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.video_play_button_inline, "field 'play' and method 'onCLick'");
    target.play = Utils.castView(view, R.id.video_play_button_inline, "field 'play'", ImageView.class);
    playView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach onCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_stop_button_inline, "field 'stop' and method 'onCLick'");
    target.stop = Utils.castView(view, R.id.video_stop_button_inline, "field 'stop'", ImageView.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mute, "field 'mute' and method 'onCLick'");
    target.mute = Utils.castView(view, R.id.mute, "field 'mute'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_mute, "field 'unMute' and method 'onCLick'");
    target.unMute = Utils.castView(view, R.id.un_mute, "field 'unMute'", ImageView.class);
    unMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    // progressBar is bound without a click listener.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressBar'");
    // The auto-play video view has no target field, so autoPlayView is the only reference that
    // lets unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.video_view_auto_play, "method 'onCLick'");
    autoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoControlView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play = null;
    target.stop = null;
    target.mute = null;
    target.unMute = null;
    target.progressBar = null;

    // Removing the listeners stops later clicks from calling into a target whose fields are
    // already null.
    playView.setOnClickListener(null);
    playView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    unMuteView.setOnClickListener(null);
    unMuteView = null;
    autoPlayView.setOnClickListener(null);
    autoPlayView = null;
  }
}

/*
 * Drives inline playback controls for one video: play/stop buttons, mute/unmute icons and a poster
 * image that covers the video while it is not playing. Clicks reach onCLick and are forwarded to a
 * shared VideoPlayerManager singleton, while the wanted sound state is stored on the AutoVideoPlay
 * object. The visibility of play and mute doubles as state: play visible means stopped and mute
 * visible means sound off. Each pair of icons is always set together, with one shown and the other
 * gone. The constructor calls initialize, so autoVideoPlay and videoView must be assigned first.
 */
package com.zenroro.basetemplate.mastertemplate.viewTwo;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.VideoPlayerManager;
import com.zenroro.basetemplate.mastertemplate.view.VideoView;
import com.zenroro.basetemplate.mastertemplate.votransform.AutoVideoPlay;

public class VideoControlView extends BaseView implements VideoPlayerManager.VideoControlCallback {

    @BindView(R.id.video_play_button_inline)
    ImageView play;
    @BindView(R.id.video_stop_button_inline)
    ImageView stop;
    @BindView(R.id.mute)
    ImageView mute;
    @BindView(R.id.un_mute)
    ImageView unMute;
    @BindView(R.id.progress_layout)
    View progressBar;

    private VideoView videoView;
    private AutoVideoPlay autoVideoPlay;
    private final ImageView imageView;
    /**
     * One manager instance is shared with every other control that calls getInstance, so stopVideo
     * here acts on that shared player.
     */
    private VideoPlayerManager manager = VideoPlayerManager.getInstance();

    public VideoControlView(View view, AutoVideoPlay autoVideoPlay, VideoView videoView, ImageView imageView) {
        super(view);

        this.autoVideoPlay = autoVideoPlay;
        this.videoView = videoView;
        this.imageView = imageView;

        initialize();
    }

    /**
     * Only video_view_auto_play is forwarded to onViewClick. The image_view case there is reached
     * only when onViewClick is called directly.
     */
    @OnClick({R.id.video_play_button_inline, R.id.video_stop_button_inline, R.id.mute, R.id.un_mute, R.id.video_view_auto_play})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.video_play_button_inline:
                playVideo();
                break;
            case R.id.video_stop_button_inline:
                pauseVideo();
                break;
            // The mute icon shows while sound is off, so tapping it turns sound on, stores true on
            // autoVideoPlay and swaps the icons (mute gone, unMute visible).
            case R.id.mute:
                manager.startSound(videoView);
                autoVideoPlay.setSound(true);
                muteUnMuteViewVisibility(View.GONE);
                break;
            case R.id.un_mute:
                manager.stopSound(videoView);
                autoVideoPlay.setSound(false);
                muteUnMuteViewVisibility(View.VISIBLE);
                break;
            case R.id.video_view_auto_play:
                onViewClick(view);
                break;
        }
    }

    /**
     * The tapped view is disabled so repeat taps are ignored until playback state changes.
     * pauseVideo re-enables videoView and onVideoStart re-enables imageView.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.video_view_auto_play:
                enableDisableView(videoView, false);
                videoPlayPause();
                break;
            case R.id.image_view:
                enableDisableView(imageView, false);
                videoPlayPause();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * Shows play and hides stop, then brings player sound and icons in line with autoVideoPlay.
     */
    public void initialize() {
        playPauseVisibility(View.VISIBLE);
        soundVisibility();
    }

    public void onCompletion() {
        playPauseVisibility(View.VISIBLE);
    }

    /**
     * The icons are set from the stored flag first and then read back to drive the player. For
     * example, isSound false gives mute VISIBLE and unMute GONE, which leads to stopSound.
     */
    private void soundVisibility() {
        // mute icon shown while sound is off
        muteUnMuteViewVisibility(autoVideoPlay.isSound() ? View.GONE : View.VISIBLE);
        if (mute.getVisibility() == View.VISIBLE) {
            manager.stopSound(videoView);
        } else {
            manager.startSound(videoView);
        }
    }

    /**
     * Hides the poster and the play button (stop shown) and then reapplies sound, because the
     * player was just started.
     */
    public void startAutoPlay() {
        manager.playVideo(videoView, this);
        imageVideoViewVisibility(View.GONE);
        playPauseVisibility(View.GONE);
        soundVisibility();
    }

    public void stopAutoPlay() {
        manager.stopVideo();
        stopCallback();
        soundVisibility();
    }

    public void registerOnCompletionListener(VideoView.Callback callback) {
        manager.registerListenerForVideoCompletion(callback, videoView);
    }

    /**
     * Called through VideoControlCallback as well as from stopAutoPlay. It puts the poster back
     * over the video and shows play again.
     */
    @Override
    public void stopCallback() {
        imageVideoViewVisibility(View.VISIBLE);
        playPauseVisibility(View.VISIBLE);
    }

    private void videoPlayPause() {
        // play while the play button is shown, otherwise pause
        if (play.getVisibility() == View.VISIBLE) {
            playVideo();
        } else {
            pauseVideo();
        }
    }

    private void playVideo() {
        manager.playVideo(videoView, this);
        // Sound is applied after playVideo, taken from the current mute icon rather than from
        // autoVideoPlay.
        if (mute.getVisibility() == View.VISIBLE) {
            manager.stopSound(videoView);
        } else {
            manager.startSound(videoView);
        }
        // Only in auto-play mode are the poster hidden and the buttons switched here. Otherwise
        // the UI is left as it is.
        if (autoVideoPlay.isAutoPlay()) {
            onVideoStart();
        }
    }

    private void pauseVideo() {
        manager.stopVideo();
        // Undoes the disable done in onViewClick for the video surface.
        enableDisableView(videoView, true);
        imageVideoViewVisibility(View.VISIBLE);
        playPauseVisibility(View.VISIBLE);
    }

    public void onVideoStart() {
        //video visibility on
        imageVideoViewVisibility(View.GONE);
        // Besides hiding the poster, the video view is made visible explicitly.
        videoView.setVisibility(View.VISIBLE);
        playPauseVisibility(View.GONE);
        enableDisableView(imageView, true);
    }

    private void enableDisableView(View view, boolean enable) {
        view.setEnabled(enable);
        view.setClickable(enable);
    }

    private void playPauseVisibility(int visibility) {
        // For example, VISIBLE gives play VISIBLE and stop GONE.
        int visibility2 = visibility(visibility);
        play.setVisibility(visibility);
        stop.setVisibility(visibility2);
    }

    private void imageVideoViewVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }

    private void muteUnMuteViewVisibility(int visibility) {
        int visibility2 = visibility(visibility);
        mute.setVisibility(visibility);
        unMute.setVisibility(visibility2);
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, maps to VISIBLE. VISIBLE maps to GONE.
     */
    private int visibility(int visibility) {
        return visibility == View.VISIBLE ? View.GONE : View.VISIBLE;
    }
}

/*
 * Plays a video from a URL inside a TextureView, routing the URL through a lazily built
 * HttpProxyCacheServer so the stream is cached. The MediaPlayer is created only once the texture
 * surface is available, so setVideo and setAutoPlayEnable must be called before that. play either
 * prepares the player asynchronously or resumes it from a paused state, and stop pauses it and
 * records the position. The flags isPlaying, isPaused, isPreparing and
 * isStoppedCalledBeforePlaying carry state between these calls and the player listeners. Progress,
 * start, stop and completion are reported through the Callback, which must be set before playback.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.zenroro.b2b.R;

public class VideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {

  private HttpProxyCacheServer        proxy;
  private Callback                    callback;
  private TextureView                 textureView;
  private MediaPlayer                 mediaPlayer;
  /**
   * Resume position in milliseconds; 0 means play from the start.
   */
  private int                         seekTo;
  private boolean                     isPlaying      = false;
  boolean                             isPaused       = false;
  private boolean                     isPreparing    = false;
  /**
   * Set by stop when it arrives before playback is actually running. The prepared and info
   * listeners honor it by pausing as soon as the player reports it is playing.
   */
  boolean                             isStoppedCalledBeforePlaying = false;
  private String                      videoUrl;
  private boolean                     isAutoPlayEnable;

  public VideoView(Context context) {
    super(context);
    init(context);
  }

  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public VideoView(Context context, AttributeSet attrs , int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public void setVideo(String url){
    this.videoUrl=url;
  }

  public void setAutoPlayEnable(boolean isAutoPlayEnable){
    this.isAutoPlayEnable = isAutoPlayEnable;
  }

  private void init(Context context) {
    inflate(context, R.layout.layout_video, this);
    textureView = (TextureView) findViewById(R.id.surfaceView);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
    layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
    textureView.setLayoutParams(layoutParams);
    textureView.setSurfaceTextureListener(this);
  }

  @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    try {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setSurface(new Surface(surface));
      // With no URL set yet, the player gets no data source, and a later play fails to prepare.
      if(videoUrl!=null) {
        String proxyUrl = getProxy().getProxyUrl(videoUrl);
        mediaPlayer.setDataSource(proxyUrl);
      }
      // With auto play off, completion pauses through stop, marks the player paused so the next
      // play resumes instead of preparing, notifies the callback and rewinds to 0. With auto play
      // on, nothing is done here.
      mediaPlayer.setOnCompletionListener(mp ->{
        if(!isAutoPlayEnable) {
          stop();
          isPaused = true;
          callback.onComplete();
          seekTo=0;
        }
      });
      // The first rendered frame hides the progress indicator and applies a stop that was
      // requested while the video was loading. Returning true marks the info as handled.
      mediaPlayer.setOnInfoListener((mp, what, extra) -> {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
          callback.progress(View.GONE);
          if (isStoppedCalledBeforePlaying && mediaPlayer.isPlaying()) {
            stop();
            isStoppedCalledBeforePlaying = false;
          }
          return true;
        }
        return false;
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public HttpProxyCacheServer getProxy() {
    return proxy == null ? (proxy = newProxy()) : proxy;
  }

  private HttpProxyCacheServer newProxy() {
    // The cache limit is 1024 * 1024 * 1024 bytes, that is 1 GiB.
    return new HttpProxyCacheServer.Builder(getContext())
            .maxCacheSize(1024 * 1024 * 1024)
            .build();
  }

  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  /**
   * Frees the player and the proxy and resets the playback flags, so the next surface starts with
   * a fresh player and proxy. Returning true tells the TextureView the texture is released.
   */
  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    surface.release();
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    isPlaying = false;
    isPaused = false;
    isPreparing = false;
    if (proxy != null) {
      proxy.shutdown();
      proxy = null;
    }
    return true;
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  public void play() {
    // Calls made while already playing are ignored.
    if(isPlaying)
      return;
    isPlaying = true;
    callback.progress(View.VISIBLE);
    try {
      // A paused player is already prepared, so it is started directly. It seeks only when the
      // saved position is past 0 and the proxy has the whole video cached.
      if(isPaused){
        if (seekTo > 0 && proxy.isCached(videoUrl))
          mediaPlayer.seekTo(seekTo);
        mediaPlayer.start();
        mediaPlayerReady();
        callback.progress(View.GONE);
      } else {
        // A first play prepares asynchronously. isPreparing makes any stop that arrives meanwhile
        // be deferred until playback starts; with auto play on, the prepared player also loops.
        mediaPlayer.prepareAsync();
        isPreparing = true;
        mediaPlayer.setOnPreparedListener(mp -> {
          isPreparing = false;
          if (seekTo > 0 && proxy.isCached(videoUrl)) {
            mp.seekTo(seekTo);
          }
          if (isAutoPlayEnable)
            mp.setLooping(true);
          mp.start();
          mediaPlayerReady();
          if (isStoppedCalledBeforePlaying && mp.isPlaying()) {
            stop();
            isStoppedCalledBeforePlaying = false;
          }
        });
      }
    } catch (Exception e) {
      // On failure, isPlaying is reset so play can be retried, and the callback hides progress and
      // reports a stop.
      e.printStackTrace();
      isPlaying = false;
      callback.progress(View.GONE);
      callback.stop();
    }
  }

  private void mediaPlayerReady(){
    if (!isAutoPlayEnable) {
      callback.onVideoStart();
    }
  }

  public void stop() {
    // Before playback runs, the stop is only recorded and is applied later by the prepared or info
    // listener.
    if(!isPlaying || isPreparing) {
      isStoppedCalledBeforePlaying = true;
      return;
    }
    isPlaying = false;
    // Saves the resume point. For example, at 5000 of a 10000 ms video, seekTo becomes 5000, while
    // a position at or past the duration resets it to 0.
    if(mediaPlayer.getCurrentPosition() > 0 ) {
      seekTo = mediaPlayer.getCurrentPosition() < mediaPlayer.getDuration() ? mediaPlayer.getCurrentPosition() : 0;
    }
    // The pause, the paused flag and the stop callback apply only if the player is actually
    // running.
    if (mediaPlayer.isPlaying()){
      mediaPlayer.pause();
      isPaused = true;
      callback.stop();
    }
  }

  public void soundStart(){
    AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    // Sets the music stream volume to index 100, with FLAG_PLAY_SOUND.
    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            100,AudioManager.FLAG_PLAY_SOUND);
  }
  public void stopSound(){
    AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
            -100,AudioManager.FLAG_PLAY_SOUND);
  }

  public boolean isPlaying() {
    return isPlaying;
  }

  /**
   * Playback events raised by VideoView; progress receives View.VISIBLE or View.GONE for a loading
   * indicator.
   */
  public interface Callback {
    void onComplete();
    void onVideoStart();
    void stop();
    void progress(int visibility);
  }
}

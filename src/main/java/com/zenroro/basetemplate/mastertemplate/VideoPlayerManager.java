package com.zenroro.basetemplate.mastertemplate;

import com.zenroro.basetemplate.mastertemplate.view.VideoView;

/**
 * Lets one video play at a time: starting a video stops the one playing before it, and the page
 * stops the current one when it pauses.
 */
public class VideoPlayerManager {

    private static VideoPlayerManager instance;
    private VideoView currentVideo;
    private VideoControlCallback currentCallback;

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public void playVideo(VideoView videoView, VideoControlCallback callback) {
        if (currentVideo != videoView) {
            stopVideo();
        }
        currentVideo = videoView;
        currentCallback = callback;
        videoView.play();
    }

    /**
     * Pauses the current video, if any, and lets its controls show the play button again.
     */
    public void stopVideo() {
        if (currentVideo != null) {
            currentVideo.stop();
        }
        if (currentCallback != null) {
            currentCallback.stopCallback();
        }
        currentVideo = null;
        currentCallback = null;
    }

    public void startSound(VideoView videoView) {
        videoView.soundStart();
    }

    public void stopSound(VideoView videoView) {
        videoView.stopSound();
    }

    public void registerListenerForVideoCompletion(VideoView.Callback callback, VideoView videoView) {
        videoView.setCallback(callback);
    }

    /**
     * Told when the manager stops a video, so its controls can reset.
     */
    public interface VideoControlCallback {
        void stopCallback();
    }
}

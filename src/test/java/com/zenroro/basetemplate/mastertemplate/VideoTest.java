/*
 * Drives a video story on the home page under Robolectric's media player shadow. Each source is
 * reported as 30 seconds long. The surface callback is called by hand, because no real surface is
 * made. The play and stop buttons swap visibility, the mute controls change the music stream
 * volume, and pausing the screen brings back the play button and still image.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.view.TextureView;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.BrandParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A video story plays, pauses and mutes, and stops when the page pauses. */
public class VideoTest extends MasterTestBase {

    @Test
    public void videoPlaysPausesMutesAndStopsWithThePage() {
        BaseBrandActivity home = page(BaseBrandActivity.class, new BrandParams(true), null);
        View story = tile(scrollTo(home, "Watch the film"));
        // the host's part: the media framework knows the film, and the view gets its surface
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        TextureView surface = story.findViewById(R.id.surfaceView);
        // Needs the listener the row set when it was bound; without it this call fails.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 300);
        View play = story.findViewById(R.id.video_play_button_inline);
        View pause = story.findViewById(R.id.video_stop_button_inline);
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);

        click(play);
        // Playback starts after an asynchronous prepare, hence the wait.
        waitFor("the film to play", () -> pause.getVisibility() == View.VISIBLE && play.getVisibility() == View.GONE);
        click(story.findViewById(R.id.mute));
        // After tapping the view with id mute, the music volume stays above zero; un_mute then
        // brings it to zero.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        click(story.findViewById(R.id.un_mute));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, story.findViewById(R.id.mute).getVisibility());

        click(pause);
        assertEquals(View.VISIBLE, play.getVisibility());
        click(play);
        waitFor("the film to play on", () -> pause.getVisibility() == View.VISIBLE);
        // Pauses the screen's controller and drains the main looper, so the pause handling has run
        // before the checks.
        pause(home);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, story.findViewById(R.id.image_view).getVisibility());
    }
}

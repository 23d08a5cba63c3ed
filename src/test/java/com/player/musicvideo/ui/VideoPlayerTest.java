/*
 * Robolectric tests for VideoPlayerActivity: each run registers a temporary folder holding an
 * empty clip.mp4 with MediaHost and opens the activity on that path. The MediaPlayer the activity
 * creates is captured through ShadowMediaPlayer. The main looper clock is then advanced in bounded
 * steps to check the timed hiding of the controls and toolbar, the immersive system UI flags and
 * the window's fullscreen flag. setUp must finish before any test touches player or activity.
 */
package com.player.musicvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.lexcorp.mvplayer.R;
import com.player.musicvideo.MediaHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /** The system UI flags that HideSystemUiRunnable sets: immersive. */
    private static final int IMMERSIVE = 4871;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaPlayer player;
    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;

    @Before
    public void setUp() throws IOException {
        File video = folder.newFile("clip.mp4");
        MediaHost.register(folder.getRoot());
        // The listener is set before the activity is built, so player already holds the
        // MediaPlayer that the activity creates during setup().
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        Intent intent = new Intent().putExtra("video_path", video.getPath()).putExtra("video_name", "clip");
        // setup() drives the activity through create, start and resume, so playback can begin on
        // the first idle.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Bounded: a bare idle() never ends while the player redraws its progress. */
    private static void pass(int millis) {
        // idleFor moves the main looper clock forward by exactly millis, running only the tasks
        // due by then; pass(4900) then pass(200) therefore bracket a delay of 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean fullScreen() {
        // Tests the single FLAG_FULLSCREEN bit of the window attributes, ignoring the other flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void playsWithItsToolbarAndHidesTheControlsFiveSecondsAfterPlay() {
        pass(10);
        assertTrue(player.isPlaying());
        Toolbar toolbar = activity.bvp.getToolbar();
        assertEquals("clip", toolbar.getTitle());
        View fullScreenButton = toolbar.findViewById(R.id.img_full_screen);
        fullScreenButton.performClick();
        // The same button toggles, so a second click returns to sensor portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        fullScreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());

        View controls = activity.bvp.findViewById(R.id.controls);
        // The clock now stands at 4910 ms and the controls are still shown; after pass(200) it is
        // 5110 ms and they are hidden.
        pass(4900);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(IMMERSIVE, activity.bvp.getSystemUiVisibility());
        pass(200);
        assertEquals(View.INVISIBLE, controls.getVisibility());
        assertEquals(View.INVISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.bvp.findViewById(R.id.bottom_progress).getVisibility());
        assertTrue(fullScreen());

        controller.pause();
        assertFalse(player.isPlaying());

        // Clicks every ImageButton child of the toolbar, with no need to look up its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapTogglesTheControlsAndDelaysTheImmersiveMode() {
        pass(5100);
        // Clearing the flags lets the test see exactly when the delayed hide sets them again.
        activity.bvp.setSystemUiVisibility(0);
        long now = SystemClock.uptimeMillis();
        float x = activity.bvp.getWidth() / 2f;
        float y = activity.bvp.getHeight() / 2f;
        // A down and an up at the same instant and point form a tap at the view's centre.
        activity.bvp.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.bvp.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        pass(10);
        assertEquals(View.VISIBLE, activity.bvp.findViewById(R.id.controls).getVisibility());
        assertFalse(fullScreen());
        // The flags are still clear 3210 ms after the tap and set by 3410 ms.
        pass(3200);
        assertEquals(0, activity.bvp.getSystemUiVisibility());
        pass(200);
        assertEquals(IMMERSIVE, activity.bvp.getSystemUiVisibility());
    }
}

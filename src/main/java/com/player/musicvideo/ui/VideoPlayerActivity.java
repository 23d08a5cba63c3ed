/*
 * Plays one video file, named by path and title in the launching intent, inside a
 * BetterVideoPlayer configured in onCreate. A Handler runs delayed Runnables that act on the
 * controls, system UI and action bar, and scheduleAutoHide and showControls queue and cancel them.
 * Back presses update the same "ads_show_count" counter that SongPlayerActivity uses.
 */
package com.player.musicvideo.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lexcorp.mvplayer.R;
import com.player.musicvideo.utils.SharedPrefs;
import com.player.musicvideo.bettervideoplayer.BetterVideoPlayer;

import java.io.File;

public class VideoPlayerActivity extends BaseAdActivity {

    private final Handler handler = new Handler();
    BetterVideoPlayer bvp;
    private String videoPath;
    private String videoName;
    private boolean controlsLocked;

    /**
     * Removing the pending task first keeps at most one autoHideTask queued, so each call restarts
     * the delay.
     */
    final void scheduleAutoHide(int delayMillis) {
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, delayMillis);
    }

    /**
     * Each Runnable and the touch listener is built with this activity.
     */
    private final Runnable hideSystemUiTask = new HideSystemUiRunnable(this);
    private final Runnable hideActionBarTask = new HideActionBarRunnable(this);
    private final Runnable autoHideTask = new ShowControlsRunnable(this);
    private final View.OnTouchListener touchListener = new VideoTouchListener(this);

    final void showControls() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.show();
        }
        controlsLocked = false;
        // A pending hideActionBarTask is cancelled so it cannot undo the show. hideSystemUiTask
        // then runs 300 ms later.
        handler.removeCallbacks(hideActionBarTask);
        handler.postDelayed(hideSystemUiTask, 300);
    }

    boolean landscape = false;

    @Override
    public void onBackPressed() {
        // Every sixth back press resets the counter and shows an interstitial if one is loaded.
        if (getAdShowCount() == 5) {
            SharedPrefs.putInt(this, "ads_show_count", 0);
            if (isAdLoaded()) {
                showInterstitialAd(true);
                return;
            }
        } else {
            SharedPrefs.putInt(this, "ads_show_count", (getAdShowCount() + 1));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // Set before the player is configured; showControls sets it back to false.
        controlsLocked = true;
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra("video_path");
            videoName = getIntent().getStringExtra("video_name");
        }
        // The source and autoplay are set only on first creation, not when the activity is
        // recreated with saved state.
        if (savedInstanceState == null) {
            bvp.setAutoPlay(true);
            bvp.setSource(Uri.fromFile(new File(videoPath)));
        }
        bvp.setHideControlsOnPlay(true);
        bvp.setHideControlsDuration(5000);
        bvp.setBottomProgressBarVisibility(true);
        bvp.attachWindow(getWindow());
        bvp.initControls();
        bvp.setOnTouchListener(touchListener);
        bvp.getToolbar().setTitle(videoName);
        // The full-screen button lives inside the player's toolbar, so it is looked up there, and
        // its clicks go to OrientationClickListener.
        ImageView imgFullScreen = bvp.getToolbar().findViewById(R.id.img_full_screen);
        bvp.getToolbar().setNavigationIcon(R.drawable.ic_back);
        bvp.getToolbar().setNavigationOnClickListener(new BackClickListener(this));
        imgFullScreen.setOnClickListener(new OrientationClickListener(this));
        bvp.setCallback(new PlayerCallbackAdapter(this));
    }

    @Override
    public void onPause() {
        // Pausing here keeps the video from playing on while the activity is not in front.
        bvp.pause();
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first scheduleAutoHide runs 100 ms after creation completes.
        scheduleAutoHide(100);
    }
}

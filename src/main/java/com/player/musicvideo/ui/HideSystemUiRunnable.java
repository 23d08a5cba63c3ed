package com.player.musicvideo.ui;

import android.annotation.SuppressLint;

/**
 * Sets the system UI flags on the player view bvp.
 */
class HideSystemUiRunnable implements Runnable {

    final VideoPlayerActivity activity;

    HideSystemUiRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * InlinedApi is suppressed because some flags are newer than the lowest supported API.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void run() {
        // low profile, fullscreen, stable layout, hidden navigation, immersive sticky
        activity.bvp.setSystemUiVisibility(4871);
    }
}

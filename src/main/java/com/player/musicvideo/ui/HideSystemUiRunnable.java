/*
 * Runnable that puts the video player view into sticky immersive fullscreen, hiding the status and
 * navigation bars while keeping the layout stable so content does not jump when the bars reappear.
 */
package com.player.musicvideo.ui;

import android.annotation.SuppressLint;
import android.view.View;

class HideSystemUiRunnable implements Runnable {

    final VideoPlayerActivity activity;

    HideSystemUiRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void run() {
        activity.bvp.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}

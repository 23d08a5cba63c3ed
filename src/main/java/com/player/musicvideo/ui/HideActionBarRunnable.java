/*
 * Runnable that hides the video player's support action bar and does nothing when
 * getSupportActionBar returns null.
 */
package com.player.musicvideo.ui;

import android.support.v7.app.ActionBar;

class HideActionBarRunnable implements Runnable {

    final VideoPlayerActivity activity;

    HideActionBarRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}

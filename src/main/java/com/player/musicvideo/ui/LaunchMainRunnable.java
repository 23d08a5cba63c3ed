/*
 * Runnable that opens MainActivity from the splash screen and finishes the splash so Back does not
 * return to it.
 */
package com.player.musicvideo.ui;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {

    final SplashActivity activity;

    LaunchMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

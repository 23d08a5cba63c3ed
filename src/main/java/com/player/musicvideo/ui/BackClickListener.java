/*
 * Click handler that routes a tap on its view to the video player activity's back handling, as if
 * Back were pressed.
 */
package com.player.musicvideo.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    BackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

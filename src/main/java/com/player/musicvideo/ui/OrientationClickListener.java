package com.player.musicvideo.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

class OrientationClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    OrientationClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // landscape is the toggle: true switches to sensor portrait, false to sensor landscape,
        // and the next line flips it.
        activity.setRequestedOrientation(activity.landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.landscape = !activity.landscape;
    }
}

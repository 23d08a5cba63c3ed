/*
 * Touch handler on the video view that restarts the 3000 ms auto-hide delay and returns false so
 * the touch still reaches the view's other handlers.
 */
package com.player.musicvideo.ui;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {

    final VideoPlayerActivity activity;

    VideoTouchListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.scheduleAutoHide(3000);
        return false;
    }
}

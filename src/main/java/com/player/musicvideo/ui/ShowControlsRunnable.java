/*
 * Runnable that calls the video player's showControls, so showing the controls can be posted or
 * delayed.
 */
package com.player.musicvideo.ui;

class ShowControlsRunnable implements Runnable {

    final VideoPlayerActivity activity;

    ShowControlsRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showControls();
    }
}

/*
 * Self-rescheduling runnable that copies the song player's duration and current position into the
 * seek bar and the time labels, polling through the activity's handler.
 */
package com.player.musicvideo.ui;

class ProgressUpdater implements Runnable {

    final SongPlayerActivity activity;

    ProgressUpdater(SongPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mediaPlayer != null) {
            int duration = activity.mediaPlayer.getDuration();
            activity.seekBar.setMax(duration);
            activity.totalTime.setText(activity.formatTime(duration));
            int currentPos = activity.mediaPlayer.getCurrentPosition();
            activity.seekBar.setProgress(currentPos);
            activity.currentTime.setText(activity.formatTime(currentPos));
            activity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        }
        // Reposts itself every 10 ms even while mediaPlayer is null, so once started the loop
        // keeps running.
        activity.handler.postDelayed(this, 10);
    }
}

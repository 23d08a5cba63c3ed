/*
 * Seek bar listener that moves the song player to the dragged position. Only user changes seek, so
 * the setProgress calls ProgressUpdater makes on each tick do not trigger a seek.
 */
package com.player.musicvideo.ui;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ProgressUpdater progressUpdater;

    SeekBarListener(ProgressUpdater progressUpdater) {
        this.progressUpdater = progressUpdater;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        if (progressUpdater.activity.mediaPlayer != null) {
            if (fromUser) {
                progressUpdater.activity.mediaPlayer.seekTo(progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Starts playback once the media player is prepared, switches the button to the pause icon, looks
 * up the seek bar and runs ProgressUpdater once, which then keeps rescheduling itself.
 */
package com.player.musicvideo.ui;

import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;

import com.lexcorp.mvplayer.R;

class SongPreparedListener implements MediaPlayer.OnPreparedListener {

    final SongPlayerActivity activity;

    SongPreparedListener(SongPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        activity.play.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.ic_action_pause));
        // Looked up before the updater runs because ProgressUpdater writes to seekBar.
        activity.seekBar = activity.findViewById(R.id.seekBar);
        activity.progressUpdater.run();
    }
}

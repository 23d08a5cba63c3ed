/*
 * When the song finishes, switches the song player's play button back to the play icon, so its
 * image again matches a stopped player.
 */
package com.player.musicvideo.ui;

import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;

import com.lexcorp.mvplayer.R;

class SongCompletionListener implements MediaPlayer.OnCompletionListener {

    final SongPlayerActivity activity;

    SongCompletionListener(SongPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.play.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.ic_action_play));
    }
}

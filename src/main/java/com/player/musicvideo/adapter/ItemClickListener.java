/*
 * Handles a tap on a list row in two steps. First it advances an ad counter stored in shared
 * preferences and, when the counter is due, shows the adapter's interstitial. Then it opens a
 * player for the tapped item: video items open VideoPlayerActivity with that item's path and
 * title, and every other media type opens SongPlayerActivity with the whole item list and the
 * tapped position.
 */
package com.player.musicvideo.adapter;

import android.content.Intent;
import android.view.View;

import com.player.musicvideo.utils.SharedPrefs;
import com.player.musicvideo.ui.SongPlayerActivity;
import com.player.musicvideo.ui.VideoPlayerActivity;

import java.io.Serializable;

class ItemClickListener implements View.OnClickListener {
    final MediaRVAdapter adapter;
    final MediaRVAdapter.MediaListRowHolder holder;

    ItemClickListener(MediaRVAdapter.MediaListRowHolder holder, MediaRVAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Counts clicks; when the counter reaches 5 it is reset and an interstitial is shown
        if (adapter.activity.getAdShowCount() == 5) {
            // The counter is reset even when no ad is loaded, so that turn is skipped. Tracing
            // from 0, clicks that see 0 through 4 store 1 through 5, and the next click sees 5, so
            // an ad is attempted on every sixth click.
            SharedPrefs.putInt(adapter.activity, "ads_show_count", 0);
            if (adapter.isInterstitialLoaded())
                adapter.showInterstitial();

        } else {
            SharedPrefs.putInt(adapter.activity, "ads_show_count", adapter.activity.getAdShowCount() + 1);
        }
        Intent intent;
        if (adapter.items.get(holder.getAdapterPosition()).getMediaType().equalsIgnoreCase("video")) {
            intent = new Intent(adapter.context, VideoPlayerActivity.class);
            intent.putExtra("video_path", adapter.items.get(holder.getAdapterPosition()).getPath());
            intent.putExtra("video_name", adapter.items.get(holder.getAdapterPosition()).getTitle());

        } else {
            intent = new Intent(adapter.context, SongPlayerActivity.class);
            // The cast compiles because List is an interface, but it succeeds only if the runtime
            // list class implements Serializable. The whole list is passed so the song player can
            // move between entries.
            intent.putExtra("audios", (Serializable) adapter.items);
            intent.putExtra("audio_position", holder.getAdapterPosition());
        }

        adapter.context.startActivity(intent);

    }
}

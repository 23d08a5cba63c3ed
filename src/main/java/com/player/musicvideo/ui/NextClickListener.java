/*
 * Debounced click handler that forwards a tap to the song player's onImgNextClicked; the
 * ButterKnife base class ignores repeat taps arriving in quick succession.
 */
package com.player.musicvideo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {

    final SongPlayerActivity_ViewBinding binding;
    final SongPlayerActivity activity;

    NextClickListener(SongPlayerActivity_ViewBinding binding, SongPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onImgNextClicked();
    }
}

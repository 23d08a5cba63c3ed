package com.player.musicvideo.ui;

import com.player.musicvideo.bettervideoplayer.BetterVideoPlayer;
import com.player.musicvideo.bettervideoplayer.BetterVideoPlayerListener;

/**
 * Receives BetterVideoPlayer events for VideoPlayerActivity. Every method is empty, so start,
 * pause, preparing, buffering, errors and completion cause nothing here; handling goes in the
 * matching method.
 */
class PlayerCallbackAdapter implements BetterVideoPlayerListener {

    final VideoPlayerActivity activity;

    PlayerCallbackAdapter(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted(BetterVideoPlayer player) {
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {
    }
}

package com.player.musicvideo.ui;

import com.player.musicvideo.bettervideoplayer.BetterVideoPlayer;
import com.player.musicvideo.bettervideoplayer.BetterVideoPlayerListener;

/**
 * Receives BetterVideoPlayer events for VideoPlayerActivity. Every method is empty, so start,
 * pause, errors, completion and progress cause nothing here; handling goes in the matching method.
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
    public void onBuffering(BetterVideoPlayer player) {
    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
    }

    @Override
    public void onCompleted(BetterVideoPlayer player) {
    }

    @Override
    public void onProgress(int progressMilli) {
    }

    @Override
    public void onControlsToggled(BetterVideoPlayer player, boolean isShowing) {
    }
}

/*
 * Implements BetterVideoPlayerListener with empty callbacks, so a subclass can override only the
 * events it cares about and ignore the rest.
 */
package com.player.musicvideo.bettervideoplayer.util;

import com.player.musicvideo.bettervideoplayer.BetterVideoPlayer;
import com.player.musicvideo.bettervideoplayer.BetterVideoPlayerListener;

public class VideoPlayerCallbackAdapter implements BetterVideoPlayerListener {

    @Override
    public void onStarted(BetterVideoPlayer player) {
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
    }

    /**
     * Unlike the others, this callback carries only the buffered percentage, not the player.
     */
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
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {
    }
}

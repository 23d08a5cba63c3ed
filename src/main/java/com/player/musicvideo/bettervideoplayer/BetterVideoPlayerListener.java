/*
 * Contract that BetterVideoPlayer drives from its player and control events, passing itself to
 * every method except onBuffering, which receives only the buffered percent, from 0 to 100.
 */
package com.player.musicvideo.bettervideoplayer;

/**
 * Events of a BetterVideoPlayer; VideoPlayerCallbackAdapter ignores them all.
 */
public interface BetterVideoPlayerListener {

    void onStarted(BetterVideoPlayer player);

    void onPaused(BetterVideoPlayer player);

    void onPreparing(BetterVideoPlayer player);

    void onPrepared(BetterVideoPlayer player);

    void onBuffering(int percent);

    void onError(BetterVideoPlayer player, Exception e);

    void onCompletion(BetterVideoPlayer player);

    void onToggleControls(BetterVideoPlayer player, boolean isShowing);
}

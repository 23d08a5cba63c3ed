/*
 * Wraps a MediaPlayer in a FrameLayout that inflates its own layout and makes itself the listener
 * for the player, the TextureView's surface and the seek bar. setSource starts preparation in the
 * background. onPrepared sizes the seek bar, the bottom bar and the duration label, and with
 * autoPlay calls start. start posts a 100 ms progress loop and, optionally, a delayed hide of the
 * controls on the Handler created with the view. A tap flips the toolbar and controls together,
 * swapping in the thin bar and the window's fullscreen flag. The setters and initControls must run
 * before the events they affect, and detaching drops every posted task and releases the player.
 */
package com.player.musicvideo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lexcorp.mvplayer.R;
import com.player.musicvideo.bettervideoplayer.subtitle.CaptionsView;
import com.player.musicvideo.bettervideoplayer.util.PlayerUtils;
import com.player.musicvideo.bettervideoplayer.util.VideoPlayerCallbackAdapter;

import java.io.IOException;

/**
 * Plays one video: a MediaPlayer draws on a TextureView under captions, a toolbar at the top and
 * the controls (play/pause, position, seek bar, duration) at the bottom. A tap toggles the
 * controls; while they are hidden, a thin progress bar can follow the position.
 */
public class BetterVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Owned by this view for its whole life: created with it and released when it is detached,
     * after which it must not be used.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Runs both progressTask and hideControlsTask on the thread that built the view;
     * onDetachedFromWindow removes both in one call.
     */
    private final Handler handler = new Handler();
    private final Toolbar toolbar;
    private final View controls;
    private final ImageButton btnPlayPause;
    private final SeekBar seeker;
    private final TextView position;
    private final TextView duration;
    private final ProgressBar bottomProgressBar;
    /**
     * Non-null by default, so every callback call below is made without a check; setCallback(null)
     * would make those calls throw.
     */
    private BetterVideoPlayerListener callback = new VideoPlayerCallbackAdapter();
    /**
     * Null until attachWindow; setControlsShown then leaves the fullscreen flag alone.
     */
    private Window window;
    private boolean autoPlay;
    private boolean hideControlsOnPlay;
    private boolean bottomProgressBarVisible;
    /**
     * Delay in milliseconds for hideControlsTask after each start; it stays 0 unless set, so the
     * controls would hide on the next pass of the loop.
     */
    private int hideControlsDuration;

    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            setControlsShown(false);
        }
    };

    /**
     * Only removeCallbacks stops this loop, so it keeps reposting while paused or after
     * completion, until the view detaches or start resets it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int current = player.getCurrentPosition();
            // The seek bar's max is the duration in ms from onPrepared, so a position in ms maps
            // straight to progress.
            seeker.setProgress(current);
            bottomProgressBar.setProgress(current);
            position.setText(PlayerUtils.formatDuration(current, false));
            handler.postDelayed(this, 100);
        }
    };

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Inflating with this as the root adds the layout's views as children, so the lookups
        // below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.bvp_layout, this);
        ((TextureView) findViewById(R.id.textureview)).setSurfaceTextureListener(this);
        ((CaptionsView) findViewById(R.id.subs_box)).setPlayer(player);
        toolbar = findViewById(R.id.toolbar);
        controls = findViewById(R.id.controls);
        btnPlayPause = findViewById(R.id.btn_play_pause);
        seeker = findViewById(R.id.seeker);
        position = findViewById(R.id.position);
        duration = findViewById(R.id.duration);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        // All four player callbacks come back to this object; because onError returns true, an
        // error is not followed by onCompletion.
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    /**
     * Read only in onPrepared, so it must be set before preparation finishes to have any effect.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Checked in start, so a change applies from the next start.
     */
    public void setHideControlsOnPlay(boolean hideControlsOnPlay) {
        this.hideControlsOnPlay = hideControlsOnPlay;
    }

    public void setHideControlsDuration(int hideControlsDuration) {
        this.hideControlsDuration = hideControlsDuration;
    }

    /**
     * Consulted only in setControlsShown, so it changes nothing on screen until the controls next
     * toggle.
     */
    public void setBottomProgressBarVisibility(boolean visible) {
        this.bottomProgressBarVisible = visible;
    }

    public void setCallback(BetterVideoPlayerListener callback) {
        this.callback = callback;
    }

    /**
     * The window's status bar hides with the controls and shows again with them.
     */
    public void attachWindow(Window window) {
        this.window = window;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Prepares the player on the source without waiting for a surface; the TextureView hands it
     * one when ready.
     */
    public void setSource(Uri source) {
        // onPreparing is sent before setDataSource, so a bad source is reported as onPreparing
        // followed by onError.
        callback.onPreparing(this);
        try {
            player.setDataSource(getContext(), source);
            // Returns at once; onPrepared follows on success and onError on failure.
            player.prepareAsync();
        } catch (IOException e) {
            // Only IOException is caught here; other failures reach the caller.
            callback.onError(this, e);
        }
    }

    /**
     * Until this runs, neither the play button, the seek bar nor the view itself has a listener,
     * so taps do nothing.
     */
    public void initControls() {
        btnPlayPause.setBackground(PlayerUtils.getThemeDrawable(getContext(), android.R.attr.selectableItemBackground));
        btnPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from the player's real state rather than a stored flag, so it stays
                // correct after completion, when isPlaying is false.
                if (player.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        seeker.setOnSeekBarChangeListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE counts as hidden, so the first tap after an automatic hide shows the
                // controls again.
                setControlsShown(controls.getVisibility() != VISIBLE);
            }
        });
    }

    private void start() {
        player.start();
        btnPlayPause.setImageResource(R.drawable.ic_action_pause);
        callback.onStarted(this);
        // Removing before posting keeps exactly one progress loop running, however often start is
        // called.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        if (hideControlsOnPlay) {
            handler.removeCallbacks(hideControlsTask);
            // Restarts the hide countdown from this start rather than from an earlier one.
            handler.postDelayed(hideControlsTask, hideControlsDuration);
        }
    }

    public void pause() {
        // Does nothing when not playing, so onPaused fires only on a real pause; the progress loop
        // keeps running.
        if (player.isPlaying()) {
            player.pause();
            btnPlayPause.setImageResource(R.drawable.ic_action_play);
            callback.onPaused(this);
        }
    }

    private void setControlsShown(boolean shown) {
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
        int visibility = shown ? VISIBLE : INVISIBLE;
        toolbar.setVisibility(visibility);
        controls.setVisibility(visibility);
        // The thin bar appears only when the controls hide and the option is on: shown=false with
        // bottomProgressBarVisible=true gives VISIBLE, and every other pair gives INVISIBLE.
        bottomProgressBar.setVisibility(!shown && bottomProgressBarVisible ? VISIBLE : INVISIBLE);
        if (window != null) {
            if (shown) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        callback.onToggleControls(this, shown);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The duration in ms becomes the max of both bars, matching the ms positions that
        // progressTask and the seek bar use.
        seeker.setMax(mp.getDuration());
        bottomProgressBar.setMax(mp.getDuration());
        duration.setText(PlayerUtils.formatDuration(mp.getDuration(), false));
        callback.onPrepared(this);
        if (autoPlay) {
            start();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Scales the percent to ms: with a max of 60 000 and percent 25, 60 000 * 25 / 100 gives
        // 15 000; multiplying first keeps integer division from losing the fraction.
        seeker.setSecondaryProgress(seeker.getMax() * percent / 100);
        callback.onBuffering(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the icon resets here; the progress loop stays posted.
        btnPlayPause.setImageResource(R.drawable.ic_action_play);
        callback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // what and extra are wrapped in an Exception, so listeners get the same type for player
        // errors as for the IOException from setSource.
        callback.onError(this, new Exception("Media player error " + what + ", " + extra));
        // true marks the error as handled, which keeps MediaPlayer from also calling onCompletion.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress from progressTask also lands here with fromUser false; seeking only on user
        // drags keeps the loop from seeking the player to its own position.
        if (fromUser) {
            player.seekTo(progress);
            position.setText(PlayerUtils.formatDuration(progress, false));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The player draws onto whatever Surface it holds, so preparation can finish before this
        // runs and the picture appears once it does.
        player.setSurface(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Detaches the player before the texture goes; returning true lets the TextureView release
        // the SurfaceTexture itself.
        player.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending runnable, so progressTask cannot touch the player
        // after the release below.
        handler.removeCallbacksAndMessages(null);
        player.release();
    }
}

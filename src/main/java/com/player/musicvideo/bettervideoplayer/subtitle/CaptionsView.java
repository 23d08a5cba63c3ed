/*
 * Shows timed subtitle text over a playing MediaPlayer by polling its own Runnable while the view
 * is attached to a window. Each run reads the player position, picks the matching cue from a
 * TreeMap keyed by start time and renders its text as HTML, then re-posts itself 50 ms later.
 */
package com.player.musicvideo.bettervideoplayer.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

import java.util.Map;
import java.util.TreeMap;

public class CaptionsView extends AppCompatTextView  implements Runnable {

    /**
     * One subtitle entry; its start time is the map key, so only the end time and text live here.
     */
    public static class Cue {
        long endMillis;
        String text;
    }

    private MediaPlayer player;
    private TreeMap<Long, Cue> cues;

    // Cues are keyed by start time; returns the text of the last cue still showing at the given position.
    private String textAt(long currentPositionMillis) {
        String text = "";
        for (Map.Entry<Long, Cue> entry : cues.entrySet()) {
            // Keys ascend, so a cue that starts after the position ends the search. Example: A
            // runs 1000–4000 and B runs 2000–3000; at 2500 B is shown, and at 3500 only A is.
            if (currentPositionMillis < entry.getKey())
                break;
            if (currentPositionMillis < entry.getValue().endMillis)
                text = entry.getValue().text;
        }
        return text;
    }

    public CaptionsView(Context context) {
        super(context);
    }

    public CaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first poll comes 300 ms after attach, and removeCallbacks on detach ends the loop.
        postDelayed(this, 300);
        setShadowLayer(6, 6, 6, Color.BLACK);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (player != null && cues != null) {
            setText(Html.fromHtml(textAt(player.getCurrentPosition())));
        }
        postDelayed(this, 50);
    }

    public interface LoadListener {
    }

    public void setCaptionsViewLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    private LoadListener loadListener;

    public void setPlayer(MediaPlayer p) {
        this.player = p;
    }
}

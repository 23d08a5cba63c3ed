/*
 * Test interstitial that records instead of displaying: loads are counted and passed on to the
 * real InterstitialAd, show only counts, and close fires the stored listener's onAdClosed by hand.
 */
package com.player.musicvideo;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A loaded interstitial that counts its loads and shows, and stays open until the test closes it.
 */
public class RecordingAd extends InterstitialAd {

    /**
     * The constructor's own load makes this 1 before any test step.
     */
    public int loads;
    public int shown;
    private AdListener listener;

    public RecordingAd(Context context, AdListener listener) {
        super(context);
        setAdListener(listener);
        loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void setAdListener(AdListener listener) {
        // Kept here and never passed to the superclass, so onAdClosed reaches the listener only
        // through close.
        this.listener = listener;
    }

    @Override
    public void loadAd(AdRequest request) {
        loads++;
        super.loadAd(request);
    }

    @Override
    public void show() {
        shown++;
    }

    public void close() {
        listener.onAdClosed();
    }
}

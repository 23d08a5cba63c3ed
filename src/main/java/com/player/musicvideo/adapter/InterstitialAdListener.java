package com.player.musicvideo.adapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends AdListener {
    /**
     * The adapter's interstitialAd field is read each time the callback fires.
     */
    final MediaRVAdapter adapter;

    InterstitialAdListener(MediaRVAdapter adapter) {
        this.adapter = adapter;
    }

    // Loads the next interstitial once the current one is done
    @Override
    public void onAdClosed() {
        adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

package com.player.musicvideo.adapter;

import com.google.android.gms.ads.c_2;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    /**
     * The adapter's interstitialAd field is read each time the callback fires.
     */
    final MediaRVAdapter adapter;

    InterstitialAdListener(MediaRVAdapter adapter) {
        this.adapter = adapter;
    }

    // Loads the next interstitial once the current one is done
    @Override
    public void a() {
        adapter.interstitialAd.a(new c_2.a_2().a());
    }
}

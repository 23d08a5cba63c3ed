/*
 * Reloads the activity's interstitial ad after each close so a new one is ready, then finishes the
 * activity if the ad was shown on the way out.
 */
package com.player.musicvideo.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdClosedListener extends AdListener {

    final BaseAdActivity activity;

    AdClosedListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        if (activity.finishAfterAd) {
            activity.finishAfterAd = false;
            activity.finish();
        }
    }
}

/*
 * Base activity that locks the screen to portrait, creates and preloads one interstitial ad per
 * instance, and shows it on request. AdClosedListener reloads the ad after each close and reads
 * finishAfterAd, so passing true to showInterstitialAd makes the activity finish once that ad is
 * closed.
 */
package com.player.musicvideo.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lexcorp.mvplayer.R;
import com.player.musicvideo.utils.SharedPrefs;

public class BaseAdActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public boolean finishAfterAd = false;

    public void showInterstitialAd(boolean becauseFinish) {
        // Stored before the load check, so if no ad is ready nothing is shown and the flag stays
        // set until a later ad close.
        finishAfterAd = becauseFinish;
        if (isAdLoaded()) {
            interstitialAd.show();
        }
    }

    public int getAdShowCount() {
        // Reads a stored counter that defaults to 0 when it was never written.
        return SharedPrefs.getInt(this, "ads_show_count", 0);
    }

    public boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdClosedListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

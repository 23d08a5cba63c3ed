/*
 * Application subclass that, when the process starts, installs multidex support and then
 * initializes the Google Mobile Ads SDK with the app ID from the string resources.
 */
package com.player.musicvideo;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.lexcorp.mvplayer.R;

public class SXPlayerApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
    }
}

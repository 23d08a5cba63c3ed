package com.player.musicvideo;

import a.b.f.b_2;

import com.google.android.gms.ads.h;
import com.lexcorp.mvplayer.R;

public class SXPlayerApplication extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();
        a.b.f.a_2.a(this);
        // The app id comes from string resources, so that entry must exist.
        h.a(this, getString(R.string.admob_app_id));
    }
}

/*
 * Hosts the app's two tabs, Songs and Videos, each backed by its own activity launched through an
 * Intent as the tab content. onCreate builds the tabs, selects the starting tab from the intent,
 * then starts loading a banner ad and an interstitial ad.
 */
package com.player.musicvideo.ui;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lexcorp.mvplayer.R;

public class MainActivity extends TabActivity implements TabHost.OnTabChangeListener {

    private TabHost tabHost;
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // tabHost must be set before addTab, which reads it.
        tabHost = findViewById(android.R.id.tabhost);
        addTab("Songs", R.drawable.tab_music, MusicActivity.class);
        addTab("Videos", R.drawable.tab_video, VideosActivity.class);

        tabHost.setOnTabChangedListener(this);
        if (getIntent() != null) {
            // The extra is a tab index in the order the tabs were added: 0 for Songs, 1 for
            // Videos. Without it, the first tab stays selected.
            int pos = getIntent().getIntExtra("screen_name", 0);
            tabHost.setCurrentTab(pos);
        }
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void addTab(String labelText, int drawableId, Class<?> c) {
        Intent intent = new Intent(this, c);
        // The tab tag is the lower-cased label, for example "songs".
        TabHost.TabSpec spec = tabHost.newTabSpec(labelText.toLowerCase())
                .setIndicator(createTabView(tabHost.getContext(), labelText, drawableId))
                .setContent(intent);
        tabHost.addTab(spec);
    }

    private View createTabView(final Context context, final String text, int drawableId) {
        // Inflated with no parent, because the TabHost takes the view as the tab indicator.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(drawableId);
        TextView tv = view.findViewById(R.id.textView);
        tv.setText(text);
        return view;
    }

    /**
     * Tab switches need no extra handling; the listener is registered but does nothing.
     */
    @Override
    public void onTabChanged(String tabId) {

    }
}

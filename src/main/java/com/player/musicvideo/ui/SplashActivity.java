package com.player.musicvideo.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.lexcorp.mvplayer.R;

/**
 * The launcher: shows the app's name, then LaunchMainRunnable opens MainActivity after 2 s.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new LaunchMainRunnable(this), 2000);
    }
}

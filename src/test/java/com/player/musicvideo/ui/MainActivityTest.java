/*
 * Checks MainActivity's tab host through Robolectric's ShadowTabHost: two tabs tagged by their
 * lowercase labels, each with a label and an icon in its indicator and an intent for its screen,
 * the first tab current by default and the screen_name extra picking another.
 */
package com.player.musicvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lexcorp.mvplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs the full lifecycle with the given intent and returns the tab host, so each test varies
     * only the extras.
     */
    private static TabHost open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get()
                .findViewById(android.R.id.tabhost);
    }

    @Test
    public void showsSongsAndVideosTabsWithIconAndLabel() {
        TabHost tabHost = open(new Intent());
        String[] labels = {"Songs", "Videos"};
        Class<?>[] screens = {MusicActivity.class, VideosActivity.class};
        for (int i = 0; i < 2; i++) {
            // Tags are the labels in lowercase, so Songs is found under songs.
            ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getSpecByTag(labels[i].toLowerCase()));
            View indicator = spec.getIndicatorAsView();
            assertEquals(labels[i], ((TextView) indicator.findViewById(R.id.textView)).getText());
            assertNotNull(((ImageView) indicator.findViewById(R.id.imageView)).getDrawable());
            assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
        }
        assertEquals(0, tabHost.getCurrentTab());
    }

    @Test
    public void screenNameExtraPicksTheTab() {
        // screen_name 1 selects the second tab, Videos, instead of the default 0.
        assertEquals(1, open(new Intent().putExtra("screen_name", 1)).getCurrentTab());
    }
}

/*
 * Drives the app under Robolectric from its launcher, asserting nothing and printing a text
 * outline of each screen it reaches. run registers the folder named by the media property, builds
 * the splash, lets its delay pass, opens the activity it started, then opens the content intents
 * of the songs and videos tabs in turn. open builds whatever activity an intent names and passes
 * it to show, which walks the decor view printing visible, non-empty text.
 */
package com.player.musicvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.player.musicvideo.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * The start: the host's part under Robolectric. Launches the app from its launcher on the media
 * files of -Dmedia and prints each screen it reaches (see README). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws ClassNotFoundException {
        // Without -Dmedia, getProperty returns null and new File(null) throws before anything
        // runs.
        MediaHost.register(new File(System.getProperty("media")));
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        show(splash);
        // Exactly the splash delay, so by the end the splash has started the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        TabHost tabHost = main.findViewById(android.R.id.tabhost);
        for (String tag : new String[]{"songs", "videos"}) {
            System.out.println("(tab " + tag + ")");
            // Each tab's content is built here as its own activity from its intent, not inside the
            // TabHost.
            open(shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent());
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Turns the component's class name into an Activity class; a name that is not an Activity
        // throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        show(activity);
        return activity;
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            // A hidden view hides its whole subtree, so none of its children print.
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The indent never grows with depth; only rows of a RecyclerView gain the prefix, so a
            // title in a row prints as "  row: a".
            String childIndent = view instanceof RecyclerView ? indent + "row: " : indent;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), childIndent);
            }
        }
    }
}

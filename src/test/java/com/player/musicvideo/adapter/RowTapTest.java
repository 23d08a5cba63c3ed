/*
 * Robolectric tests of what a tap on a list row starts, on a temporary folder with two audio files
 * and one video. tap clicks a laid-out row, drains the main looper so posted click work runs, and
 * returns the next intent the activity started. The tests check the extras each player receives,
 * and that the ad counter read through getAdShowCount counts taps, resets on the sixth and shows
 * the interstitial only when one is loaded, the row opening its player either way.
 */
package com.player.musicvideo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lexcorp.mvplayer.R;
import com.player.musicvideo.MediaHost;
import com.player.musicvideo.RecordingAd;
import com.player.musicvideo.model.MediaItem;
import com.player.musicvideo.ui.BaseAdActivity;
import com.player.musicvideo.ui.MusicActivity;
import com.player.musicvideo.ui.SongPlayerActivity;
import com.player.musicvideo.ui.VideoPlayerActivity;
import com.player.musicvideo.ui.VideosActivity;
import com.player.musicvideo.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowTapTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws IOException {
        folder.newFile("a.mp3");
        folder.newFile("b.mp3");
        folder.newFile("c.mp4");
        // Registered after the files exist, so each of them gets media info.
        MediaHost.register(folder.getRoot());
    }

    private static Intent tap(BaseAdActivity activity, int listId, int row) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void videoRowOpensTheVideoPlayerWithPathAndName() {
        Intent intent = tap(Robolectric.setupActivity(VideosActivity.class), R.id.rv_videos, 0);
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // c.mp4 is the only video, so it is row 0; the name extra drops the extension.
        assertEquals(folder.getRoot() + "/c.mp4", intent.getStringExtra("video_path"));
        assertEquals("c", intent.getStringExtra("video_name"));
    }

    @Test
    public void audioRowOpensTheSongPlayerWithTheListAndItsIndex() {
        // Row 1 is b because audio rows are in title order; the whole list travels with the index.
        Intent intent = tap(Robolectric.setupActivity(MusicActivity.class), R.id.rv_musics, 1);
        assertEquals(SongPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("b", ((List<MediaItem>) intent.getSerializableExtra("audios")).get(1).getTitle());
        assertEquals(1, intent.getIntExtra("audio_position", -1));
    }

    @Test
    public void everySixthTapResetsTheCounterAndShowsTheInterstitialWhenLoaded() {
        MusicActivity activity = Robolectric.setupActivity(MusicActivity.class);
        MediaRVAdapter adapter = (MediaRVAdapter) ((RecyclerView) activity.findViewById(R.id.rv_musics)).getAdapter();
        RecordingAd ad = new RecordingAd(activity, new InterstitialAdListener(adapter));
        adapter.interstitialAd = ad;
        // Taps one to five only count up: after each, the counter equals the tap number.
        for (int tap = 1; tap <= 5; tap++) {
            tap(activity, R.id.rv_musics, 0);
            assertEquals(tap, activity.getAdShowCount());
        }
        assertEquals(0, ad.shown);
        // Sixth tap: the counter resets to 0, the loaded ad is shown once, and the row still opens
        // the song player.
        Intent intent = tap(activity, R.id.rv_musics, 0);
        assertEquals(0, activity.getAdShowCount());
        assertEquals(1, ad.shown);
        assertEquals(SongPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ad.close();
        // The constructor's load plus one more after closing gives 2.
        assertEquals(2, ad.loads);
        // Closing the ad leaves the list screen open.
        assertFalse(activity.isFinishing());

        // Not loaded: the counter still resets, nothing shows and the row still opens.
        adapter.interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        // Storing 5 makes the next tap the sixth without five more taps.
        SharedPrefs.putInt(activity, "ads_show_count", 5);
        intent = tap(activity, R.id.rv_musics, 0);
        assertEquals(0, activity.getAdShowCount());
        assertEquals(SongPlayerActivity.class.getName(), intent.getComponent().getClassName());
    }
}

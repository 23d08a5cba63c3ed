/*
 * Robolectric tests of SongPlayerActivity on a temporary folder of three audio files, each given a
 * 60-second duration by MediaHost. open starts the player the way a tap on a Songs row does, with
 * the choreographer paused so simulated time moves only when idle advances it by 20 ms. The tests
 * cover playing and its controls, previous and next at the ends of the list, the clamping of
 * 5-second seeks, time formatting, an unreadable file, and back presses feeding the shared ad
 * counter that shows the interstitial on the sixth press.
 */
package com.player.musicvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;
import com.lexcorp.mvplayer.R;
import com.player.musicvideo.MediaHost;
import com.player.musicvideo.RecordingAd;
import com.player.musicvideo.bettervideoplayer.util.PlayerUtils;
import com.player.musicvideo.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SongPlayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws IOException {
        // Three tracks, so the middle one has a neighbour on each side.
        folder.newFile("a.mp3");
        folder.newFile("b.mp3");
        folder.newFile("c.mp3");
        MediaHost.register(folder.getRoot());
    }

    /** Opens the song player as a tap on that row of the Songs list does. */
    private static ActivityController<SongPlayerActivity> open(int row) {
        // Going through the list gives the intent the real extras: the whole audio list and the
        // tapped index.
        MusicActivity music = Robolectric.setupActivity(MusicActivity.class);
        ((RecyclerView) music.findViewById(R.id.rv_musics)).getChildAt(row).performClick();
        Intent intent = shadowOf(music).getNextStartedActivity();
        // Unpaused, each frame moves the clock on, and ProgressUpdater (every 10 ms) asks for the
        // next frame: time would never stand still. Paused, a frame comes when idle() passes it.
        ShadowChoreographer.setPaused(true);
        // setup runs create, start and resume; the first test shows playback is already on once
        // open returns.
        ActivityController<SongPlayerActivity> player = Robolectric.buildActivity(SongPlayerActivity.class, intent).setup();
        idle();
        return player;
    }

    /** Lets 20 ms pass: a frame, a seek, and what lets the debounced controls take the next click. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static int icon(ImageView view) {
        // Compares the resource id the drawable was created from, so icon swaps can be checked by
        // id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void clickButton(SongPlayerActivity player, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds a view by its visible text, such as -5s, and clicks the first match.
        player.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    @Test
    public void playsTheChosenTrackWithItsControls() {
        SongPlayerActivity player = open(1).get();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("b", player.nowPlayingText.getText().toString());
        assertNotNull(player.coverImage.getDrawable());
        assertEquals(MediaHost.DURATION, player.seekBar.getMax());
        // 60 000 ms shows hours even when zero: 00:01:00.
        assertEquals("00:01:00", player.totalTime.getText().toString());
        assertEquals(R.drawable.ic_action_pause, icon(player.play));

        click(player.play);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_action_play, icon(player.play));
        click(player.play);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_action_pause, icon(player.play));
        // Three clicks go pause, play, pause, so the seeks below happen while paused and positions
        // stay where they are put.
        click(player.play);

        // Calls the listener directly with fromUser true, as a drag would.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 30_000, true);
        idle();
        assertEquals(30_000, player.mediaPlayer.getCurrentPosition());
        // 30 000 ms shows as 00:00:30.
        assertEquals("00:00:30", player.currentTime.getText().toString());
        clickButton(player, "-5s");
        // 30 000 - 5 000 = 25 000; +5s then brings it back to 30 000.
        assertEquals(25_000, player.mediaPlayer.getCurrentPosition());
        clickButton(player, "+5s");
        assertEquals(30_000, player.mediaPlayer.getCurrentPosition());
        // Playing again shows that Stop both rewinds to 0 and halts playback.
        click(player.play);
        clickButton(player, "Stop");
        assertEquals(0, player.mediaPlayer.getCurrentPosition());
        assertFalse(player.mediaPlayer.isPlaying());

        // Fires completion as the end of the track would; the button goes back to play.
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertEquals(R.drawable.ic_action_play, icon(player.play));
    }

    @Test
    public void previousAndNextDimAtTheEndsOfTheList() {
        SongPlayerActivity player = open(0).get();
        // Previous on the first track keeps it, and the button stays disabled at half opacity.
        click(player.imgPrevious);
        assertEquals("a", player.nowPlayingText.getText().toString());
        assertFalse(player.imgPrevious.isEnabled());
        assertEquals(0.5f, player.imgPrevious.getAlpha(), 0);

        // Kept to check that moving on released it; END is the state a released player reaches.
        MediaPlayer first = player.mediaPlayer;
        click(player.imgNext);
        assertEquals("b", player.nowPlayingText.getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(player.imgPrevious.isEnabled());
        assertEquals(1f, player.imgPrevious.getAlpha(), 0);
        click(player.imgNext);
        assertEquals("c", player.nowPlayingText.getText().toString());
        assertFalse(player.imgNext.isEnabled());
        assertEquals(0.5f, player.imgNext.getAlpha(), 0);
        // Next on the last track changes nothing.
        click(player.imgNext);
        assertEquals("c", player.nowPlayingText.getText().toString());

        click(player.imgPrevious);
        assertEquals("b", player.nowPlayingText.getText().toString());
        assertTrue(player.imgNext.isEnabled());
        assertEquals(1f, player.imgNext.getAlpha(), 0);
    }

    @Test
    public void seekBackwardFloorsAtZeroAndSeekForwardCapsAtTheDuration() {
        SongPlayerActivity player = open(0).get();
        // Paused, so time passing in idle cannot move the position between a seek and its check.
        player.mediaPlayer.pause();
        player.mediaPlayer.seekTo(3_000);
        idle();
        // 3 000 - 5 000 would be -2 000, so the result floors at 0; the view argument is null.
        player.seekBackward(null);
        idle();
        assertEquals(0, player.mediaPlayer.getCurrentPosition());
        player.mediaPlayer.seekTo(58_000);
        idle();
        // 58 000 + 5 000 = 63 000 exceeds the 60 000 duration, so the position caps there.
        player.seekForward(null);
        idle();
        assertEquals(MediaHost.DURATION, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void timesFormatAboveAndBelowAnHour() {
        // A bare instance with no lifecycle is enough for formatTime here.
        SongPlayerActivity player = new SongPlayerActivity();
        // 3 725 000 ms is 1 h 2 min 5 s; formatTime keeps the hours even at zero, while
        // formatDuration drops them below an hour and adds a minus when its flag is true.
        assertEquals("01:02:05", player.formatTime(3_725_000));
        assertEquals("00:02:05", player.formatTime(125_000));
        assertEquals("01:02:05", PlayerUtils.formatDuration(3_725_000, false));
        assertEquals("02:05", PlayerUtils.formatDuration(125_000, false));
        assertEquals("-02:05", PlayerUtils.formatDuration(125_000, true));
    }

    @Test
    public void anUnreadableFileFinishesWithFileNotFound() {
        // Registering an IOException for b.mp3's path makes setting that data source throw, as an
        // unreadable file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(folder.getRoot() + "/b.mp3"), new IOException("unreadable"));
        SongPlayerActivity player = open(1).get();
        assertTrue(player.isFinishing());
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReleasesThePlayerAndCountsTowardsTheAd() {
        ActivityController<SongPlayerActivity> controller = open(0);
        SongPlayerActivity player = controller.get();
        // Read before the press, since back adds one to it.
        int count = player.getAdShowCount();
        player.onBackPressed();
        // Back releases the player and clears the field.
        assertNull(player.mediaPlayer);
        assertTrue(player.isFinishing());
        assertEquals(count + 1, player.getAdShowCount());
        // Running the rest of the lifecycle shows that no progress update stays queued on the
        // handler.
        controller.pause().stop().destroy();
        assertFalse(player.handler.hasCallbacks(player.progressUpdater));
    }

    @Test
    public void sixthBackShowsALoadedAdAndFinishesOnceItCloses() {
        SongPlayerActivity player = open(0).get();
        RecordingAd ad = new RecordingAd(player, new AdClosedListener(player));
        player.interstitialAd = ad;
        // A count of 5 makes this press the sixth.
        SharedPrefs.putInt(player, "ads_show_count", 5);
        player.onBackPressed();
        assertEquals(0, player.getAdShowCount());
        assertEquals(1, ad.shown);
        // The activity stays open while the ad is up; closing it finishes the activity and loads a
        // new ad, hence 2 loads.
        assertFalse(player.isFinishing());
        ad.close();
        assertTrue(player.isFinishing());
        assertEquals(2, ad.loads);

        // With no ad loaded the counter still resets and back finishes at once.
        player = Robolectric.buildActivity(SongPlayerActivity.class, player.getIntent()).setup().get();
        // A fresh InterstitialAd that was never loaded.
        player.interstitialAd = new InterstitialAd(player);
        SharedPrefs.putInt(player, "ads_show_count", 5);
        player.onBackPressed();
        assertEquals(0, player.getAdShowCount());
        // No loaded ad, so back finishes at once even on the sixth press.
        assertTrue(player.isFinishing());
    }
}

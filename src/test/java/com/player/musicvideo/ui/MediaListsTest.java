/*
 * Robolectric tests of the Songs and Videos lists, and of a refused storage permission, on a
 * temporary folder of five files with different extensions and increasing modification times. The
 * assertions fix which extensions each list takes, its order and its row art: a.wma and b.mp3 by
 * title, c.mp4 and d.mpg newest first, e.txt in neither. deny makes Dexter's request fail, either
 * for good or with a rationale due. The last two tests check that the list then gets no adapter,
 * and that only a permanent denial shows a toast.
 */
package com.player.musicvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.lexcorp.mvplayer.R;
import com.player.musicvideo.MediaHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws IOException {
        String[] names = {"b.mp3", "a.wma", "c.mp4", "d.mpg", "e.txt"};
        for (int i = 0; i < names.length; i++) {
            // Each file is a minute newer than the one before it.
            folder.newFile(names[i]).setLastModified(1_600_000_000_000L + i * 60_000L);
        }
        // Registered after the files exist, so each gets media info.
        MediaHost.register(folder.getRoot());
    }

    /**
     * Reads titles only from the rows the RecyclerView has laid out.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void songsListsAudioInTitleOrderWithPlaceholderArt() {
        RecyclerView list = Robolectric.setupActivity(MusicActivity.class).findViewById(R.id.rv_musics);
        // a comes before b although b.mp3 was created first, so the order is by title; titles drop
        // the extension.
        assertEquals(Arrays.asList("a", "b"), titles(list));
        View row = list.getChildAt(0);
        // Audio rows hide the video thumbnail and show the placeholder image instead.
        assertEquals(View.GONE, row.findViewById(R.id.thumbnail).getVisibility());
        assertNotNull(((ImageView) row.findViewById(R.id.img_songs)).getDrawable());
    }

    @Test
    public void videosListsVideosNewestFirstWithThumbnails() {
        RecyclerView list = Robolectric.setupActivity(VideosActivity.class).findViewById(R.id.rv_videos);
        // d.mpg is a minute newer than c.mp4, so it comes first.
        assertEquals(Arrays.asList("d", "c"), titles(list));
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.thumbnail).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_songs).getVisibility());
    }

    /** Answers Dexter's request with a denial, permanent when no rationale is to be shown. */
    private MusicActivity deny(boolean permanently) {
        // Both permissions are denied, so MusicActivity has to ask through Dexter; the rationale
        // flag set to false is what marks the refusal as permanent.
        Application app = RuntimeEnvironment.getApplication();
        for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            shadowOf(app).denyPermissions(permission);
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, !permanently);
        }
        MusicActivity activity = Robolectric.setupActivity(MusicActivity.class);
        // Dexter asks through its own activity, so the request is the next started intent.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        String[] permissions = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Answering the request's own code and permissions with every result denied acts as the
        // user's refusal.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                permissions, results);
        return activity;
    }

    @Test
    public void permanentDenialAsksForPermission() {
        MusicActivity activity = deny(true);
        // A permanent refusal shows this toast, and the list still gets no adapter.
        assertEquals("Please give permission", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_musics)).getAdapter());
    }

    @Test
    public void plainDenialDoesNothing() {
        MusicActivity activity = deny(false);
        // null only if no toast at all appeared during the test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_musics)).getAdapter());
    }
}

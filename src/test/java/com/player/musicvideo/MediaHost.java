package com.player.musicvideo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import mediastore.MediaStoreProvider;

/**
 * The host's part for the tests and the start: the media-store stand-in on a folder, the storage
 * permissions granted, media info for the folder's files, and background tasks run inline.
 */
public final class MediaHost {

    public static final int DURATION = 60_000;

    public static void register(File folder) {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.folder = folder;
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (File file : folder.listFiles()) {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(DURATION, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), info);
        }
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }
}

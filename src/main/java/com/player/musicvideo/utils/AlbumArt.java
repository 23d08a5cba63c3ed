package com.player.musicvideo.utils;

import android.content.ContentUris;
import android.net.Uri;

public class AlbumArt {

    /**
     * Appends albumId as the last path segment, e.g. 7 gives .../albumart/7.
     */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

}

/*
 * Stand-in for Android's media provider, which belongs to the host and which Robolectric lacks.
 * It scans the files of one folder (not its subfolders) into an SQLite table and answers the media
 * store's audio and video queries. It is not in the app's manifest: the start and the tests set
 * the folder, then register it for the authority "media" (Robolectric.setupContentProvider).
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    /** The folder that onCreate scans. */
    public static File folder;

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("wma", "audio/x-ms-wma");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("mpeg", "video/mpeg");
        MIME_TYPES.put("mpg", "video/mpeg");
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT,"
                + " _display_name TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, duration INTEGER, album_id INTEGER, bucket_id INTEGER, bucket_display_name TEXT)");
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return true;
        }
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String mimeType = dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (mimeType == null || !file.isFile()) {
                continue;
            }
            ContentValues row = new ContentValues();
            row.put("title", name.substring(0, dot));
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("mime_type", mimeType);
            row.put("_size", file.length());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("duration", 0);
            row.put("album_id", folder.getAbsolutePath().hashCode());
            row.put("bucket_id", folder.getAbsolutePath().hashCode());
            row.put("bucket_display_name", folder.getName());
            db.insert("files", null, row);
        }
        return true;
    }

    /**
     * content://media/external/audio/media gives the audio rows, .../video/media the video rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = "mime_type LIKE ?" + (selection == null ? "" : " AND (" + selection + ")");
        int extra = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[1 + extra];
        args[0] = uri.getPathSegments().get(1) + "/%";
        if (extra > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, extra);
        }
        return db.query("files", projection, where, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

/*
 * Lists the device's MPEG and MP4 videos in a RecyclerView. onCreate sets up the list and starts a
 * Dexter storage permission check, and VideosPermissionListener launches LoadVideosTask once all
 * permissions are granted. The task's background step rebuilds the videos list from a MediaStore
 * query, and its UI step then attaches the adapter or shows a toast. The list is replaced on the
 * worker thread and read on the main thread after the task finishes.
 */
package com.player.musicvideo.ui;

import android.Manifest;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.lexcorp.mvplayer.R;
import com.player.musicvideo.adapter.MediaRVAdapter;
import com.player.musicvideo.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends BaseAdActivity {

    private MediaRVAdapter adapter;
    /**
     * Replaced by each LoadVideosTask run and filled by loadVideos; the adapter receives this same
     * list object.
     */
    private List<MediaItem> videos = new ArrayList<>();
    /**
     * Assigned by ButterKnife.bind through VideosActivity_ViewBinding and null before binding.
     */
    RecyclerView rvVideos;

    /**
     * onSameThread delivers the result to VideosPermissionListener on the calling thread, which is
     * the main thread when called from onCreate.
     */
    public void checkPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new VideosPermissionListener(this))
                .onSameThread()
                .check();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        // Must follow setContentView so rvVideos can be found, and must precede the uses of
        // rvVideos below.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvVideos.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvVideos.getContext(), layoutManager.getOrientation());
        rvVideos.addItemDecoration(dividerItemDecoration);
        checkPermissions();
    }

    public class LoadVideosTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... loads) {
            // 0 means failure and 1 success; it becomes 1 whenever loadVideos returns, and an
            // empty result still counts as 1.
            Integer preparationStatus = 0;
            try {
                // A new list on each run, so repeated loads do not add duplicates to the previous
                // result.
                videos = new ArrayList<>();
                loadVideos();
                preparationStatus = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return preparationStatus;
        }

        @Override
        protected void onPostExecute(Integer preparationStatus) {
            setProgressBarIndeterminateVisibility(false);
            if (preparationStatus == 1) {
                adapter = new MediaRVAdapter(VideosActivity.this, videos);
                rvVideos.setAdapter(adapter);
            } else {
                Toast.makeText(VideosActivity.this, "No Videos Found", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            setProgressBarIndeterminateVisibility(true);
        }
    }

    /**
     * Queries MediaStore's external video table and appends one MediaItem per row to videos; an
     * exception is printed and keeps the rows already added.
     */
    private void loadVideos() {
        try {
            // The two placeholders are bound in order to the arguments below, so rows match when
            // their MIME type equals either value.
            String selection = MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=?";
            String[] selectionArgs = new String[]{
                    "video/mpeg",
                    "video/mp4"};
            String[] proj = {MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.DURATION};
            // Newest first, by date added.
            String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
            Cursor cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    proj,
                    selection,
                    selectionArgs,
                    sortOrder
            );
            // A null cursor or zero rows leaves videos empty.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MediaItem mediaItem = new MediaItem();
                    // Columns are looked up by name, so getColumnIndexOrThrow throws if a column
                    // is absent and the outer catch handles it.
                    mediaItem.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                    mediaItem.setDateAdded(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));
                    mediaItem.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    mediaItem.setDateModified(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)));
                    mediaItem.setMediaType("video");
                    videos.add(mediaItem);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

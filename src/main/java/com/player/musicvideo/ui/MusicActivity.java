/*
 * Lists the device's audio files in a RecyclerView. onCreate sets up the list and asks Dexter for
 * storage permissions, handing the result to MusicPermissionListener. LoadAudiosTask replaces the
 * audios list on a background thread and fills it through loadAudios from a MediaStore query. Back
 * on the main thread, it wraps that list in a new MediaRVAdapter. The audios field is shared
 * between the background and main-thread steps, so the adapter sees whatever loadAudios added.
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
import com.player.musicvideo.model.MediaItem;
import com.player.musicvideo.adapter.MediaRVAdapter;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends BaseAdActivity {

    /**
     * Package-private so MusicActivity_ViewBinding can assign it during ButterKnife.bind.
     */
    RecyclerView rvMusics;
    private List<MediaItem> audios = new ArrayList<MediaItem>();
    private MediaRVAdapter adapter ;

    private void loadAudios() {
        try {
            String[] projection = {MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ALBUM_ID
            };

            // Three MIME types are joined with OR, and each ? is filled in order from whereVal.
            String where = MediaStore.Audio.Media.MIME_TYPE + "=? or " +
                    MediaStore.Audio.Media.MIME_TYPE + "=? or " +
                    MediaStore.Audio.Media.MIME_TYPE + "=?";
            String whereVal[] = { "audio/mpeg", "audio/mp3","audio/x-ms-wma" };
            String orderBy = MediaStore.Video.Media.TITLE + " ASC";

            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where, whereVal, orderBy);
            // A null or empty result adds nothing, leaving audios as it was.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Each row becomes one MediaItem tagged "audio", holding the title, path,
                    // dates and album id.
                    MediaItem item = new MediaItem();
                    item.setTitle(cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                    item.setDateAdded(cursor.getLong(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)));
                    item.setPath(cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                    item.setDateModified(cursor.getLong(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)));
                    item.setAlbumId(cursor.getLong(cursor
                            .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)));
                    item.setMediaType("audio");
                    audios.add(item);
                }
            }

            if(cursor != null)
                cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class LoadAudiosTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            MusicActivity.this.setProgressBarIndeterminateVisibility(true);
        }

        @Override
        protected Integer doInBackground(String... params) {
            Integer result = 0;
            try {
                // A fresh list on each run keeps a second load from appending duplicates to the
                // first.
                audios = new ArrayList<MediaItem>();
                loadAudios();
                result = 1; // Successful
            } catch (Exception e) {
                e.printStackTrace();
                result = 0; // Failed
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            MusicActivity.this.setProgressBarIndeterminateVisibility(false);
            // onPostExecute runs on the main thread, so the adapter can be set here. A result of 1
            // means doInBackground finished, and 0 means it threw.
            if (result == 1) {
                adapter = new MediaRVAdapter(MusicActivity.this, audios);
                rvMusics.setAdapter(adapter);
            } else {
                Toast.makeText(MusicActivity.this, "No Audios Found", Toast.LENGTH_SHORT).show();
            }
        }
    }



    public void requestPermissions(){
        // Requests both storage permissions at once; onSameThread asks Dexter to deliver the
        // result to MusicPermissionListener on the calling thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MusicPermissionListener(this)).onSameThread().check();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        // Binding must follow setContentView, since it looks up rv_musics in the inflated layout.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        rvMusics.setLayoutManager(linearLayout);
        // The divider uses the layout manager's orientation so its lines run between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvMusics.getContext(),
                linearLayout.getOrientation());
        rvMusics.addItemDecoration(dividerItemDecoration);
        requestPermissions();
    }
}

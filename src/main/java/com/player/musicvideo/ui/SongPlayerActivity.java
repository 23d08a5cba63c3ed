/*
 * Plays songs from a list passed in the launching intent, starting at a given index.
 * playCurrentTrack replaces the MediaPlayer with a new one for the song at currentIndex, prepares
 * it asynchronously, and shows the song's title and album art. The next and previous handlers move
 * currentIndex, call playCurrentTrack again and dim the buttons at the ends of the list. The other
 * controls act directly on the current MediaPlayer, and a back press releases it and counts toward
 * showing an interstitial ad.
 */
package com.player.musicvideo.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.textview.TextViewTextRegular;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import android.support.v4.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import butterknife.ButterKnife;

import com.lexcorp.mvplayer.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.player.musicvideo.model.MediaItem;
import com.player.musicvideo.utils.AlbumArt;
import com.player.musicvideo.utils.SharedPrefs;

import java.io.IOException;
import java.util.List;

public class SongPlayerActivity extends BaseAdActivity {

    ImageView play;
    ImageView background_img;
    RoundedImageView coverImage;
    TextViewTextRegular nowPlayingText;
    TextViewTextRegular currentTime;
    SeekBar seekBar;
    TextViewTextRegular totalTime;
    ImageView imgPrevious;
    ImageView imgNext;
    MediaPlayer mediaPlayer;

    Handler handler = new Handler();
    Runnable progressUpdater = new ProgressUpdater(this);
    private List<MediaItem> playlist;
    private int currentIndex;

    /**
     * Always prints three two-digit fields, even under an hour: 3,725,000 ms gives 01:02:05, and
     * 65,000 ms gives 00:01:05.
     */
    String formatTime(long millis) {
        StringBuffer buf = new StringBuffer();
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis / (1000 * 60)) % 60;
        long seconds = (millis / 1000) % 60;
        buf.append(String.format("%02d", hours)).append(":")
                .append(String.format("%02d", minutes)).append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    @Override
    public void onBackPressed() {
        // The player is released before the ad check, so playback stops whether or not the ad is
        // shown.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Every sixth back press resets the counter and shows an interstitial if one is loaded.
        if (getAdShowCount() == 5) {
            SharedPrefs.putInt(this, "ads_show_count", 0);
            if (isAdLoaded()) {
                // Returning here skips super.onBackPressed(), so the activity is not finished on
                // this path.
                showInterstitialAd(true);
                return;
            }
        } else {
            SharedPrefs.putInt(this, "ads_show_count", (getAdShowCount() + 1));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Ends the progress loop, which would otherwise re-post itself for good.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    private void playCurrentTrack() {
        try {
            // The previous track's player is stopped and released before its reference is
            // overwritten. On the first call it is null.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(playlist.get(currentIndex).getPath());
            // prepareAsync returns before the source is ready, and SongPreparedListener receives
            // the prepared event. A bad path throws IOException from setDataSource, which ends the
            // activity with a toast.
            mediaPlayer.prepareAsync();
            nowPlayingText.setText(playlist.get(currentIndex).getTitle());
            Uri albumArtUri = AlbumArt.getAlbumArtUri(playlist.get(currentIndex).getAlbumId());
            RequestBuilder<Drawable> drawableTypeRequest = Glide.with(getApplicationContext()).load(albumArtUri);
            // The placeholder shows while the art loads and when no art can be loaded.
            drawableTypeRequest.apply(new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder));
            drawableTypeRequest.into(coverImage);
            mediaPlayer.setOnPreparedListener(new SongPreparedListener(this));
            mediaPlayer.setOnCompletionListener(new SongCompletionListener(this));
        } catch (IOException e) {
            finish();
            Toast.makeText(SongPlayerActivity.this, "File not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Expects a serializable list of MediaItem under "audios" and a start index under
        // "audio_position", which defaults to 0.
        playlist = (List<MediaItem>) intent.getSerializableExtra("audios");
        currentIndex = intent.getIntExtra("audio_position", 0);
        if (getSupportActionBar() != null)
            getSupportActionBar().show();
        playCurrentTrack();
    }

    public void onImgNextClicked() {
        // Example with 3 songs: at index 1, a tap moves to 2, plays it and dims Next, because 2 is
        // the last index. At the last index, a tap plays nothing and only re-enables Previous.
        if (currentIndex < playlist.size() - 1) {
            imgNext.setEnabled(true);
            imgNext.setAlpha(1.0f);
            currentIndex++;
            playCurrentTrack();
            if (currentIndex == playlist.size() - 1) {
                imgNext.setEnabled(false);
                imgNext.setAlpha(0.5f);
            }
        }
        imgPrevious.setEnabled(true);
        imgPrevious.setAlpha(1.0f);
    }

    public void onImgPreviousClicked() {
        // Mirrors Next: reaching index 0 dims Previous, and a tap at 0 only keeps it dimmed.
        if (currentIndex > 0) {
            imgPrevious.setEnabled(true);
            imgPrevious.setAlpha(1.0f);
            currentIndex--;
            playCurrentTrack();
            if (currentIndex == 0) {
                imgPrevious.setEnabled(false);
                imgPrevious.setAlpha(0.5f);
            }
        } else {
            imgPrevious.setEnabled(false);
            imgPrevious.setAlpha(0.5f);
        }
        imgNext.setEnabled(true);
        imgNext.setAlpha(1.0f);
    }

    public void play() {
        // The icon shows the action the next tap will take: pause while playing, play while
        // paused.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            play.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_play));
        } else {
            mediaPlayer.start();
            play.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_action_pause));
        }
    }

    public void stop(View view) {
        // Rewinds and pauses instead of calling MediaPlayer.stop(), so the player stays prepared
        // and play() can start it again.
        mediaPlayer.seekTo(0);
        mediaPlayer.pause();
    }

    public void seekBackward(View view) {
        // Clamped at 0: at 3,000 ms the target is -2,000, so it seeks to 0.
        int time = mediaPlayer.getCurrentPosition() - 5_000;
        if (time >= 0) {
            mediaPlayer.seekTo(time);
        } else {
            mediaPlayer.seekTo(0);
        }
    }

    public void seekForward(android.view.View view) {
        // Clamped at the duration: with 180,000 ms total and 178,000 ms played, the target 183,000
        // is past the end, so it seeks to 180,000.
        int time = mediaPlayer.getCurrentPosition() + 5_000;
        if (time <= mediaPlayer.getDuration()) {
            mediaPlayer.seekTo(time);
        } else {
            mediaPlayer.seekTo(mediaPlayer.getDuration());
        }
    }
}

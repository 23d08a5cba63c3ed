/*
 * RecyclerView adapter that shows media items in rows, each with its title plus either a video
 * thumbnail or, for other types, album art. It also owns one interstitial ad: the constructor
 * creates it and starts loading it, InterstitialAdListener reloads it after each close, and
 * ItemClickListener decides when to show it. The fields are package-visible so those listener
 * classes can reach the item list, context and host activity.
 */
package com.player.musicvideo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.textview.TextViewTextRegular;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lexcorp.mvplayer.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.player.musicvideo.model.MediaItem;
import com.player.musicvideo.utils.AlbumArt;
import com.player.musicvideo.ui.BaseAdActivity;

import java.io.File;
import java.util.List;

public class MediaRVAdapter extends RecyclerView.Adapter<MediaRVAdapter.MediaListRowHolder> {

    Context context;
    List<MediaItem> items;
    /**
     * This is the same object as context, cast. The constructor throws ClassCastException unless
     * the context is a BaseAdActivity, and click handling reads the ad counter through it.
     */
    BaseAdActivity activity;
    public InterstitialAd interstitialAd;

    /**
     * Null-safe, so callers can test readiness before showing without a separate null check.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void showInterstitial() {
        if (isInterstitialLoaded())
            interstitialAd.show();

    }

    public MediaRVAdapter(Context context, List<MediaItem> items) {
        this.items = items;
        this.context = context;
        this.activity = (BaseAdActivity) context;

        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_id));
        // Only the first load starts here; each later load is requested by the listener after an
        // ad closes.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));

    }

    @Override
    public MediaListRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_row,
                        null);
        return new MediaListRowHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaListRowHolder myViewHolder, int position) {
        try {
            MediaItem item = items.get(position);
            // The title is parsed as HTML, so any markup or entities in it render as formatted
            // text.
            myViewHolder.title.setText(Html.fromHtml(item.getTitle()));
            // Each branch sets both visibilities because holders are recycled, and the row's
            // previous item may have been the other type. Only "video", in any letter case, loads
            // a thumbnail from the file path.
            if (item.getMediaType().equalsIgnoreCase("video")) {
                myViewHolder.imgSongs.setVisibility(View.GONE);
                myViewHolder.thumbnail.setVisibility(View.VISIBLE);
                Uri uri = Uri.fromFile(new File(item.getPath()));
                Glide.with(context)
                        .load(uri)
                        .into(myViewHolder.thumbnail);
            } else {
                myViewHolder.imgSongs.setVisibility(View.VISIBLE);
                myViewHolder.thumbnail.setVisibility(View.GONE);
                // Album art comes from the content URI built from the item's album ID, and the
                // placeholder is shown while it loads and if the load fails.
                Uri uri = AlbumArt.getAlbumArtUri(item.getAlbumId());
                Glide.with(context)
                        .load(uri)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder))
                        .into(myViewHolder.imgSongs);
            }
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, which leaves the row's views
            // as they were before the call.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * An inner (non-static) class, so it can hand its enclosing adapter to the click listener.
     */
    class MediaListRowHolder extends RecyclerView.ViewHolder {
        TextViewTextRegular title;
        ImageView thumbnail;
        RoundedImageView imgSongs;

        MediaListRowHolder(View view) {
            super(view);
            // The bind must run first, because it fills the view fields that binding and clicks
            // rely on.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new ItemClickListener(this, MediaRVAdapter.this));
        }


    }
}

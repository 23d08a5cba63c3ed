/*
 * Fills a row holder's three view fields with views found by ID in the row layout, and clears them
 * again on unbind. The constructor fails through ButterKnife's Utils if any required view is
 * missing or has the wrong type.
 */
package com.player.musicvideo.adapter;

import android.textview.TextViewTextRegular;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lexcorp.mvplayer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MediaRVAdapter$MediaListRowHolder_ViewBinding implements Unbinder {
    private MediaRVAdapter.MediaListRowHolder target;

    public MediaRVAdapter$MediaListRowHolder_ViewBinding(MediaRVAdapter.MediaListRowHolder target, View source) {
        this.target = target;

        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.title, "field 'title'", TextViewTextRegular.class);
        target.imgSongs = Utils.findRequiredViewAsType(source, R.id.img_songs, "field 'imgSongs'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        MediaRVAdapter.MediaListRowHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind finds null and throws instead of silently
        // running again.
        this.target = null;

        target.thumbnail = null;
        target.title = null;
        target.imgSongs = null;
    }

}

/*
 * ButterKnife binding that finds the required RecyclerView with id rv_videos in the source view
 * and assigns it to VideosActivity.rvVideos, failing if the view is missing or of another type.
 */
package com.player.musicvideo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lexcorp.mvplayer.R;

public class VideosActivity_ViewBinding implements Unbinder {
  private VideosActivity target;

  public VideosActivity_ViewBinding(VideosActivity target, View source) {
    this.target = target;

    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideosActivity target = this.target;
    // A second unbind throws because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
  }
}

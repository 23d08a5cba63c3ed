/*
 * Assigns VideoPlayerActivity's bvp from the required R.id.bvp view, which must be a
 * BetterVideoPlayer, and nulls it on unbind. A second unbind throws IllegalStateException because
 * target is already cleared.
 */
package com.player.musicvideo.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lexcorp.mvplayer.R;
import com.player.musicvideo.bettervideoplayer.BetterVideoPlayer;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.bvp = Utils.findRequiredViewAsType(source, R.id.bvp, "field 'bvp'", BetterVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bvp = null;
  }
}

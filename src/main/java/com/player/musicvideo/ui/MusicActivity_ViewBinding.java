/*
 * Assigns MusicActivity's rvMusics from the required rv_musics view and clears it on unbind.
 * unbind nulls target first, so a second call finds null and throws IllegalStateException.
 */
package com.player.musicvideo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lexcorp.mvplayer.R;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  public MusicActivity_ViewBinding(MusicActivity target, View source) {
    this.target = target;

    target.rvMusics = Utils.findRequiredViewAsType(source, R.id.rv_musics, "field 'rvMusics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMusics = null;
  }
}

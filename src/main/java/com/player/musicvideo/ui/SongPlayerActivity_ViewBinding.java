/*
 * Wires SongPlayerActivity's view fields from its layout and attaches click listeners to the play,
 * previous and next views. Those three views are also kept in this binding's own fields, because
 * unbind has to reach them to remove the listeners after the activity's fields are nulled. A
 * second unbind throws, since target is cleared on the first.
 */
package com.player.musicvideo.ui;

import android.textview.TextViewTextRegular;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lexcorp.mvplayer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SongPlayerActivity_ViewBinding implements Unbinder {
  private SongPlayerActivity target;

  private View viewPlay;

  private View viewPrevious;

  private View viewNext;

  public SongPlayerActivity_ViewBinding(final SongPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so it can be kept for listener removal, then cast to ImageView
    // for the activity's field. The text names both the field and the click method, for the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'play'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    viewPlay = view;
    // Each listener is built with this binding and the target activity.
    view.setOnClickListener(new PlayClickListener(this, target));
    target.background_img = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'background_img'", ImageView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", RoundedImageView.class);
    target.nowPlayingText = Utils.findRequiredViewAsType(source, R.id.now_playing_text, "field 'nowPlayingText'", TextViewTextRegular.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextViewTextRegular.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextViewTextRegular.class);
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'imgPrevious' and method 'onImgPreviousClicked'");
    target.imgPrevious = Utils.castView(view, R.id.img_previous, "field 'imgPrevious'", ImageView.class);
    viewPrevious = view;
    view.setOnClickListener(new PreviousClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onImgNextClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  public void unbind() {
    SongPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play = null;
    target.background_img = null;
    target.coverImage = null;
    target.nowPlayingText = null;
    target.currentTime = null;
    target.seekBar = null;
    target.totalTime = null;
    target.imgPrevious = null;
    target.imgNext = null;

    // The listeners are cleared from the retained views before those references are dropped.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}

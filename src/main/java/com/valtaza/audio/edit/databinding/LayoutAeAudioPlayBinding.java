/*
 * Exposes the views of the audio playback layout as final fields: the animation and play/pause
 * images, the time row and its container, the seek bar, and the name, duration and elapsed-time
 * texts. The constructor passes the component, root and field count to ViewDataBinding. It stores
 * each view exactly as given, so a subclass must supply them in parameter order from its mapped
 * view tree.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAeAudioPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayAnim;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llPlayTime;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final AppCompatSeekBar sbPlayTime;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlayTime;

  public LayoutAeAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayAnim, ImageView ivPlayPause, LinearLayout llPlayTime,
      RelativeLayout rlEv1Container, AppCompatSeekBar sbPlayTime, TextView tvAudioName,
      TextView tvDuration, TextView tvPlayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayAnim = ivPlayAnim;
    this.ivPlayPause = ivPlayPause;
    this.llPlayTime = llPlayTime;
    this.rlEv1Container = rlEv1Container;
    this.sbPlayTime = sbPlayTime;
    this.tvAudioName = tvAudioName;
    this.tvDuration = tvDuration;
    this.tvPlayTime = tvPlayTime;
  }

}

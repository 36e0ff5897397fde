/*
 * Exposes the views of the speed/pitch adjuster layout as final fields: the minus and plus images,
 * the seek bar, and the name and value texts. The constructor passes the component, root and field
 * count to ViewDataBinding and stores each view in the order it is given.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAeSpeedPitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemValue;

  public LayoutAeSpeedPitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMinus, ImageView ivPlus, AppCompatSeekBar seekBar, TextView tvItemName,
      TextView tvItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.seekBar = seekBar;
    this.tvItemName = tvItemName;
    this.tvItemValue = tvItemValue;
  }

}

/*
 * Abstract binding for the pitch and speed screen. It holds the nested bindings of one included
 * audio-play layout and of two copies of the same speed-pitch layout as final fields, set in the
 * constructor.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAePitchSpeedBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAeAudioPlayBinding layoutAeAudioPlay;

  @NonNull
  public final LayoutAeSpeedPitchBinding speedPitchFirst;

  @NonNull
  public final LayoutAeSpeedPitchBinding speedPitchSecond;

  /**
   * The two speed-pitch bindings share one type and differ only by field.
   */
  public FragmentAePitchSpeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAeAudioPlayBinding layoutAeAudioPlay,
      LayoutAeSpeedPitchBinding speedPitchFirst, LayoutAeSpeedPitchBinding speedPitchSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAeAudioPlay = layoutAeAudioPlay;
    this.speedPitchFirst = speedPitchFirst;
    this.speedPitchSecond = speedPitchSecond;
  }
}

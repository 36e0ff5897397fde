/*
 * Abstract binding for the crop screen that holds the included audio-play layout's own binding and
 * a StkAudioTrackView, both final and set once in the constructor.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selranor.bottomtrackviewlib.widget.StkAudioTrackView;

public abstract class FragmentAeCropBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAeAudioPlayBinding layoutAeAudioPlay;

  @NonNull
  public final StkAudioTrackView trackView;

  /**
   * layoutAeAudioPlay is a nested binding, not a plain view.
   */
  public FragmentAeCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAeAudioPlayBinding layoutAeAudioPlay, StkAudioTrackView trackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAeAudioPlay = layoutAeAudioPlay;
    this.trackView = trackView;
  }
}

/*
 * Abstract binding for the voice-change screen that holds the nested binding of the included
 * audio-play layout and a RecyclerView, both final and set once in the constructor.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAeVoiceChangeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAeAudioPlayBinding layoutAeAudioPlay;

  @NonNull
  public final RecyclerView rvVoiceChange;

  /**
   * The views arrive already resolved.
   */
  public FragmentAeVoiceChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAeAudioPlayBinding layoutAeAudioPlay,
      RecyclerView rvVoiceChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAeAudioPlay = layoutAeAudioPlay;
    this.rvVoiceChange = rvVoiceChange;
  }
}

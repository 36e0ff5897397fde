/*
 * Abstract binding for the result screen that holds its save RoundButton, an edit-name TextView
 * and the nested binding of the included audio-play layout. All three are final and assigned once
 * in the constructor.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundButton;

public abstract class FragmentAeRetBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSave;

  @NonNull
  public final LayoutAeAudioPlayBinding layoutAeAudioPlay;

  @NonNull
  public final TextView tvEditName;

  /**
   * The annotations mark each view as never null.
   */
  public FragmentAeRetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btnSave, LayoutAeAudioPlayBinding layoutAeAudioPlay, TextView tvEditName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.layoutAeAudioPlay = layoutAeAudioPlay;
    this.tvEditName = tvEditName;
  }
}

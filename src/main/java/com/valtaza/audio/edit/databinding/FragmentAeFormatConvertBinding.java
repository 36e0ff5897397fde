/*
 * Abstract binding for the format-conversion screen that holds its convert button, its format
 * RecyclerView and the nested binding of the included audio-play layout. All three are final and
 * set once in the constructor.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAeFormatConvertBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConvert;

  @NonNull
  public final LayoutAeAudioPlayBinding layoutAeAudioPlay;

  @NonNull
  public final RecyclerView rvFormat;

  /**
   * The implementation reports one local field, which belongs to the nested binding.
   */
  public FragmentAeFormatConvertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConvert, LayoutAeAudioPlayBinding layoutAeAudioPlay,
      RecyclerView rvFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvert = btnConvert;
    this.layoutAeAudioPlay = layoutAeAudioPlay;
    this.rvFormat = rvFormat;
  }
}

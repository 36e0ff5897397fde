/*
 * Abstract binding for the concatenation screen that exposes its add icon, its audio ListView and
 * its relative container as final fields, assigned once in the constructor.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAeConcatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ListView lvAudio;

  @NonNull
  public final RelativeLayout rlEv1Container;

  /**
   * The argument order differs from the slot order the implementation uses, since the
   * implementation casts by index.
   */
  public FragmentAeConcatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ListView lvAudio, RelativeLayout rlEv1Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.lvAudio = lvAudio;
    this.rlEv1Container = rlEv1Container;
  }
}

/*
 * Abstract binding for the rename dialog that keeps its name input, its clear icon and its cancel
 * and confirm texts as final view fields. The constructor sets them once, so callers reach them
 * without lookups.
 */
package com.valtaza.audio.edit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAeAudioRenameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The subclass passes these views in already found, and the annotations mark each one as never
   * null.
   */
  public DialogAeAudioRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivClear, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}

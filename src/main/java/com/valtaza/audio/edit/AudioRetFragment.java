/*
 * Plays a finished audio file and lets the user rename it and copy it to public storage. The base
 * play fragment supplies mOriAudioPath and the player, which this class wires to its layout
 * through the view getters. The rename dialog sets mNewName and the tvEditName label;
 * saveAudioFile copies the file off the main thread, returns the new Uri to the caller and closes
 * the screen. On view teardown the dialog is dismissed and the source file is deleted.
 */
package com.valtaza.audio.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.audio.edit.databinding.FragmentAeRetBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class AudioRetFragment extends BaseAudioPlayFragment<FragmentAeRetBinding> {

    private AudioRenameDialog mRenameDialog;
    /**
     * Chosen base name without extension; empty until the user renames or a save or rename fills
     * it from the source file name.
     */
    String mNewName;

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_ret;
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.layoutAeAudioPlay.rlEv1Container);
        mDataBinding.tvEditName.setText(FileUtils.getFileNameNoExtension(mOriAudioPath));
        mDataBinding.tvEditName.setOnClickListener(view -> showRenameDialog());
        mDataBinding.btnSave.setOnClickListener(view -> saveAudioFile());
    }

    /**
     * Clearing the reference after dismiss makes showRenameDialog build a fresh dialog next time.
     */
    private void hideRenameDialog() {
        if (mRenameDialog != null) {
            mRenameDialog.dismiss();
            mRenameDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideRenameDialog();
        // Runs on every view teardown, whether or not a save succeeded, so the source file is
        // removed once this screen closes.
        FileUtils.delete(mOriAudioPath);
    }

    private void saveAudioFile() {
        showDialog(getString(R.string.save));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> e) {
                if (TextUtils.isEmpty(mNewName)) {
                    mNewName = FileUtils.getFileNameNoExtension(mOriAudioPath);
                }
                // Appends the source extension, e.g. name "song" with a path ending in ".mp3"
                // gives "song.mp3".
                mNewName += "." + FileUtils.getFileExtension(mOriAudioPath);
                FragmentActivity activity = getActivity();
                e.onNext(FileP2pUtil.copyPrivateAudioToPublic(activity, mOriAudioPath, mNewName));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                // A null Uri means the copy failed: no result is set, so the caller gets the
                // default cancelled result, yet the activity still finishes.
                if (uri != null) {
                    ToastUtils.showShort(R.string.save_sys_folder_tip);
                    Intent data = new Intent();
                    data.setData(uri);
                    getActivity().setResult(Activity.RESULT_OK, data);
                } else {
                    ToastUtils.showShort(R.string.save_failure);
                }
                getActivity().finish();
            }
        });
    }

    private void showRenameDialog() {
        // The dialog and its listener are built once and reused; the listener writes the new name
        // to both mNewName and the label.
        if (mRenameDialog == null) {
            mRenameDialog = new AudioRenameDialog(getContext());
            mRenameDialog.setListener(new AudioRenameDialog.RenameListener() {
                @Override
                public void onNameChanged(String name) {
                    mNewName = name;
                    mDataBinding.tvEditName.setText(name);
                }
            });
        }
        if (TextUtils.isEmpty(mNewName)) {
            mNewName = FileUtils.getFileNameNoExtension(mOriAudioPath);
        }
        mRenameDialog.setOriName(mNewName);
        mRenameDialog.show();
    }

    /**
     * These getters hand the base player the widgets of the included play layout.
     */
    @Override
    public TextView getAudioNameView() {
        return mDataBinding.layoutAeAudioPlay.tvAudioName;
    }

    @Override
    public TextView getDurationView() {
        return mDataBinding.layoutAeAudioPlay.tvDuration;
    }

    @Override
    public ImageView getPlayAnimView() {
        return mDataBinding.layoutAeAudioPlay.ivPlayAnim;
    }

    @Override
    public ImageView getPlayPauseView() {
        return mDataBinding.layoutAeAudioPlay.ivPlayPause;
    }

    @Override
    public SeekBar getPlayTimeSeekBar() {
        return mDataBinding.layoutAeAudioPlay.sbPlayTime;
    }

    @Override
    public TextView getPlayTimeView() {
        return mDataBinding.layoutAeAudioPlay.tvPlayTime;
    }
}

/*
 * Lets the user pick a voice effect from a grid, preview it through an FMOD-backed player, and
 * render the chosen effect to a new audio file. When data is initialised, a source that is not wav
 * is first converted to a wav copy through EpEditor. The grid click handler stores the chosen type
 * in the adapter and on the player, then replays the source. executeVoiceChange reads that same
 * adapter selection, stops the preview, renders with FmodSound.saveSound and opens the result
 * screen on success. onDestroyView tears down the player and deletes the temporary wav.
 */
package com.valtaza.audio.edit;

import VideoHandle.EpEditor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demon.fmodsound.FmodSound;
import com.valtaza.audio.edit.adapter.VoiceTypeAdapter;
import com.valtaza.audio.edit.databinding.FragmentAeVoiceChangeBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import voice.FmodAudioPlayer;
import voice.VoiceType;

public class AudioVoiceChangeFragment extends BaseAudioGoSaveFragment<FragmentAeVoiceChangeBinding> {

    /**
     * Number of columns in the voice type grid.
     */
    private static final int SPAN_COUNT = 4;

    public void executeVoiceChange() {
        // Set only by the grid click handler, so it stays null until the user taps a type.
        VoiceType voiceType = mVoiceTypeAdapter.selectedType;
        if (voiceType == null) {
            ToastUtils.showShort(R.string.ae_sel_voice_type_tip);
            return;
        }

        String name = FileUtils.getFileNameNoExtension(mOriAudioPath);
        String suffix = FileUtils.getFileExtension(mOriAudioPath);
        // For a source "song.mp3", the name becomes "song" plus the formatted effect label plus
        // ".mp3". With no extension, no dot is appended.
        name += getString(R.string.ae_chg_voice_fmt, voiceType.label) + (TextUtils.isEmpty(suffix) ? "" : "." + suffix);
        String dstPath = WorkPathUtil.generateAudioFilePathByName(name);

        // Preview playback is stopped before rendering starts.
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.stop();
        }

        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                // The integer status from saveSound is emitted and delivered to accept below.
                emitter.onNext(FmodSound.INSTANCE.saveSound(mOriAudioPath, voiceType.value, dstPath));
            }

            @Override
            public void accept(Integer result) {
                dismissDialog();
                // Zero counts as success. Any other status deletes whatever was written at dstPath
                // and shows a failure toast.
                if (result == 0) {
                    AudioRetActivity.startForRet(AudioVoiceChangeFragment.this, dstPath, REQ_GO_SAVE);
                } else {
                    FileUtils.delete(dstPath);
                    ToastUtils.showShort(getString(R.string.handle_failure));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.stop();
            // release the player's worker thread and pending handler messages
            if (mFmodAudioPlayer.workThread != null) {
                mFmodAudioPlayer.workHandler.removeCallbacks(null);
                mFmodAudioPlayer.workThread.quit();
                mFmodAudioPlayer.workThread = null;
            }
            mFmodAudioPlayer.listener = null;
            mFmodAudioPlayer.mainHandler.removeCallbacksAndMessages(null);
        }
        // mConvertWavPath is assigned only by convert2Wav, so it holds a path only when a
        // conversion was started.
        FileUtils.delete(mConvertWavPath);
    }

    /**
     * One entry per VoiceType constant, in declaration order. The Arrays.asList list is
     * fixed-size.
     */
    private List<VoiceType> loadVoiceTypes() {
        return Arrays.asList(VoiceType.values());
    }

    /**
     * Assigned in createAudioPlayer and null before that, hence the null checks wherever it is
     * used.
     */
    FmodAudioPlayer mFmodAudioPlayer;
    String mConvertWavPath;
    private VoiceTypeAdapter mVoiceTypeAdapter;

    // Converts a non-wav source into a wav copy that replaces mOriAudioPath once done
    private void convert2Wav() {
        if (TextUtils.isEmpty(mOriAudioPath)) {
            return;
        }
        String suffix = FileUtils.getFileExtension(mOriAudioPath);
        // The comparison ignores case, so "WAV" also skips conversion.
        if (suffix.equalsIgnoreCase("wav")) {
            return;
        }
        // For "song.mp3" the new file name is "song" followed by the wav suffix from AudioFormat.
        String wavPath = FileUtils.getFileNameNoExtension(mOriAudioPath) + AudioFormat.WAV.getSuffix();
        mConvertWavPath = WorkPathUtil.generateAudioFilePathByName(wavPath);
        showDialog(getString(R.string.ae_convert_wav_fmt_tip));
        // The listener receives this fragment and the target wav path, which it needs to finish
        // the swap.
        EpEditor.audioFormatConvert(mOriAudioPath, mConvertWavPath, new ConvertWavListener(this, mConvertWavPath));
    }

    @NonNull
    @Override
    public IAudioPlayer createAudioPlayer() {
        mFmodAudioPlayer = new FmodAudioPlayer(getContext());
        return mFmodAudioPlayer;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_voice_change;
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.layoutAeAudioPlay.rlEv1Container);

        RecyclerView rv = mDataBinding.rvVoiceChange;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        rv.setLayoutManager(layoutManager);
        mVoiceTypeAdapter = new VoiceTypeAdapter();
        mVoiceTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VoiceType item = mVoiceTypeAdapter.getItem(position);
                // Tapping the type that is already selected does nothing and does not restart the
                // preview.
                if (mVoiceTypeAdapter.selectedType != item) {
                    mVoiceTypeAdapter.selectedType = item;
                    mVoiceTypeAdapter.notifyDataSetChanged();
                    if (mFmodAudioPlayer != null) {
                        // The effect is set before play so the replay uses the newly chosen type.
                        mFmodAudioPlayer.voiceType = item.value;
                        mFmodAudioPlayer.play(mOriAudioPath);
                    }
                }
            }
        });
        // The list is filled before the adapter is attached to the RecyclerView.
        mVoiceTypeAdapter.setNewInstance(loadVoiceTypes());
        rv.setAdapter(mVoiceTypeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Conversion is started after the base class has initialised its data.
        convert2Wav();
    }

    @Override
    public ImageView getPlayPauseView() {
        return mDataBinding.layoutAeAudioPlay.ivPlayPause;
    }

    @Override
    public ImageView getPlayAnimView() {
        return mDataBinding.layoutAeAudioPlay.ivPlayAnim;
    }

    @Override
    public TextView getAudioNameView() {
        return mDataBinding.layoutAeAudioPlay.tvAudioName;
    }

    @Override
    public SeekBar getPlayTimeSeekBar() {
        // The seek bar is hidden and none is supplied, and the duration and play time views below
        // are also null.
        mDataBinding.layoutAeAudioPlay.sbPlayTime.setVisibility(View.GONE);
        return null;
    }

    @Override
    public TextView getDurationView() {
        return null;
    }

    @Override
    public TextView getPlayTimeView() {
        return null;
    }
}

/*
 * Plays back a finished recording through an FMOD-based player with a selectable voice effect,
 * then saves a voice-changed copy. The recording's path comes from a static field that other code
 * must set before play or save is used. A grid of eight voice options drives both the live preview
 * and the saved output. A successful save closes any open recording screens, deletes the original
 * file, broadcasts the new file's path and closes this screen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demon.fmodsound.FmodSound;

import flc.ast.BaseAc;
import flc.ast.adapter.ChangeVoiceAdapter;
import flc.ast.databinding.ActivityAudioRecordResultBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import voice.FmodAudioPlayer;
import model.ChangeVoiceBean;

public class AudioRecordResultActivity extends BaseAc<ActivityAudioRecordResultBinding> {

    /**
     * This static field is shared across instances and is read, not set, by this class; play,
     * preview and save all use it.
     */
    public static  String audioRecordResultPath;
    private FmodAudioPlayer mFmodAudioPlayer;
    private ChangeVoiceAdapter mChangeVoiceAdapter;
    private List<ChangeVoiceBean> changeVoiceBeans;
    /**
     * This is the index of the currently selected grid item, kept so that its selected flag can be
     * cleared when another item is picked.
     */
    private int changeVoicePosition;
    private String voiceName;
    /**
     * The voice type is read both by the player preview and by saveSound, and type 0 blocks
     * saving.
     */
    private int voiceType;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_record_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        changeVoiceBeans=new ArrayList<>();
        changeVoicePosition=0;
        mFmodAudioPlayer = new FmodAudioPlayer(mContext);
        mFmodAudioPlayer.listener = new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlay) {
                if (!isPlay) {
                    // A stop resets the icon, the seek bar and the time text, while a pause
                    // changes only the icon, so resuming continues from the shown position.
                    if (mFmodAudioPlayer.stopped) {
                        mDataBinding.playImage.setImageResource(R.drawable.aabf);
                        mDataBinding.seekBar.setProgress(0);
                        mDataBinding.playTimeText.setText("00:00");
                    } else {
                        mDataBinding.playImage.setImageResource(R.drawable.aabf);
                    }
                } else {
                    mDataBinding.playImage.setImageResource(R.drawable.aazant);
                }
            }

            @Override
            public void onUpdatePlayTime(int curTimeMills, int totalTimeMills) {
                // The maximum is reset on every update, so the bar follows the current track's
                // length without separate setup.
                mDataBinding.seekBar.setMax(totalTimeMills);
                mDataBinding.seekBar.setProgress(curTimeMills);
                mDataBinding.playTimeText.setText(TimeUtils.millis2String(curTimeMills, "mm:ss"));
                mDataBinding.totalTimeText.setText(TimeUtils.millis2String(totalTimeMills, "mm:ss"));
            }
        };
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.cancelImage.setOnClickListener(this);
        mDataBinding.saveImage.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        mChangeVoiceAdapter=new ChangeVoiceAdapter();
        mDataBinding.recyclerView.setAdapter(mChangeVoiceAdapter);
        mChangeVoiceAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getChangeVoiceData();
    }
    
    private void getChangeVoiceData(){
        // The titles array must have at least eight entries, or the index reads below throw an
        // exception. Each entry's type equals its index, from 0 to 7.
        String[] strings = getResources().getStringArray(R.array.titles);
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aays,strings[0],  0,false));
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aagx,strings[1],  1,false));
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aads,strings[2],  2,false));
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aaly,strings[3],  3,false));
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aajqr,strings[4],  4,false));
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aakl,strings[5],  5,false));
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aahh,strings[6],  6,false));
        changeVoiceBeans.add(new ChangeVoiceBean(R.drawable.aakb,strings[7],  7,false));
        // The first entry, type 0, is the initial voice.
        voiceType = changeVoiceBeans.get(0).type;
        voiceName=changeVoiceBeans.get(0).name;
        mDataBinding.voiceTitleText.setText(getString(R.string.current_voice_title)+voiceName);
        mChangeVoiceAdapter.setList(changeVoiceBeans);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAudioRecordResultBack:
            case R.id.ivHomeCancel:
                finish();
                break;
            case R.id.ivHomePlay:
                // The play button cycles through three states: when stopped it starts from the
                // beginning, when playing it pauses, and otherwise it resumes.
                if (mFmodAudioPlayer.stopped) {
                    mFmodAudioPlayer.play(audioRecordResultPath);
                } else if (mFmodAudioPlayer.playing) {
                    mFmodAudioPlayer.pause();
                } else {
                    mFmodAudioPlayer.resume();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        voiceName=mChangeVoiceAdapter.getItem(position).name;
        mDataBinding.voiceTitleText.setText(getString(R.string.current_voice_title)+voiceName);
        // The old item is deselected before the new one is selected, so at most one flag is set;
        // picking the same item clears it and then sets it again.
        mChangeVoiceAdapter.getItem(changeVoicePosition).selected=false;
        mChangeVoiceAdapter.getItem(position).selected=true;
        changeVoicePosition=position;
        mChangeVoiceAdapter.notifyDataSetChanged();
        voiceType = mChangeVoiceAdapter.getItem(position).type;
        mFmodAudioPlayer.voiceType = voiceType;
        // Playback restarts with the new voice type, which serves as an immediate preview.
        mFmodAudioPlayer.play(audioRecordResultPath);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivHomePreserve) {
            executeVoiceChange();
        }
    }

    public void executeVoiceChange() {
        // The first voice option, type 0, cannot be saved, and the user is prompted to pick
        // another.
        if (voiceType == 0) {
            ToastUtils.showShort(R.string.ae_sel_voice_type_tip);
            return;
        }
        String audioName = FileUtils.getFileNameNoExtension(audioRecordResultPath);
        String suffix = FileUtils.getFileExtension(audioRecordResultPath);
        String voiceChg = getString(R.string.ae_chg_voice_fmt, voiceName);
        // The output name is the base name plus the formatted voice label plus the original
        // extension. For example, "rec_123.m4a" gives "rec_123" plus the label plus ".m4a", and a
        // file with no extension gets no trailing dot.
        String audioVoiceChange = audioName + voiceChg + (TextUtils.isEmpty(suffix) ? "" : "." + suffix);
        String tempSavePath = FileUtil.generateFilePathByName("/appAudio", audioVoiceChange);
        if (mFmodAudioPlayer != null) {
            mFmodAudioPlayer.stop();
        }
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Integer>() {
            @Override
            public void doBackground(ObservableEmitter<Integer> emitter) {
                // saveSound runs off the main thread, and its integer result is sent to accept;
                // only 0 is treated as success.
                int ret = FmodSound.INSTANCE.saveSound(audioRecordResultPath, voiceType, tempSavePath);
                emitter.onNext(ret);
            }

            @Override
            public void accept(Integer integer) {
                dismissDialog();
                if (integer == 0) {
                    List<Activity> activities = ActivityUtils.getActivityList();
                    for (Activity activity : activities) {
                        // Recording screens are closed without a transition animation, so the flow
                        // returns past them once the saved file exists.
                        if (activity.getClass().equals(AudioRecordActivity.class)) {
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                    // The source recording is deleted only after a successful save, and its new
                    // path is sent in the broadcast.
                    FileUtils.delete(audioRecordResultPath);

                    Intent intent = new Intent("jason.broadcast.audioRecordSuccess");
                    intent.putExtra("audioRecordName", tempSavePath);
                    sendBroadcast(intent);
                    AudioRecordResultActivity.this.finish();
                } else {
                    // On failure, the partly written output is removed and the original is kept.
                    FileUtils.delete(tempSavePath);
                    ToastUtils.showShort(getString(R.string.handle_failure));
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the player's worker thread is quit.
        mFmodAudioPlayer.stop();
        mFmodAudioPlayer.workThread.quit();
    }
}

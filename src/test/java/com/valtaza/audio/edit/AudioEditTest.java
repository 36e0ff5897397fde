package com.valtaza.audio.edit;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.findText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.hjq.bar.TitleBar;
import com.selranor.bottomtrackviewlib.widget.StkAudioTrackView;
import com.valtaza.audio.edit.databinding.FragmentAeCropBinding;
import com.valtaza.audio.edit.databinding.LayoutAeSpeedPitchBinding;
import com.valtaza.media.recorder.RawAudioRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import VideoHandle.EpEditor;
import hytg.rkal.ayer.R;
import stark.common.basic.utils.WorkPathUtil;
import voice.VoiceType;

/** The audio-edit module's public calls, run as README shows them; the players are Robolectric's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioEditTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** README: a caller of the pitch/speed screen. */
    public static class PitchSpeedActivity extends BaseAudioCommonActivity {
        /**
         * Set by getFragmentBy, so the save click reaches the fragment actually shown.
         */
        private AudioPitchSpeedFragment mFragment;

        @NonNull
        @Override
        public Fragment getFragmentBy(String audioPath) {
            mFragment = (AudioPitchSpeedFragment) BaseAudioPlayFragment.newInstance(AudioPitchSpeedFragment.class, audioPath);
            return mFragment;
        }

        @Override
        public void onConfigTitleBar(TitleBar titleBar) {
            titleBar.setRightTitle(R.string.save);
        }

        @Override
        public void onRightClick(View v) {
            mFragment.executeTransform();
        }
    }

    /** README: a clip-list screen whose edit writes the first clip. */
    public static class ClipFragment extends BaseAudioConcatMixFragment {
        @Override
        public void executeEdit() {
            // Only the first clip is rendered, to the fixed name clip.wav that the test checks.
            String out = WorkPathUtil.generateAudioFilePathByName("clip.wav");
            EpEditor.audioExec(createEpAudio(mAdapter.getItem(0)), out, createEditorListener(out));
        }
    }

    public static class ClipActivity extends BaseAudioCommonActivity {
        @NonNull
        @Override
        public Fragment getFragmentBy(String audioPath) {
            return BaseAudioConcatMixFragment.newInstance(ClipFragment.class, audioPath);
        }

        @Override
        public void onConfigTitleBar(TitleBar titleBar) {
            titleBar.setRightTitle(R.string.save);
        }

        /**
         * Looks the fragment up in flContainer rather than keeping a field.
         */
        @Override
        public void onRightClick(View v) {
            ((ClipFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer)).executeEdit();
        }
    }

    @Before
    public void setUp() {
        // Every media the shadow player opens reports 2000 ms and no preparation delay, whatever
        // the file's real length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void voiceChangePreviewsTheEffectAndSavesIt() {
        File src = tone("voice.wav", 1);
        AudioVoiceChangeActivity.start(app, src.getPath());
        AudioVoiceChangeActivity activity = open(AudioVoiceChangeActivity.class, shadowOf(app).getNextStartedActivity()).get();
        View root = activity.findViewById(R.id.titleBar).getRootView();
        assertNotNull(findText(root, "变声"));
        AudioVoiceChangeFragment fragment = fragment(activity);
        // A .wav input is used as is, so no conversion path is set.
        assertNull(fragment.mConvertWavPath);
        assertText("voice.wav", fragment.mDataBinding.layoutAeAudioPlay.tvAudioName);
        // The preview starts on its own once the first render is done.
        waitUntil(() -> fragment.mFmodAudioPlayer.playing);

        RecyclerView grid = fragment.mDataBinding.rvVoiceChange;
        assertEquals(VoiceType.values().length, grid.getAdapter().getItemCount());
        assertNotNull(findText(grid, "搞怪"));
        ((View) findText(grid, "搞怪").getParent()).performClick();
        assertEquals(VoiceType.FUNNY.value, fragment.mFmodAudioPlayer.voiceType);
        // Choosing a voice stops playback at once; the new render then plays.
        assertFalse(fragment.mFmodAudioPlayer.playing);
        waitUntil(() -> fragment.mFmodAudioPlayer.playing);

        findText(root, "保存").performClick();
        Intent ret = waitForResultScreen(activity);
        File saved = new File(ret.getStringExtra("path"));
        // The name is the source base, the screen title and the voice's name in lower case, joined
        // by underscores.
        assertEquals("voice_变声_funny.wav", saved.getName());
        // the funny voice plays 1.5 times as fast: two thirds of the samples
        assertEquals(src.length() / 1.5, saved.length(), src.length() * 0.02);
    }

    @Test
    public void voiceChangeConvertsOnlyNonWavInputToWav() {
        File mp3 = tone("song.mp3", 1);
        AudioVoiceChangeActivity.start(app, mp3.getPath());
        AudioVoiceChangeFragment fragment = fragment(open(AudioVoiceChangeActivity.class, shadowOf(app).getNextStartedActivity()).get());
        // A non-.wav input gets a .wav path named after the source base.
        assertTrue(fragment.mConvertWavPath.endsWith("/song.wav"));
        // Conversion runs in the background; when it is done, the fragment switches its source to
        // the .wav file.
        waitUntil(() -> fragment.mConvertWavPath.equals(fragment.mOriAudioPath));
        // The converted file is larger than the compressed mp3 source.
        assertTrue(new File(fragment.mConvertWavPath).length() > mp3.length());
        assertText("song.wav", fragment.mDataBinding.layoutAeAudioPlay.tvAudioName);
        assertEquals("转换成功", toast());
    }

    @Test
    public void resultScreenRenamesAndSavesIntoThePublicCollection() throws Exception {
        File src = tone("ret.wav", 1);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 must reach the caller unchanged.
        AudioRetActivity.startForRet(caller, src.getPath(), 7);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        ActivityController<AudioRetActivity> controller = open(AudioRetActivity.class, started.intent);
        AudioRetActivity activity = controller.get();
        AudioRetFragment fragment = fragment(activity);
        assertNotNull(findText(activity.findViewById(R.id.titleBar), "结果预览"));
        // 00:02 comes from the 2000 ms shadow duration, not from the one-second file.
        assertText("00:02", fragment.mDataBinding.layoutAeAudioPlay.tvDuration);
        // Shown without the extension.
        assertText("ret", fragment.mDataBinding.tvEditName);
        // Playback starts on opening, so the first click pauses.
        fragment.mDataBinding.layoutAeAudioPlay.ivPlayPause.performClick();
        assertFalse(fragment.mAudioPlayer.isPlaying());
        // 1500 ms shows as 00:01: whole seconds, rounded down.
        drag(fragment.mDataBinding.layoutAeAudioPlay.sbPlayTime, 1500);
        assertText("00:01", fragment.mDataBinding.layoutAeAudioPlay.tvPlayTime);
        fragment.mDataBinding.layoutAeAudioPlay.ivPlayPause.performClick();
        assertTrue(fragment.mAudioPlayer.isPlaying());

        fragment.mDataBinding.tvEditName.performClick();
        // Enters a new name and confirms; the dialog closes and the label follows.
        AudioRenameDialog dialog = (AudioRenameDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("新名字");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertText("新名字", fragment.mDataBinding.tvEditName);

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
                // The test expects the first insert to come back as row 1 of the audio collection.
                Uri uri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Captures whatever the save writes to that row.
        resolver.registerOutputStream(uri, copy);
        fragment.mDataBinding.btnSave.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(uri, shadowOf(activity).getResultIntent().getData());
        assertEquals("已保存到系统音乐文件夹", toast());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The display name is the new name plus the source's extension, and the file goes under
        // Music.
        assertEquals("新名字.wav", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Music", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The saved bytes equal the source bytes exactly, with no re-encoding.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(src), copy.toByteArray());

        // Destroying the screen deletes the source file.
        controller.destroy();
        assertFalse(src.exists());
    }

    @Test
    public void renameRefusesEmptyAndUnchangedNames() {
        AudioRenameDialog dialog = new AudioRenameDialog(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> names = new ArrayList<>();
        dialog.setListener(names::add);
        // The same name as the original is refused with its own message.
        dialog.setOriName("ret");
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入新的名称", toast());
        // An empty name is refused with another message; the dialog stays open and the listener is
        // never called.
        dialog.findViewById(R.id.iv_clear).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入名称", toast());
        assertTrue(dialog.isShowing());
        assertTrue(names.isEmpty());
    }

    @Test
    public void pitchSpeedPreviewsTheValuesAndRendersThem() {
        File src = tone("tone.wav", 1);
        BaseAudioCommonActivity.startForRet(app, PitchSpeedActivity.class, src.getPath(), null);
        PitchSpeedActivity activity = open(PitchSpeedActivity.class, shadowOf(app).getNextStartedActivity()).get();
        AudioPitchSpeedFragment fragment = fragment(activity);
        LayoutAeSpeedPitchBinding speed = fragment.mDataBinding.speedPitchFirst;
        LayoutAeSpeedPitchBinding pitch = fragment.mDataBinding.speedPitchSecond;
        assertText("速度", speed.tvItemName);
        // Speed shows an x and pitch a sign; both start at 1.0.
        assertText("x1.0", speed.tvItemValue);
        assertText("+1.0", pitch.tvItemValue);
        // Speed is 0.5 + 0.1 × progress: 1.0 sits at 5, so one step up gives x1.1 at 6.
        speed.ivPlus.performClick();
        assertText("x1.1", speed.tvItemValue);
        assertEquals(6, speed.seekBar.getProgress());
        // Pitch is 0.1 + 0.1 × progress: 1.0 sits at 9, so one step down gives +0.9 at 8.
        pitch.ivMinus.performClick();
        assertText("+0.9", pitch.tvItemValue);
        assertEquals(8, pitch.seekBar.getProgress());
        // Progress 15 is the speed maximum, x2.0.
        drag(speed.seekBar, 15);
        assertText("x2.0", speed.tvItemValue);

        findText(activity.findViewById(R.id.titleBar), "保存").performClick();
        Intent ret = waitForResultScreen(activity);
        File out = new File(ret.getStringExtra("path"));
        // The name is the source base plus one fixed label.
        assertEquals("tone_变调变速.wav", out.getName());
        // twice as fast: half the samples
        assertEquals(src.length() / 2.0, out.length(), src.length() * 0.02);
    }

    @Test
    public void pitchSpeedButtonsAndBarsStopAtTheirEnds() {
        BaseAudioCommonActivity.startForRet(app, PitchSpeedActivity.class, tone("ends.wav", 1).getPath(), null);
        AudioPitchSpeedFragment fragment = fragment(open(PitchSpeedActivity.class, shadowOf(app).getNextStartedActivity()).get());
        LayoutAeSpeedPitchBinding speed = fragment.mDataBinding.speedPitchFirst;
        LayoutAeSpeedPitchBinding pitch = fragment.mDataBinding.speedPitchSecond;
        // 20 clicks exceed both ranges: speed needs 5 steps down to reach 0, and pitch needs 9.
        for (int i = 0; i < 20; i++) {
            speed.ivMinus.performClick();
            pitch.ivMinus.performClick();
        }
        assertText("x0.5", speed.tvItemValue);
        assertEquals(0, speed.seekBar.getProgress());
        assertText("+0.1", pitch.tvItemValue);
        assertEquals(0, pitch.seekBar.getProgress());
        // Going back up takes 15 steps for speed and 19 for pitch, both under 20.
        for (int i = 0; i < 20; i++) {
            speed.ivPlus.performClick();
            pitch.ivPlus.performClick();
        }
        assertText("x2.0", speed.tvItemValue);
        assertEquals(15, speed.seekBar.getProgress());
        assertText("+2.0", pitch.tvItemValue);
        assertEquals(19, pitch.seekBar.getProgress());
        // Dragging to 0 gives the same ends as the buttons.
        drag(pitch.seekBar, 0);
        assertText("+0.1", pitch.tvItemValue);
        drag(speed.seekBar, 0);
        assertText("x0.5", speed.tvItemValue);
    }

    @Test
    public void clipListAddsPickedAudioAndEditsTheClip() throws Exception {
        File first = tone("first.wav", 2);
        // Gives the retriever a 2000 ms duration for the list's time range.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(first.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        BaseAudioCommonActivity.startForRet(app, ClipActivity.class, first.getPath(), null);
        ClipActivity activity = open(ClipActivity.class, shadowOf(app).getNextStartedActivity()).get();
        BaseAudioConcatMixFragment fragment = fragment(activity);
        // A list row is the file name, two spaces, then the start-end time.
        assertEquals("first.wav  00:00-00:02", ((TextView) fragment.mAdapter.getView(0, null, fragment.mDataBinding.lvAudio)).getText().toString());

        // Adding opens the system picker for any audio type.
        fragment.mDataBinding.ivAdd.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        Uri picked = Uri.parse("content://picker/audio/1");
        File second = tone("second.wav", 1);
        // The picked content URI serves the second tone's bytes.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(second));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(2, fragment.mAdapter.getCount());
        // The picked audio is copied to a local file byte for byte.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(second),
                FileIOUtils.readFile2BytesByStream(fragment.mAdapter.audioList.get(1)));

        findText(activity.findViewById(R.id.titleBar), "保存").performClick();
        Intent ret = waitForResultScreen(activity);
        File out = new File(ret.getStringExtra("path"));
        assertEquals("clip.wav", out.getName());
        // Only clip 0 is rendered, so the output matches the first file's size within 2%.
        assertEquals(first.length(), out.length(), first.length() * 0.02);
    }

    @Test
    public void rawRecorderRecordsPcmThroughItsPhases() throws Exception {
        // Every read fills the whole buffer after 10 ms, so the recorder produces data at a steady
        // pace.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
                return sizeInBytes;
            }
        });
        File pcm = new File(app.getCacheDir(), "rec/voice.pcm");
        List<String> phases = new ArrayList<>();
        RawAudioRecorder recorder = RawAudioRecorder.getInstance();
        // Each state change is logged as "old>new".
        recorder.setStateListener((old, cur) -> phases.add(old + ">" + cur));
        RawAudioRecorder.RecParam.Builder builder = new RawAudioRecorder.RecParam.Builder()
                .audioSource(MediaRecorder.AudioSource.MIC)
                .sampleRateInHz(44100)
                .channelConfig(AudioFormat.CHANNEL_IN_MONO)
                .audioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .recFilePath(pcm.getPath());
        recorder.start(builder.build());
        waitUntil(() -> recorder.getState() == RawAudioRecorder.RecorderState.REC);
        Thread.sleep(50);
        recorder.pause();
        recorder.resume();
        Thread.sleep(50);
        recorder.stop();
        // Transitions may be reported after stop returns, so the test waits for all four.
        waitUntil(() -> phases.size() == 4);
        assertEquals("[IDLE>REC, REC>PAUSE, PAUSE>REC, REC>IDLE]", phases.toString());
        // The file is written in the background and may still be empty right after stop.
        waitUntil(() -> pcm.length() > 0);
        // 限时录制到点自行停止：时长含最后一段
        phases.clear();
        // Records with a limit of 100, in the unit that getRecDuration reports.
        RawAudioRecorder.RecParam limited = builder.recDuration(100).build();
        // start is retried on each poll until a first transition is logged; after that, the loop
        // only waits for the self-stop.
        waitUntil(() -> {
            if (phases.isEmpty()) {
                recorder.start(limited);
            }
            return phases.contains("REC>IDLE");
        });
        assertTrue(recorder.getRecDuration() >= 100);
    }

    /** A microphone another app holds: the recorder stays uninitialized. */
    @Implements(AudioRecord.class)
    public static class ShadowBusyMicrophone {
        /**
         * Counts setup attempts. It is never reset, so only one test may use it.
         */
        static final AtomicInteger opened = new AtomicInteger();

        @Implementation
        protected int native_setup(Object record, Object attributes, int[] rate, int channelMask, int indexMask, int format,
                                   int size, int[] session, Parcel source, long nativeRecord, int historyMs, int halFlags) {
            opened.incrementAndGet();
            // ERROR here leaves the AudioRecord uninitialized, as with a held microphone.
            return AudioRecord.ERROR;
        }
    }

    @Test
    @Config(shadows = ShadowBusyMicrophone.class)
    public void rawRecorderEndsItsWorkOnABusyMicrophoneAndCanStartAgain() {
        RawAudioRecorder recorder = RawAudioRecorder.getInstance();
        RawAudioRecorder.RecParam param = new RawAudioRecorder.RecParam(MediaRecorder.AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 3584, 0, app.getCacheDir() + "/busy.pcm");
        // A second open shows that the failed first start left the recorder free for another try.
        waitUntil(() -> {
            recorder.start(param);
            return ShadowBusyMicrophone.opened.get() >= 2;
        });
        // After failing, the recorder reports IDLE.
        assertEquals(RawAudioRecorder.RecorderState.IDLE, recorder.getState());
    }

    @Test
    public void trackViewShowsTheRangeOfTheDuration() {
        FragmentAeCropBinding crop = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.fragment_ae_crop, null, false);
        StkAudioTrackView trackView = crop.trackView;
        // Exactly 720 px wide; the height is left to the view.
        trackView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        trackView.layout(0, 0, 720, trackView.getMeasuredHeight());
        trackView.setDuration(90_000);
        trackView.setPlayTime(30_000);
        trackView.draw(new Canvas(Bitmap.createBitmap(720, trackView.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // With no range set, the range spans the whole 90 000 ms, shown as 01:30.
        assertEquals(0, trackView.getStartTime());
        assertEquals(90_000, trackView.getEndTime());
        assertEquals("01:30", trackView.endTimeText);
        assertTrue(trackView.showTime);
    }

    @Test
    public void trackViewMadeInCodeScalesAnEarlyDurationAndKeepsADraggedStartOnRelayout() {
        StkAudioTrackView trackView = new StkAudioTrackView(app, null);
        new FrameLayout(app).addView(trackView);
        // The duration is set before the first measure; measuring must still derive the scale.
        trackView.setDuration(90_000);
        int width = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        trackView.measure(width, View.MeasureSpec.UNSPECIFIED);
        // The scale is the usable width over 90 000 ms, in px per ms.
        assertEquals(trackView.usableWidth / 90_000f, trackView.pxPerMs, 1e-9f);
        float x = trackView.startHandle.centerX(), y = trackView.startHandle.centerY();
        // Drags the start handle 100 px to the right.
        trackView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        trackView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 100, y, 0));
        trackView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 100, y, 0));
        trackView.setTimeTextSize(30);
        trackView.measure(width, View.MeasureSpec.UNSPECIFIED);
        // After relayout, the start handle still sits startTime × pxPerMs from trackLeft, within 1
        // px.
        assertEquals(trackView.startTime * trackView.pxPerMs, trackView.startHandle.left - trackView.trackLeft, 1);
        assertTrue(trackView.startTime > 0);
    }

    private static String toast() {
        // Reads the text from the standard message view of the latest toast.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone is not user input, so the listener is called with fromUser true, as a
        // finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(androidx.fragment.app.FragmentActivity activity) {
        // Unchecked: the caller's expected type must match the fragment in flContainer.
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Runs work posted during setup before the test reads the screen.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Waits until the activity has started the result screen for a result; its intent. */
    private static Intent waitForResultScreen(Activity activity) {
        waitUntil(() -> {
            // Peeks, so a non-matching start is left in place for the next poll.
            ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
            return next != null && AudioRetActivity.class.getName().equals(next.intent.getComponent().getClassName());
        });
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Lets background work (ffmpeg, threads) finish and its main-thread results run. */
    private static void waitUntil(BooleanSupplier condition) {
        boolean met = false;
        // Up to 500 polls 20 ms apart, about 10 s, before the final assert fails.
        for (int i = 0; i < 500 && !(met = condition.getAsBoolean()); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Background results posted to the main thread run only when the looper is idled.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(met);
    }

    /** A sine tone of the given seconds, mono 44.1 kHz, encoded by its suffix. */
    private File tone(String name, int seconds) {
        File file = new File(app.getCacheDir(), name);
        try {
            // Needs ffmpeg on the PATH. -nostdin keeps it from waiting on input, and -y overwrites
            // an old file.
            Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i",
                    "sine=frequency=440:duration=" + seconds, "-ac", "1", "-ar", "44100", file.getPath())
                    .redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
            // A nonzero exit fails the test at once.
            assertEquals(0, process.waitFor());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }
}

package flc.ast;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.openEntry;
import static flc.ast.MediaTestUtil.row;
import static flc.ast.MediaTestUtil.toast;
import static flc.ast.MediaTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.valtaza.media.recorder.RecordPhase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import castscreen.CastScreenManager;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.AudioAddActivity;
import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.AudioRecordResultActivity;
import flc.ast.activity.CastScreenActivity;
import hytg.rkal.ayer.R;
import recording.AudioRecorder;
import util.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioTest {
    private final LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();

    /**
     * Each test starts with no receiver connected, nothing cast and no recorder from an earlier
     * test.
     */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication()); // blankj's activity list follows this test's app
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // With no receiver, tapping cast shows the link tips dialog instead of casting.
        CastScreenManager.getInstance().serviceInfo = null;
        sdk.played.clear();
        // Drops the recorder so its phase, path and clock do not carry over from an earlier test.
        AudioRecorder.instance = null;
        // the 6 s recording played with the funny voice (1.5 times as fast)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    /** A sine tone of the given seconds in the format the path's extension names. */
    private static File tone(String path, int seconds) throws Exception {
        // ffmpeg must be on the PATH; a non-zero exit fails the test here.
        new File(path).getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, path).start().waitFor());
        return new File(path);
    }

    private static double seconds(File file) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                file.getPath()).start();
        // ffprobe prints the duration in seconds, for example "6.000000".
        return Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
    }

    private static File audioFolder() {
        return new File(StoragePaths.getRootPath(), "appAudio");
    }

    private static AudioActivity openList() {
        return openEntry(home(), "音频投屏");
    }

    /**
     * Taps a view inside a row and returns the dialog that tap opened.
     */
    private static View clickInRow(AudioActivity list, int position, int id) {
        row(list.mDataBinding.rvAudio, position).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void listShowsTheFolderCastsAndRenamesOrDeletes() throws Exception {
        assertEquals(View.VISIBLE, openList().mDataBinding.ivNoData.getVisibility());
        audioFolder().mkdirs();
        assertTrue(new File(audioFolder(), "海浪.mp3").createNewFile());
        AudioActivity list = openList();
        // From Android 13 the list registers its receiver as not exported.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(receiver ->
                receiver.broadcastReceiver == list.broadcastReceiver && receiver.flags == Context.RECEIVER_NOT_EXPORTED));
        assertEquals(View.GONE, list.mDataBinding.ivNoData.getVisibility());
        assertText("海浪.mp3", row(list.mDataBinding.rvAudio, 0).findViewById(R.id.tvAudioName));

        // Unconnected: confirming the tips dialog opens the receiver list.
        clickInRow(list, 0, R.id.ivAudioCastScreen).findViewById(R.id.ivLinkTipsConfirm).performClick();
        assertEquals(CastScreenActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "127.0.0.2");
        sdk.receivers.add(tv);
        CastScreenManager.getInstance().lelinkHelper.connect(tv);
        // Connected: the same tap casts at once.
        row(list.mDataBinding.rvAudio, 0).findViewById(R.id.ivAudioCastScreen).performClick();
        assertEquals(101, sdk.played.get(0).getType());
        assertEquals(audioFolder() + "/海浪.mp3", sdk.played.get(0).getLocalPath());
        // The success toast appears only after the delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("投屏成功", toast());

        clickInRow(list, 0, R.id.ivAudioMore).findViewById(R.id.tvMoreRename).performClick();
        View rename = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) rename.findViewById(R.id.etRenameName)).setText("海浪");
        // The extension is kept, so "海浪" clashes with the existing "海浪.mp3".
        rename.findViewById(R.id.tvRenameConfirm).performClick();
        assertEquals("该名称已存在", toast());
        ((EditText) rename.findViewById(R.id.etRenameName)).setText("海风");
        rename.findViewById(R.id.tvRenameConfirm).performClick();
        assertEquals("重命名成功", toast());
        assertTrue(new File(audioFolder(), "海风.mp3").exists());
        assertText("海风.mp3", row(list.mDataBinding.rvAudio, 0).findViewById(R.id.tvAudioName));

        clickInRow(list, 0, R.id.ivAudioMore).findViewById(R.id.tvMoreDelete).performClick();
        assertEquals("删除成功", toast());
        assertEquals(0, audioFolder().list().length);
        assertEquals(View.VISIBLE, list.mDataBinding.ivNoData.getVisibility());
    }

    @Test
    public void beforeAndroid13TheListHearsOnlySendersHoldingTheAppsSignaturePermission() throws Exception {
        String own = "hytg.rkal.ayer.permission.OWN_BROADCAST";
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
                RuntimeEnvironment.getApplication().getPackageManager().getPermissionInfo(own, 0).getProtection());
        // Below Android 13 the receiver is guarded by a signature permission instead of the
        // not-exported flag. SDK_INT is static and shared, so it is put back in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            AudioActivity list = openList();
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(receiver ->
                    receiver.broadcastReceiver == list.broadcastReceiver && own.equals(receiver.broadcastPermission)));
            // The app's own broadcast holds its own permission, so it arrives and adds one row.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("jason.broadcast.audioRecordSuccess").putExtra("audioRecordName", "录音.mp3"));
            ShadowLooper.idleMainLooper();
            assertEquals(1, list.mDataBinding.rvAudio.getAdapter().getItemCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void addingCopiesTheTickedMediaAudioIntoTheFolder() throws Exception {
        MediaTestUtil.setUpMediaStore();
        File song = tone(RuntimeEnvironment.getApplication().getExternalCacheDir() + "/歌.mp3", 1);
        // 65000 ms reads "01:05" and 6000 ms reads "00:06"; the file inserted last is row 0.
        MediaTestUtil.insertAudio(new File(song.getParent(), "旧歌.mp3"), 65000);
        MediaTestUtil.insertAudio(song, 6000);
        AudioActivity list = openList();
        list.mDataBinding.ivAudioAdd.performClick();
        AudioAddActivity add = next(list);
        waitFor(() -> add.mDataBinding.recyclerView.getAdapter().getItemCount() == 2);
        assertText("歌.mp3", row(add.mDataBinding.recyclerView, 0).findViewById(R.id.tvAudioAddName));
        assertText("00:06", row(add.mDataBinding.recyclerView, 0).findViewById(R.id.tvAudioAddTime));
        assertText("01:05", row(add.mDataBinding.recyclerView, 1).findViewById(R.id.tvAudioAddTime));

        add.mDataBinding.confirmText.performClick();
        // Confirming with nothing ticked is refused.
        assertEquals("请选择要添加的音频", toast());
        row(add.mDataBinding.recyclerView, 0).findViewById(R.id.ivAudioAddSelector).performClick();
        assertText("1", add.mDataBinding.countText);
        assertEquals(View.VISIBLE, add.mDataBinding.circleLayout.getVisibility());
        add.mDataBinding.confirmText.performClick();
        assertTrue(add.isFinishing());

        // The two screens were built separately, so the result is delivered by hand.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Copying finishes after the result returns, so the test waits for the toast.
        waitFor(() -> "导入成功".equals(toast()));
        File[] copied = audioFolder().listFiles();
        assertEquals(1, copied.length);
        // The copy must be byte for byte the source.
        assertTrue(Arrays.equals(Files.readAllBytes(song.toPath()), Files.readAllBytes(copied[0].toPath())));
        assertText(copied[0].getName(), row(list.mDataBinding.rvAudio, 0).findViewById(R.id.tvAudioName));
    }

    /** From the list's record button: starts recording; the microphone's recording is the file put at the recorder's path. */
    private static AudioRecordActivity startRecording(AudioActivity list) {
        list.mDataBinding.ivAudioRecord.performClick();
        AudioRecordActivity record = next(list);
        record.mDataBinding.startImage.performClick();
        ShadowLooper.idleMainLooper();
        return record;
    }

    /** Stops a recording that ran 6 s (the 5-second rule reads the recorder's clock). */
    private static void stopAfterSixSeconds(AudioRecordActivity record) {
        // Moving the start back 6000 ms makes the recorder's clock read 6 s without waiting.
        AudioRecorder.instance.startTime -= 6000;
        record.mDataBinding.stopImage.performClick();
    }

    /**
     * Kept in a field so the lambda in recordSixSeconds can read it and a test can check it
     * finished.
     */
    private AudioRecordActivity record;

    private AudioRecordResultActivity recordSixSeconds(AudioActivity list) throws Exception {
        record = startRecording(list);
        tone(AudioRecorder.instance.savePath, 6);
        stopAfterSixSeconds(record);
        waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        return next(record);
    }

    @Test
    public void recordingStopsAfterFiveSecondsAndOpensTheVoiceChangerWithAWav() throws Exception {
        AudioRecordActivity record = startRecording(openList());
        assertEquals(View.VISIBLE, record.mDataBinding.recordingLayout.getVisibility());
        assertText("00:00:00", record.mDataBinding.timeText);
        assertTrue(AudioRecorder.instance.savePath.startsWith(StoragePaths.getRootPath() + "/work/rec/录音_"));
        // Stopping before 5 s is refused and recording goes on.
        record.mDataBinding.stopImage.performClick();
        assertEquals("录音时长不能少于5秒", toast());

        // The audio must be at savePath before stopping, since stopping converts it.
        tone(AudioRecorder.instance.savePath, 6);
        AudioRecorder.instance.startTime -= 6000;
        // Half a second lets the timer tick and redraw the shifted clock.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertText("00:00:06", record.mDataBinding.timeText);
        record.mDataBinding.stopImage.performClick();
        // The result screen starts only after conversion ends.
        waitFor(() -> shadowOf(record).peekNextStartedActivity() != null);
        assertEquals("转换成功", toast());
        assertEquals(View.VISIBLE, record.mDataBinding.startImage.getVisibility());
        AudioRecordResultActivity result = next(record);
        File wav = new File(AudioRecordResultActivity.audioRecordResultPath);
        assertTrue(wav.getName().endsWith(".wav"));
        assertEquals(6, seconds(wav), 0.1);
        assertText("当前音效：原声", result.mDataBinding.voiceTitleText);
    }

    @Test
    public void voiceChangerPreviewsAnEffectAndSavesItIntoTheList() throws Exception {
        AudioActivity list = openList();
        AudioRecordResultActivity result = recordSixSeconds(list);
        String source = AudioRecordResultActivity.audioRecordResultPath;
        // Eight rows: the original voice and seven effects.
        assertEquals(8, result.mDataBinding.recyclerView.getAdapter().getItemCount());
        result.mDataBinding.saveImage.performClick();
        // The original voice alone cannot be saved.
        assertEquals("请选择变声类型", toast());

        assertText("搞怪", row(result.mDataBinding.recyclerView, 1).findViewById(R.id.tvChangeVoiceName));
        row(result.mDataBinding.recyclerView, 1).performClick();
        assertText("当前音效：搞怪", result.mDataBinding.voiceTitleText);
        waitFor(() -> result.mDataBinding.totalTimeText.getText().length() > 0);
        // The effect plays 1.5 times as fast, so 6 s reads 00:04, as setUp's media info gives.
        assertText("00:04", result.mDataBinding.totalTimeText);
        assertEquals(R.drawable.aazant, shadowOf(result.mDataBinding.playImage.getDrawable()).getCreatedFromResId());
        result.mDataBinding.playImage.performClick();
        assertEquals(R.drawable.aabf, shadowOf(result.mDataBinding.playImage.getDrawable()).getCreatedFromResId());

        result.mDataBinding.saveImage.performClick();
        waitFor(result::isFinishing);
        // Saving also finishes the record screen that opened the result.
        assertTrue(record.isFinishing());
        // A source "x.wav" saves as "x_变声_搞怪.wav".
        File saved = new File(audioFolder(), new File(source).getName().replace(".wav", "_变声_搞怪.wav"));
        assertEquals(4, seconds(saved), 0.1);
        // Saving removes the converted source.
        assertFalse(new File(source).exists());
        assertText(saved.getName(), row(list.mDataBinding.rvAudio, 0).findViewById(R.id.tvAudioName));
    }

    @Test
    public void eachEffectRendersDifferently() throws Exception {
        File source = tone(StoragePaths.getRootPath() + "/work/audio/声音.wav", 2);
        byte[] original = Files.readAllBytes(source.toPath());
        Set<Integer> renderings = new HashSet<>();
        renderings.add(Arrays.hashCode(original));
        // Effects 1 to 7, each on a new screen with a fresh copy.
        for (int type = 1; type < 8; type++) {
            // The previous save deleted the source, so it is written again.
            Files.write(source.toPath(), original);
            AudioRecordResultActivity.audioRecordResultPath = source.getPath();
            AudioRecordResultActivity result = Robolectric.buildActivity(AudioRecordResultActivity.class).setup().get();
            row(result.mDataBinding.recyclerView, type).performClick();
            result.mDataBinding.saveImage.performClick();
            waitFor(result::isFinishing);
            // substring(5) drops the four-character label and its full-width colon.
            String name = "声音_变声_" + result.mDataBinding.voiceTitleText.getText().toString().substring(5) + ".wav";
            File saved = new File(audioFolder(), name);
            renderings.add(Arrays.hashCode(Files.readAllBytes(saved.toPath())));
            // Row 1 is the 1.5-times effect: 2 s / 1.5 ≈ 1.33 s.
            if (type == 1) assertEquals(2 / 1.5, seconds(saved), 0.05);
        }
        // The original plus seven effects must give eight different files.
        assertEquals(8, renderings.size());
    }

    @Test
    public void leavingEndsTheRecordingAndThePreview() throws Exception {
        ActivityController<AudioRecordActivity> record = Robolectric.buildActivity(AudioRecordActivity.class).setup();
        record.get().mDataBinding.startImage.performClick();
        assertEquals(RecordPhase.RECORDING, AudioRecorder.instance.phase);
        // Destroying the screen must stop the recorder.
        record.destroy();
        assertEquals(RecordPhase.IDLE, AudioRecorder.instance.phase);

        AudioRecordResultActivity.audioRecordResultPath = tone(StoragePaths.getRootPath() + "/work/audio/声音.wav", 2).getPath();
        ActivityController<AudioRecordResultActivity> result = Robolectric.buildActivity(AudioRecordResultActivity.class).setup();
        row(result.get().mDataBinding.recyclerView, 1).performClick();
        // Waits for the icon the screen shows once an effect is picked, as at 328.
        waitFor(() -> shadowOf(result.get().mDataBinding.playImage.getDrawable()).getCreatedFromResId() == R.drawable.aazant);
        result.destroy();
        // Destroying the screen brings back the icon a tap on play shows.
        assertEquals(R.drawable.aabf, shadowOf(result.get().mDataBinding.playImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFailedConversionReportsAndOpensNothing() throws Exception {
        AudioRecordActivity record = startRecording(openList());
        // Bytes that are not audio make the conversion fail.
        Files.write(new File(AudioRecorder.instance.savePath).toPath(), "no audio".getBytes());
        stopAfterSixSeconds(record);
        waitFor(() -> "转换失败".equals(toast()));
        assertNull(shadowOf(record).getNextStartedActivity());
        // A failed conversion leaves nothing in work/audio.
        List<String> work = Arrays.asList(new File(StoragePaths.getRootPath(), "work/audio").list());
        assertTrue(work.isEmpty());
    }
}

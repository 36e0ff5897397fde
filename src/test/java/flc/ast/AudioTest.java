package flc.ast;

import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.AudioAddActivity;
import flc.ast.activity.AudioRecordActivity;
import flc.ast.activity.AudioRecordResultActivity;
import flc.ast.bean.FolderBean;
import flc.ast.dialog.LinkTipsDialog;
import flc.ast.dialog.MoreDialog;
import recording.AudioRecorder;
import util.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioTest {
    private File audioDir;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        audioDir = new File(StoragePaths.getRootPath(), "appAudio");
    }

    static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        command.addAll(List.of(args));
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /** A sine tone of the given seconds, in the format its extension names. */
    static void tone(String path, int seconds) throws Exception {
        new File(path).getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, path);
    }

    static double seconds(File file) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                file.getPath()).start();
        return Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
    }

    /** Runs the main looper until the condition holds (work off the main thread posts back to it). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private AudioActivity openList() {
        return openEntry(home(), "音频投屏");
    }

    @Test
    public void listShowsTheAudioFolderAndItsItemActions() throws Exception {
        AudioActivity empty = openList();
        assertEquals(View.VISIBLE, empty.mDataBinding.e.getVisibility());
        tone(audioDir + "/a.mp3", 1);
        tone(audioDir + "/b.mp3", 1);
        AudioActivity list = openList();
        assertEquals(View.GONE, list.mDataBinding.e.getVisibility());
        assertEquals(2, list.mDataBinding.f.getAdapter().getItemCount());
        View first = list.mDataBinding.f.getLayoutManager().findViewByPosition(0);

        first.findViewById(hytg.rkal.ayer.R.id.ivAudioCastScreen).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LinkTipsDialog);

        first.findViewById(hytg.rkal.ayer.R.id.ivAudioMore).performClick();
        MoreDialog more = (MoreDialog) ShadowDialog.getLatestDialog();
        // TODO rename through RenameDialog, delete
    }

    /** The media store's audio files, as MediaLoader reads them. */
    public static class MediaProvider extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addingCopiesTheTickedMediaAudioIntoTheFolder() throws Exception {
        String song = RuntimeEnvironment.getApplication().getCacheDir() + "/song.mp3";
        tone(song, 6);
        MediaProvider.rows.clear();
        MediaProvider.rows.add(new Object[]{"song.mp3", song, 6000L});
        MediaProvider.rows.add(new Object[]{"other.mp3", song, 65000L});
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        AudioActivity list = openList();
        list.mDataBinding.b.performClick();
        AudioAddActivity add = next(list);
        await(() -> add.mDataBinding.recyclerView.getAdapter().getItemCount() == 2);
        add.mDataBinding.recyclerView.measure(0, 0);
        // TODO read names/time, tick, confirm
    }

    private AudioRecordActivity record(AudioActivity list) {
        list.mDataBinding.d.performClick();
        return next(list);
    }

    @Test
    public void recordingIsConvertedAndOpensTheVoiceChanger() throws Exception {
        AudioRecordActivity record = record(openList());
        record.mDataBinding.startImage.performClick();
        AudioRecorder recorder = AudioRecorder.instance;
        assertEquals(View.VISIBLE, record.mDataBinding.recordingLayout.getVisibility());
        record.mDataBinding.stopImage.performClick();
        assertEquals("录音时长不能少于5秒", ShadowToast.getTextOfLatestToast());
        tone(recorder.savePath, 6);
        recorder.startTime -= 6000;
        record.mDataBinding.stopImage.performClick();
        await(() -> shadowOf(record).peekNextStartedActivity() != null);
        AudioRecordResultActivity result = next(record);
        assertTrue(AudioRecordResultActivity.audioRecordResultPath.endsWith(".wav"));
        assertEquals(6, seconds(new File(AudioRecordResultActivity.audioRecordResultPath)), 0.2);
    }

    @Test
    public void failedConversionOpensNothing() throws Exception {
        AudioRecordActivity record = record(openList());
        record.mDataBinding.startImage.performClick();
        AudioRecorder recorder = AudioRecorder.instance;
        FileUtils.createOrExistsFile(recorder.savePath);
        recorder.startTime -= 6000;
        record.mDataBinding.stopImage.performClick();
        await(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(record).getNextStartedActivity());
    }
}

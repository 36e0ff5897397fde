package flc.ast;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.openEntry;
import static flc.ast.AppTestUtil.text;
import static flc.ast.MediaTestUtil.row;
import static flc.ast.MediaTestUtil.toast;
import static flc.ast.MediaTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import castscreen.CastScreenManager;
import flc.ast.activity.AlbumImportActivity;
import flc.ast.activity.CastScreenActivity;
import flc.ast.activity.NetworkPicActivity;
import flc.ast.activity.PicOrVideoActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.adapter.PicOrVideoAdapter;
import hytg.rkal.ayer.R;
import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastTest {
    /**
     * The SDK instance is shared between tests, so setUp clears its receivers and casts.
     */
    private final LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
    private final LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "127.0.0.2");

    @Before
    public void setUp() {
        CastScreenManager.getInstance().serviceInfo = null;
        sdk.receivers.clear();
        sdk.played.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MediaTestUtil.setUpMediaStore();
    }

    /** The camera app's FileProvider caches its roots, which under Robolectric move with each test's folder. */
    private static void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private void connectTv() {
        sdk.receivers.add(tv);
        CastScreenManager.getInstance().lelinkHelper.connect(tv);
        ShadowLooper.idleMainLooper();
    }

    private static View click(Activity activity, View row, int id) {
        row.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Null when no dialog has been shown, as when a connected receiver casts at once.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String appFile(String folder, String name) throws Exception {
        String path = FileUtil.generateFilePathByName(folder, name);
        // An empty file is enough for the list; an existing file is kept.
        new File(path).createNewFile();
        return path;
    }

    private static Drawable icon(CastScreenActivity cast, int position) {
        return ((android.widget.ImageView) row(cast.mDataBinding.recyclerView, position).findViewById(R.id.ivCastScreenConnect)).getDrawable();
    }

    private static int connectIcon(CastScreenActivity cast, int position) {
        return shadowOf(icon(cast, position)).getCreatedFromResId();
    }

    @Test
    public void castingUnconnectedFindsAndConnectsAReceiverThenCastsThePicture() throws Exception {
        String picture = appFile("/appPic", "海边.png");
        sdk.receivers.add(new LelinkServiceInfo("卧室电视", "127.0.0.3"));
        sdk.receivers.add(tv);
        PicOrVideoActivity pictures = openEntry(home(), "图片投屏");
        assertText("图片投屏", pictures.mDataBinding.tvPicOrVideoTitle);
        assertText("海边.png", row(pictures.mDataBinding.rvPicOrVideoList, 0).findViewById(R.id.tvPicOrVideoName));
        click(pictures, row(pictures.mDataBinding.rvPicOrVideoList, 0), R.id.ivPicOrVideoCastScreen)
                .findViewById(R.id.ivLinkTipsConfirm).performClick();
        CastScreenActivity cast = next(pictures);
        // Both found receivers are listed; the one added second is row 1.
        assertEquals(2, cast.mDataBinding.recyclerView.getAdapter().getItemCount());
        assertText("客厅电视", row(cast.mDataBinding.recyclerView, 1).findViewById(R.id.tvCastScreenName));
        assertText("重新扫描", cast.mDataBinding.statusText);
        row(cast.mDataBinding.recyclerView, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("连接成功", toast());
        assertEquals(R.drawable.aaylj, connectIcon(cast, 1));
        // Connecting another receiver switches row 1 back to the unconnected icon.
        row(cast.mDataBinding.recyclerView, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.aaylj, connectIcon(cast, 0));
        assertEquals(R.drawable.aalianjie, connectIcon(cast, 1));
        // The connected icon is tinted differently from the unconnected one.
        assertNotEquals(((GradientDrawable) icon(cast, 0)).getColor().getDefaultColor(),
                ((GradientDrawable) icon(cast, 1)).getColor().getDefaultColor());
        // A screen opened now lists one receiver, the connected one.
        CastScreenActivity reopened = Robolectric.buildActivity(CastScreenActivity.class).setup().get();
        assertEquals(1, reopened.mCastScreenAdapter.getData().size());
        assertText("卧室电视", row(reopened.mDataBinding.recyclerView, 0).findViewById(R.id.tvCastScreenName));

        // Already connected, so the tap casts without a dialog.
        click(pictures, row(pictures.mDataBinding.rvPicOrVideoList, 0), R.id.ivPicOrVideoCastScreen);
        LelinkPlayerInfo played = sdk.played.get(0);
        assertEquals(103, played.getType());
        assertEquals(picture, played.getLocalPath());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("投屏成功", toast());

        sdk.receivers.clear(); // the connected receiver goes while the reopened screen shows it
        // Connecting to a receiver no longer found ends in the disconnect toast and the
        // unconnected icon.
        CastScreenManager.getInstance().lelinkHelper.connect((LelinkServiceInfo) reopened.mCastScreenAdapter.getItem(0));
        ShadowLooper.idleMainLooper();
        assertEquals("断开了连接", toast());
        assertEquals(R.drawable.aalianjie, connectIcon(reopened, 0));
    }

    @Test
    public void aReceiverGoneBeforeConnectingEndsInTheScanResult() {
        sdk.receivers.add(tv);
        CastScreenActivity cast = Robolectric.buildActivity(CastScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The receiver goes after the scan listed it but before the tap.
        sdk.receivers.clear();
        row(cast.mDataBinding.recyclerView, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("断开了连接", toast());
        assertFalse(CastScreenManager.getInstance().isConnected());
        // Rescanning finds nothing, so the list hides and the empty text shows.
        cast.mDataBinding.statusText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, cast.mDataBinding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, cast.mDataBinding.noDataText.getVisibility());
        assertText("重新扫描", cast.mDataBinding.statusText);
    }

    @Test
    public void videoCastImportsFromTheAlbumIntoTheAppFolderAndCastsAVideo() throws Exception {
        File first = MediaTestUtil.insertVideo("a.mp4", 3000, 61000);
        MediaTestUtil.insertVideo("b.mp4", 2000, 5000);
        PicOrVideoActivity videos = openEntry(home(), "视频投屏");
        assertEquals(View.VISIBLE, videos.mDataBinding.llNoData.getVisibility());
        videos.mDataBinding.ivPicOrVideoAlbumImport.performClick();
        AlbumImportActivity album = next(videos);
        waitFor(() -> album.mDataBinding.recyclerView.getAdapter().getItemCount() == 2);
        // Row 0 is b.mp4; its 5000 reads 00:05.
        assertText("00:05", row(album.mDataBinding.recyclerView, 0).findViewById(R.id.tvAlbumImportTime));
        album.mDataBinding.confirmText.performClick();
        // Confirming with nothing picked is refused.
        assertEquals("请先选择图片", toast());
        row(album.mDataBinding.recyclerView, 0).performClick();
        row(album.mDataBinding.recyclerView, 1).performClick();
        assertText("2", album.mDataBinding.countText);
        album.mDataBinding.confirmText.performClick();
        assertTrue(album.isFinishing());
        // receiveResult finds the request by an intent equal to the one that started the screen,
        // so naming the same component is enough.
        shadowOf(videos).receiveResult(new Intent(videos, AlbumImportActivity.class), Activity.RESULT_OK, shadowOf(album).getResultIntent());
        waitFor(() -> videos.mDataBinding.rvPicOrVideoList.getAdapter().getItemCount() == 2);
        assertEquals("导入成功", toast());
        String copy = ((PicOrVideoAdapter) videos.mDataBinding.rvPicOrVideoList.getAdapter()).getItem(1).getFilePath();
        assertTrue(copy.startsWith(RuntimeEnvironment.getApplication().getExternalFilesDir(null) + "/appVideo/"));
        // Row 1 is the copy of a.mp4, matched by length.
        assertEquals(first.length(), new File(copy).length());

        connectTv();
        click(videos, row(videos.mDataBinding.rvPicOrVideoList, 1), R.id.ivPicOrVideoCastScreen);
        assertEquals(102, sdk.played.get(0).getType());
        assertEquals(copy, sdk.played.get(0).getLocalPath());
    }

    @Test
    public void shootingTakesThePhotoWithTheCameraIntoTheAppFolder() throws Exception {
        clearFileProviderRoots();
        PicOrVideoActivity pictures = openEntry(home(), "图片投屏");
        pictures.mDataBinding.ivPicOrVideoShotImport.performClick();
        ShotActivity shot = next(pictures);
        // The shot screen starts the camera as soon as it opens.
        Intent camera = shadowOf(shot).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("hytg.rkal.ayer.fileprovider", output.getAuthority());
        // The provider's path "/app/..." lies under the external files folder; the three bytes are
        // the shot.
        Files.write(new File(shot.getExternalFilesDir(null), output.getPath().substring("/app/".length())).toPath(), new byte[]{1, 2, 3});
        shadowOf(shot).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(shot.isFinishing());
        shadowOf(pictures).receiveResult(new Intent(pictures, ShotActivity.class), Activity.RESULT_OK, shadowOf(shot).getResultIntent());
        assertEquals("拍摄成功", toast());
        String photo = ((PicOrVideoAdapter) pictures.mDataBinding.rvPicOrVideoList.getAdapter()).getItem(0).getFilePath();
        assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(null) + "/appPic", new File(photo).getParent());
        // The photo keeps the three bytes the camera wrote.
        assertEquals(3, new File(photo).length());
    }

    @Test
    public void aCancelledShotKeepsNoFile() throws Exception {
        clearFileProviderRoots();
        // shotType is static, so each test sets it before opening the screen.
        ShotActivity.shotType = 2;
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class).setup().get();
        Intent camera = shadowOf(shot).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        shadowOf(shot).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shot).getResultCode());
        // A cancelled video shot leaves appVideo empty.
        assertEquals(0, new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "appVideo").list().length);
    }

    @Test
    public void aShotOutlivesItsScreenBeingRecreated() throws Exception {
        clearFileProviderRoots();
        ShotActivity.shotType = 1;
        ActivityController<ShotActivity> controller = Robolectric.buildActivity(ShotActivity.class).setup();
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Recreating must not start the camera again, and the recreated screen still takes the
        // result for the same output.
        ShotActivity shot = controller.recreate().get();
        assertNull(shadowOf(shot).getNextStartedActivityForResult());
        Files.write(new File(shot.getExternalFilesDir(null), output.getPath().substring("/app/".length())).toPath(), new byte[]{1, 2, 3});
        shadowOf(shot).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(shot).getResultCode());
    }

    @Test
    public void moreRenamesKeepingTheExtensionAndDeletes() throws Exception {
        String picture = appFile("/appPic", "a.png");
        PicOrVideoActivity pictures = openEntry(home(), "图片投屏");
        click(pictures, row(pictures.mDataBinding.rvPicOrVideoList, 0), R.id.ivPicOrVideoMore).findViewById(R.id.tvMoreRename).performClick();
        ShadowLooper.idleMainLooper();
        Dialog rename = ShadowDialog.getLatestDialog();
        // An empty name is refused.
        rename.findViewById(R.id.tvRenameConfirm).performClick();
        assertEquals("请输入名称", toast());
        ((EditText) rename.findViewById(R.id.etRenameName)).setText("a");
        rename.findViewById(R.id.tvRenameConfirm).performClick();
        assertEquals("该名称已存在", toast());
        // A refused name keeps the dialog open for another try.
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.etRenameName)).setText("海边");
        rename.findViewById(R.id.tvRenameConfirm).performClick();
        assertEquals("重命名成功", toast());
        assertFalse(rename.isShowing());
        assertFalse(new File(picture).exists());
        File renamed = new File(new File(picture).getParent(), "海边.png");
        assertTrue(renamed.exists());
        assertText("海边.png", row(pictures.mDataBinding.rvPicOrVideoList, 0).findViewById(R.id.tvPicOrVideoName));

        click(pictures, row(pictures.mDataBinding.rvPicOrVideoList, 0), R.id.ivPicOrVideoMore).findViewById(R.id.tvMoreDelete).performClick();
        assertEquals("删除成功", toast());
        assertFalse(renamed.exists());
        assertEquals(View.VISIBLE, pictures.mDataBinding.llNoData.getVisibility());
    }

    @Test
    public void manageModeSelectsAllAndDeletes() throws Exception {
        String first = appFile("/appVideo", "1.mp4");
        String second = appFile("/appVideo", "2.mp4");
        appFile("/appVideo", "3.mp4");
        PicOrVideoActivity videos = openEntry(home(), "视频投屏");
        // Lays out up to the third row before checking the import buttons still have height.
        row(videos.mDataBinding.rvPicOrVideoList, 2);
        assertTrue(videos.mDataBinding.ivPicOrVideoAlbumImport.getHeight() > 0 && videos.mDataBinding.ivPicOrVideoShotImport.getHeight() > 0);
        videos.mDataBinding.ivPicOrVideoManager.performClick();
        assertEquals(View.VISIBLE, row(videos.mDataBinding.rvPicOrVideoList, 0).findViewById(R.id.ivPicOrVideoSelector).getVisibility());
        videos.mDataBinding.ivPicOrVideoDelete.performClick();
        assertEquals("请先选择要删除的内容", toast());
        click(videos, row(videos.mDataBinding.rvPicOrVideoList, 0), R.id.ivPicOrVideoSelector);
        assertText("全选", videos.mDataBinding.tvPicOrVideoSelectAll);
        videos.mDataBinding.tvPicOrVideoSelectAll.performClick();
        assertText("取消全选", videos.mDataBinding.tvPicOrVideoSelectAll);
        // Select all takes in all three videos, so one delete removes them.
        videos.mDataBinding.ivPicOrVideoDelete.performClick();
        assertEquals("删除成功", toast());
        assertFalse(new File(first).exists() || new File(second).exists());
        assertEquals(View.VISIBLE, videos.mDataBinding.llNoData.getVisibility());
        // Once the list is empty, the manage button shows again.
        assertEquals(View.VISIBLE, videos.mDataBinding.ivPicOrVideoManager.getVisibility());
    }

    @Test
    public void networkPictureCastsTheUrl() {
        NetworkPicActivity network = openEntry(home(), "网络图片投屏");
        network.mDataBinding.ivNetworkPicCastScreen.performClick();
        assertEquals("请输入网络图片地址", toast());
        network.mDataBinding.etNetworkPic.setText("http://127.0.0.1:8080/pic.png");
        network.mDataBinding.ivNetworkPicCastScreen.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivLinkTipsConfirm).performClick();
        assertEquals(CastScreenActivity.class.getName(), shadowOf(network).getNextStartedActivity().getComponent().getClassName());
        // Unconnected, the URL is not cast; the receiver list opens instead.
        assertTrue(sdk.played.isEmpty());

        connectTv();
        network.mDataBinding.ivNetworkPicCastScreen.performClick();
        assertEquals(103, sdk.played.get(0).getType());
        assertEquals("http://127.0.0.1:8080/pic.png", sdk.played.get(0).getUrl());
        // A URL cast carries no local path.
        assertNull(sdk.played.get(0).getLocalPath());
    }
}

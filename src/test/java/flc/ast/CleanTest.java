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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import flc.ast.activity.CleanActivity;
import flc.ast.activity.CleanResourcesActivity;
import hytg.rkal.ayer.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CleanTest {
    private static final long MB = 1024 * 1024;
    private File bigPicture;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Robolectric's StatFs uses 4096-byte blocks: 100000 in all and 25000 free, so the screen
        // shows 75% used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 25000, 25000);
        MediaTestUtil.setUpMediaStore();
        // The big-picture limit is strictly over 5 MB, so five.png is not big and over-five.png
        // is; all three count as pictures.
        MediaTestUtil.insertPicture("small.png", 10, 10, 0);
        MediaTestUtil.insertPicture("five.png", 10, 10, 5 * MB);
        bigPicture = MediaTestUtil.insertPicture("over-five.png", 10, 10, 5 * MB + 1);
        // Likewise only over-fifty.mp4 is over the 50 MB video limit.
        MediaTestUtil.insertVideo("fifty.mp4", 50 * MB, 1000);
        MediaTestUtil.insertVideo("over-fifty.mp4", 50 * MB + 1, 1000);
        // Its row stays in the media store but its file is gone, so it must not be counted: three
        // pictures, not four.
        MediaTestUtil.insertPicture("gone.png", 10, 10, 6 * MB).delete();
    }

    private static CleanActivity openClean() {
        CleanActivity clean = openEntry(home(), "手机清理");
        // Counts start as this placeholder and are filled in by background work.
        waitFor(() -> !text(clean.mDataBinding.tvCleanAllPicCount).equals("计算中…"));
        return clean;
    }

    @Test
    public void showsStorageAndCountsTheMediaOverFiveAndFiftyMb() {
        CleanActivity clean = openClean();
        assertText(Formatter.formatFileSize(clean, 25000L * 4096) + "/" + Formatter.formatFileSize(clean, 100000L * 4096), clean.mDataBinding.tvCleanStorage);
        assertText("75.00%", clean.mDataBinding.tvCleanUsedPercent);
        assertEquals(75, clean.mDataBinding.apvClean.getProgress());
        assertText("3张图片", clean.mDataBinding.tvCleanAllPicCount);
        assertText("2个视频", clean.mDataBinding.tvCleanAllVideoCount);
        assertText("1张图片", clean.mDataBinding.tvCleanBigPicCount);
        assertText("1个视频", clean.mDataBinding.tvCleanBigVideoCount);
    }

    @Test
    @Config(qualifiers = "+de")
    public void usageBarFillsWhereTheLocaleWritesADecimalComma() {
        CleanActivity clean = openClean();
        // The German locale writes the same share as 75,00%, and the bar must still read 75.
        assertText("75,00%", clean.mDataBinding.tvCleanUsedPercent);
        assertEquals(75, clean.mDataBinding.apvClean.getProgress());
    }

    @Test
    public void deletesTheTickedItemsAndCountsAgain() {
        CleanActivity clean = openClean();
        clean.mDataBinding.llCleanAllPic.performClick();
        CleanResourcesActivity pictures = next(clean);
        assertText("所有图片", pictures.mDataBinding.tvCleanResourcesTitle);
        assertEquals(3, pictures.mDataBinding.rvCleanResources.getAdapter().getItemCount());
        pictures.mDataBinding.ivCleanResourcesDelete.performClick();
        assertEquals("请先选择要删除的内容", toast());

        // Rows come newest first, so row 0 is over-five.png, the last picture inserted whose file
        // still exists.
        row(pictures.mDataBinding.rvCleanResources, 0).performClick();
        assertText("已选择1张图片", pictures.mDataBinding.tvCleanResourcesTitle);
        pictures.mDataBinding.ivCleanResourcesDelete.performClick();
        assertEquals("删除成功", toast());
        assertFalse(bigPicture.exists());
        assertEquals(2, pictures.mDataBinding.rvCleanResources.getAdapter().getItemCount());
        // The main screen recounts in the background: two pictures are left and none is over 5 MB.
        waitFor(() -> text(clean.mDataBinding.tvCleanAllPicCount).equals("2张图片"));
        assertText("0张图片", clean.mDataBinding.tvCleanBigPicCount);
        assertText("2个视频", clean.mDataBinding.tvCleanAllVideoCount);

        pictures.mDataBinding.tvCleanResourcesSelectAll.performClick();
        assertText("已选择2张图片", pictures.mDataBinding.tvCleanResourcesTitle);
        assertText("取消全选", pictures.mDataBinding.tvCleanResourcesSelectAll);
        pictures.mDataBinding.ivCleanResourcesDelete.performClick();
        assertEquals(View.VISIBLE, pictures.mDataBinding.cleanResourcesEmpty.getVisibility());
        waitFor(() -> text(clean.mDataBinding.tvCleanAllPicCount).equals("0张图片"));
    }

    @Test
    public void bigVideosShowTheirSize() {
        CleanActivity clean = openClean();
        clean.mDataBinding.llCleanBigVideo.performClick();
        CleanResourcesActivity videos = next(clean);
        assertText("大视频（50M以上）", videos.mDataBinding.tvCleanResourcesTitle);
        // The video of 50 MB plus one byte shows as 50.000MB at three decimals.
        assertText("50.000MB", row(videos.mDataBinding.rvCleanResources, 0).findViewById(R.id.tvCleanResourcesSize));
    }
}

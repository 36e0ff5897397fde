package flc.ast;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.openEntry;
import static flc.ast.MediaTestUtil.row;
import static flc.ast.MediaTestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import castscreen.CastScreenManager;
import flc.ast.activity.AlbumImportActivity;
import flc.ast.activity.PicSplitActivity;

/**
 * Native graphics make BitmapFactory and Bitmap really decode and encode pixels, so the saved
 * file's size and format can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicSplitTest {

    @Before
    public void setUp() throws Exception {
        // Without these grants the album screen cannot query the media store that the pictures are
        // inserted into.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaTestUtil.setUpMediaStore();
        // b.jpg is 60x30 taken turned by 90 degrees (upright 30x60); a.png, newer, comes first
        File turned = MediaTestUtil.insertPicture("b.jpg", 60, 30, 0);
        // The EXIF tag is written after insertion, so only the orientation marks the picture as
        // turned; the stored pixels stay 60x30.
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        MediaTestUtil.insertPicture("a.png", 100, 50, 0);
    }

    /**
     * Selects row 0 then row 1, so a.png is the first picture joined. Returns once the stitched
     * image has a width.
     */
    private PicSplitActivity stitch(String entry) {
        AlbumImportActivity album = openEntry(home(), entry);
        // The album loads its rows asynchronously, so clicks made before both rows arrive would
        // miss.
        waitFor(() -> album.mDataBinding.recyclerView.getAdapter().getItemCount() == 2);
        row(album.mDataBinding.recyclerView, 0).performClick();
        row(album.mDataBinding.recyclerView, 1).performClick();
        album.mDataBinding.confirmText.performClick();
        PicSplitActivity split = next(album);
        waitFor(() -> split.mDataBinding.scaleView.getSWidth() > 0);
        return split;
    }

    /**
     * Expects exactly one saved file, a PNG by both name and decoded type. Bounds-only decoding
     * reads the size without loading pixels.
     */
    private static int[] savedSize() {
        File[] saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "appSplit").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/png", options.outMimeType);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Test
    public void sideBySideJoinsTheUprightPicturesAtTheFirstOnesHeightAndCastsIt() {
        PicSplitActivity split = stitch("横向拼图");
        assertText("横向拼图", split.mDataBinding.titleText);
        // 100x50, then 30x60 scaled to height 50: 25x50
        assertEquals(125, split.mDataBinding.scaleView.getSWidth());
        assertEquals(50, split.mDataBinding.scaleView.getSHeight());
        assertEquals(125, savedSize()[0]);

        // The receiver must be known to the SDK and connected, with the main looper idled, before
        // the cast button is tapped.
        LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "127.0.0.2");
        LelinkSourceSDK.getInstance().receivers.add(tv);
        CastScreenManager.getInstance().lelinkHelper.connect(tv);
        ShadowLooper.idleMainLooper();
        split.mDataBinding.castScreenImage.performClick();
        LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
        assertEquals(103, sdk.played.get(sdk.played.size() - 1).getType());
        // The last item played must be the file the stitch saved.
        assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "appSplit").listFiles()[0].getPath(),
                sdk.played.get(sdk.played.size() - 1).getLocalPath());
    }

    @Test
    public void topToBottomJoinsTheUprightPicturesAtTheFirstOnesWidth() {
        PicSplitActivity split = stitch("纵向拼图");
        assertText("纵向拼图", split.mDataBinding.titleText);
        // 100x50, then 30x60 scaled to width 100 (100x200) below it
        assertEquals(100, savedSize()[0]);
        // The height is 50 + 200 = 250.
        assertEquals(250, savedSize()[1]);
    }
}

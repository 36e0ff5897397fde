/*
 * Takes one screenshot: the projection mirrors the screen into an ImageReader, and the first frame
 * that arrives is saved as a PNG. startCapture sets the frame listener before it creates the
 * virtual display. The listener calls stopCapture itself, so each startCapture yields at most one
 * callback.
 */
package shot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FileUtil;

/**
 * 截屏：把屏幕投到 ImageReader，取第一帧存为 PNG。
 */
public class ShotHelper {

    public interface Callback {
        void onShotSuccess(String path);

        void onShotFail();
    }

    public final Context context;
    public final MediaProjection projection;
    public final Callback callback;
    public ImageReader imageReader;
    public VirtualDisplay virtualDisplay;

    public ShotHelper(Context context, MediaProjection projection, Callback callback) {
        this.context = context;
        this.projection = projection;
        this.callback = callback;
    }

    public void startCapture() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The RGBA_8888 reader is screen-sized and holds at most two images.
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(reader -> {
            // Null means no new frame is ready yet, so the listener waits for the next call.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }
            Image.Plane plane = image.getPlanes()[0];
            // Rows may be padded: with rowStride 4352 and pixelStride 4, each row holds 1088
            // pixels for a 1080-pixel screen.
            int rowPixels = plane.getRowStride() / plane.getPixelStride();
            Bitmap bitmap = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888);
            // The bitmap is row-width wide, so the buffer copies in without re-packing the pixels.
            bitmap.copyPixelsFromBuffer(plane.getBuffer());
            image.close();
            // Releasing the display and the reader after the first frame keeps later frames from
            // causing more saves.
            stopCapture();
            String path = FileUtil.generateFilePath("/screenShot", ".png");
            // Crops the padded bitmap back to the screen width before saving.
            if (ImageUtils.save(Bitmap.createBitmap(bitmap, 0, 0, width, height), path, Bitmap.CompressFormat.PNG)) {
                callback.onShotSuccess(path);
            } else {
                callback.onShotFail();
            }
        }, null);
        // The auto-mirror display sends the screen, at screen size and density, to the reader's
        // surface.
        virtualDisplay = projection.createVirtualDisplay("screen-shot", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
    }

    public void stopCapture() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}

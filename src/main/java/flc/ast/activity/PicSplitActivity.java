/*
 * Stitches a list of image files into one long picture, either top to bottom or side by side,
 * shows it in a zoomable view, saves it as a PNG, and can cast that PNG to a connected screen.
 * Callers set the static picSplitType and picSplitList before starting the screen. initData picks
 * the direction from the type, and getLongFigureImage then decodes and merges the images on a
 * background thread. Each next image is folded into the running result with pintu or
 * horizontalPintu. The PNG path kept in mPicOutPath is what the cast button sends.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicSplitBinding;
import flc.ast.dialog.LinkTipsDialog;

import hytg.rkal.ayer.R;

import castscreen.CastScreenManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import util.StoragePaths;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PicSplitActivity extends BaseAc<ActivityPicSplitBinding> {

    /**
     * Selects the stitching direction in initData: 4 is vertical, 3 is horizontal, and any other
     * value loads nothing.
     */
    public static int picSplitType;
    /**
     * Image file paths in stitching order; index 0 is read first, so the list must hold at least
     * one path before initData runs.
     */
    public static List<String> picSplitList;
    /**
     * Written on the background thread when decoding or merging runs out of memory, then read in
     * accept to decide whether to show the too-large toast.
     */
    private boolean isPicTooLarge;
    private CastScreenManager mCastScreenManager;
    /**
     * Path of the last saved PNG; it stays null until a stitched image has been saved.
     */
    private String mPicOutPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_split;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        isPicTooLarge = false;
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.castScreenImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPicSplitCastScreen) {
            if (mCastScreenManager.isConnected()) {
                showDialog(getString(R.string.cast_screen_loading));
                LelinkPlayerInfo info = new LelinkPlayerInfo();
                info.setType(103);
                Uri uri = Uri.parse(mPicOutPath);
                // Content-scheme URIs are handed over as a Uri, and anything else as a plain file
                // path.
                if (UriUtil.isContentSchemeUri(uri)) {
                    info.setLocalUri(uri);
                } else {
                    info.setLocalPath(mPicOutPath);
                }
                mCastScreenManager.lelinkHelper.startPlayMedia(info);

                // The success toast and the dialog dismissal come after a fixed 2000 ms delay, not
                // from any playback result callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.cast_screen_success);
                        PicSplitActivity.this.dismissDialog();
                    }
                }, 2000L);
            } else {
                // Without a connected device, a tips dialog offers to open CastScreenActivity
                // instead.
                LinkTipsDialog linkTipsDialog = new LinkTipsDialog(mContext);
                linkTipsDialog.setListener(new LinkTipsDialog.LinkTipsListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(CastScreenActivity.class);
                    }
                });
                linkTipsDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the appSplit folder under the storage root when the screen is destroyed.
        FileUtils.delete(StoragePaths.getRootPath() + "/appSplit");
    }

    /**
     * Decodes, rotates and merges every path in picSplitList off the main thread, then shows and
     * saves the result on the callback; isVertical chooses pintu over horizontalPintu.
     */
    private void getLongFigureImage(boolean isVertical) {
        showDialog(getString(R.string.pic_loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                isPicTooLarge = false;
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapFactory.decodeFile(picSplitList.get(0));
                    //按拍摄角度旋转并缩小为一半
                    int degree = ImageUtils.getRotateDegree(picSplitList.get(0));
                    // Rotates by the degree read from the file, around the bitmap centre, so each
                    // image is upright before it is merged.
                    bitmap = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                    // Each merge returns a new bitmap that becomes the first argument of the next
                    // call, so the images join in list order.
                    for (int i = 1; i < picSplitList.size(); i++) {
                        Bitmap bitmap2 = BitmapFactory.decodeFile(picSplitList.get(i));
                        int degree2 = ImageUtils.getRotateDegree(picSplitList.get(i));
                        bitmap2 = ImageUtils.rotate(bitmap2, degree2, bitmap2.getWidth() / 2, bitmap2.getHeight() / 2, true);
                        if (isVertical) {
                            bitmap = pintu(bitmap, bitmap2);
                        } else {
                            bitmap = horizontalPintu(bitmap, bitmap2);
                        }
                    }
                } catch (OutOfMemoryError error) {
                    // Only OutOfMemoryError is caught; the emitted bitmap is whatever was assigned
                    // before the failure, which is null if the first decode itself failed.
                    isPicTooLarge = true;
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                }
                if (bitmap != null) {
                    mDataBinding.scaleView.setImage(ImageSource.bitmap(bitmap));
                    // This saved path is what the cast button later sends.
                    mPicOutPath = FileUtil.generateFilePath("/appSplit", ".png");
                    ImageUtils.save(bitmap, mPicOutPath, Bitmap.CompressFormat.PNG);
                }
                dismissDialog();
            }
        });
    }

    /**
     * 水平缝合
     */
    private Bitmap horizontalPintu(Bitmap first, Bitmap second) {
        //首先确认宽高
        int width = first.getHeight();
        //不大于1024
        if (width > 1024) {
            // Caps the running result at 1024 px tall, keeping its aspect ratio: 1000x2048 becomes
            // 1000*1024/2048 = 500 wide by 1024 tall. The output height equals width, so only the
            // first call in the loop can trigger this.
            first = ImageUtils.scale(first, first.getWidth() * 1024 / first.getHeight(), 1024, true);
            width = 1024;
        }
        //第二张图片无法等高时采用重绘制的方法
        Bitmap pic3;
        // A second image of another height is scaled to the target height first: 300x512 with a
        // height of 1024 becomes 300*1024/512 = 600 wide, giving a 500+600 = 1100 px wide canvas.
        // Integer division truncates these widths.
        if (second.getHeight() != width) {
            //记录第一张图片的宽
            int picWidth = first.getWidth();
            //创建新的位图，它的宽度是两个位图的宽度之和，高度是第一张图片的高度
            pic3 = Bitmap.createBitmap(picWidth + second.getWidth() * width / second.getHeight(), width, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(pic3);
            //处理第二张图片
            Bitmap pic_res = ImageUtils.scale(second, second.getWidth() * width / second.getHeight(), width, true);
            //绘制一张图
            canvas.drawBitmap(first, 0, 0, null);
            //绘制第二张图
            canvas.drawBitmap(pic_res, picWidth, 0, null);
            return pic3;
        }

        //创建新的位图，它的宽度是两个位图的宽度之和，高度是第一张图片的高度
        pic3 = Bitmap.createBitmap(first.getWidth() + second.getWidth(), width, Bitmap.Config.ARGB_8888);
        //记录第一张图片的宽
        int picWidth = first.getWidth();
        Canvas canvas = new Canvas(pic3);
        //绘制一张图
        canvas.drawBitmap(first, 0, 0, null);
        //绘制第二张图
        canvas.drawBitmap(second, picWidth, 0, null);
        return pic3;
    }


    /**
     * Vertical counterpart of horizontalPintu: it places second below first at a shared width of
     * at most 1024 px and returns a new ARGB_8888 bitmap.
     */
    private Bitmap pintu(Bitmap first, Bitmap second) {
        //首先确认宽高
        int width = first.getWidth();
        //宽度不大于1024
        if (width > 1024) {
            // 2048x1000 becomes 1024 wide by 1000*1024/2048 = 500 tall; the output width never
            // exceeds 1024, so only the first call in the loop can rescale.
            first = ImageUtils.scale(first, 1024, first.getHeight() * 1024 / first.getWidth(), true);
            width = 1024;
        }
        //第二张图片无法等宽时采用重绘制的方法
        Bitmap pic3;
        // A 512x300 second image is scaled to 1024x600, making the canvas 1024 by 500+600 = 1100.
        if (second.getWidth() != width) {
            //记录第一张图片的高
            int picHeight = first.getHeight();
            //创建新的位图，它的宽度是第一张图像的宽度，高是两张图片高度之和
            pic3 = Bitmap.createBitmap(width, first.getHeight() + second.getHeight() * width / second.getWidth(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(pic3);
            //将第二张长图绘制成指定宽
            Bitmap pic_res = ImageUtils.scale(second, width, second.getHeight() * width / second.getWidth(), true);
            //绘制第一张长图
            canvas.drawBitmap(first, 0, 0, null);
            //绘制第二张长图
            canvas.drawBitmap(pic_res, 0, picHeight, null);
            return pic3;
        }
        //创建新的位图，它的宽度是第一张图像的宽度，高是两张图片高度之和
        pic3 = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
        //记录长图1的高
        int picHeight = first.getHeight();
        Canvas canvas = new Canvas(pic3);
        //绘制第一张长图
        canvas.drawBitmap(first, 0, 0, null);
        //绘制第二张长图
        canvas.drawBitmap(second, 0, picHeight, null);
        return pic3;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPicSplitBack) {
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void initData() {
        boolean isVertical;
        // Unknown types return early, so no loading dialog or merge starts.
        switch (picSplitType) {
            case 4:
                isVertical = true;
                mDataBinding.titleText.setText(R.string.vertical_split_title);
                break;
            case 3:
                isVertical = false;
                mDataBinding.titleText.setText(R.string.horizontal_split_title);
                break;
            default:
                return;
        }
        getLongFigureImage(isVertical);
    }
}

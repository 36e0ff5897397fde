/*
 * Storage-cleaning hub: it shows external storage usage, then loads all media on a background
 * task, drops entries whose files no longer exist, and splits the rest into image and video lists
 * plus large images and large videos. When the task emits, the four counts are shown and the
 * loading dialog closes. Tapping a category passes its list and a type number from 1 to 4 to
 * CleanResourcesActivity through static fields before starting it. A broadcast receiver registered
 * in initView reruns initData so the counts are rebuilt after deletions.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.StatFs;
import android.view.View;

import androidx.annotation.NonNull;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCleanBinding;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import mediaquery.MediaQuery;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import medialoader.MediaLoader2;

import stark.common.basic.device.StorageUtil;
import stark.common.basic.utils.RxUtil;

public class CleanActivity extends BaseAc<ActivityCleanBinding> {

    /**
     * The four lists are filled in doBackground, read in accept, and handed by reference to
     * CleanResourcesActivity.
     */
    private List<SelectMediaEntity> mAllPicList;
    private List<SelectMediaEntity> mAllVideoList;
    private List<SelectMediaEntity> mBigPicList;
    private List<SelectMediaEntity> mBigVideoList;

    @Override
    public int onCreate() {
        return R.layout.activity_clean;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // 设置默认文字
        mDataBinding.tvCleanAllPicCount.setText(R.string.calculation_loading);
        mDataBinding.tvCleanAllVideoCount.setText(R.string.calculation_loading);
        mDataBinding.tvCleanBigPicCount.setText(R.string.calculation_loading);
        mDataBinding.tvCleanBigVideoCount.setText(R.string.calculation_loading);
        // 点击事件
        mDataBinding.ivCleanBack.setOnClickListener(this);
        mDataBinding.llCleanAllPic.setOnClickListener(this);
        mDataBinding.llCleanAllVideo.setOnClickListener(this);
        mDataBinding.llCleanBigPic.setOnClickListener(this);
        mDataBinding.llCleanBigVideo.setOnClickListener(this);
        //  监听广播
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.cleanDeleteSuccess");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered on mContext once per initView call, and unregistered in onDestroy.
            mContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); // only this app's broadcast
        } else {
            mContext.registerReceiver(broadcastReceiver, intentFilter, "hytg.rkal.ayer.permission.OWN_BROADCAST", null); // senders need the app's own signature permission
        }
    }

    @Override
    public void initData() {
        // Fresh lists on every run, so a rerun from the broadcast does not add to old counts;
        // lists already handed to CleanResourcesActivity keep their old contents.
        mAllPicList = new ArrayList<>();
        mAllVideoList = new ArrayList<>();
        mBigPicList = new ArrayList<>();
        mBigVideoList = new ArrayList<>();
        //获取外部内存大小
        StatFs statFs = StorageUtil.getExternalMemory();
        String totalMemorySize = StorageUtil.getTotalMemorySize(mContext, statFs);//外部内存总大小
        String availableMemorySize = StorageUtil.getAvailableMemorySize(mContext, statFs);//外部可用内存
        mDataBinding.tvCleanStorage.setText(availableMemorySize + "/" + totalMemorySize);
        long totalBlockCount = statFs.getTotalBytes();
        long availableBlocks = statFs.getAvailableBytes();
        // Used space is total minus available, both in bytes from StatFs.
        long usedBlocks = totalBlockCount - availableBlocks;
        // The pattern multiplies by 100 and pads to two integer digits, e.g. 30 of 64 units used
        // gives 0.46875, shown as "46.88%", and 0.05 gives "05.00%".
        DecimalFormat decimalFormat = new DecimalFormat("00.00%");
        String format = decimalFormat.format(usedBlocks * 1.0 / totalBlockCount);//内存占用率
        mDataBinding.tvCleanUsedPercent.setText(format);
        // Integer math truncates: 30 * 100 / 64 = 46 for the progress bar, while the text above
        // shows 46.88%.
        mDataBinding.apvClean.setProgress((int) (usedBlocks * 100 / totalBlockCount));
        mDataBinding.apvClean.setBottomText("");

        showDialog(getString(R.string.get_data_loading));
        // 利用RxUtil.create方法创建一个被观察者对象，Callback是一个回调接口，可以执行异步操作后返回结果数据类型并交给观察者处理
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> mediaEntityList) {
                // The emitted list is not used here; the counts come from the fields that
                // doBackground filled.
                mDataBinding.tvCleanAllPicCount.setText(mAllPicList.size() + getString(R.string.pic_tips));
                mDataBinding.tvCleanAllVideoCount.setText(mAllVideoList.size() + getString(R.string.video_tips));
                mDataBinding.tvCleanBigPicCount.setText(mBigPicList.size() + getString(R.string.pic_tips));
                mDataBinding.tvCleanBigVideoCount.setText(mBigVideoList.size() + getString(R.string.video_tips));
                dismissDialog();
            }

            @Override
            public void doBackground(@NonNull ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // 从本地存储中获取所有加载的媒体实体集合，MediaQuery.MediaSelectScope.ALL表示全部媒体类型
                List<SelectMediaEntity> list = MediaLoader2.load(mContext, MediaQuery.MediaSelectScope.ALL);
                // 遍历媒体实体集合
                for (int i = 0; i < list.size(); i++) {
                    // 将媒体路径转换为文件对象
                    File file = FileUtils.getFileByPath(list.get(i).getPath());
                    boolean exists = FileUtils.isFileExists(file);
                    // 文件不存在，执行移除操作
                    if (!exists) {
                        list.remove(i);
                        // Removing shifts later items left by one, so the index steps back to
                        // check the item now at i.
                        i--; // 移除后索引减1，避免移除后遗漏
                    }
                }
                for (SelectMediaEntity entity : list) {
                    // Load scope is ALL, so anything not recognized as an image is counted as a
                    // video.
                    if (ImageUtils.isImage(entity.getPath())) {
                        mAllPicList.add(entity);
                    } else {
                        mAllVideoList.add(entity);
                    }
                }

                for (SelectMediaEntity entity : mAllPicList) {
                    // 5 * 1024 * 1024 = 5,242,880; only sizes strictly above this count as large
                    // images.
                    if (entity.getSize() > 5 * 1024 * 1024) {
                        mBigPicList.add(entity);
                    }
                }

                for (SelectMediaEntity entity : mAllVideoList) {
                    // 50 * 1024 * 1024 = 52,428,800 is the large-video threshold, also strictly
                    // greater.
                    if (entity.getSize() > 50 * 1024 * 1024) {
                        mBigVideoList.add(entity);
                    }
                }

                // Emitting the list is what triggers accept.
                emitter.onNext(list);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCleanBack://返回
                finish();
                break;
            default:
                // Every view except the back button goes to the base class handling.
                super.onClick(v);
                break;
        }
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llCleanAllPic://图片 所有
                // Both static fields must be set before startActivity, since
                // CleanResourcesActivity reads them instead of intent extras.
                CleanResourcesActivity.cleanResourcesType = 1;
                CleanResourcesActivity.resourcesList = mAllPicList;
                startActivity(CleanResourcesActivity.class);
                break;
            case R.id.llCleanAllVideo://视频 所有
                CleanResourcesActivity.cleanResourcesType = 2;
                CleanResourcesActivity.resourcesList = mAllVideoList;
                startActivity(CleanResourcesActivity.class);
                break;
            case R.id.llCleanBigPic://大图片 >5M
                CleanResourcesActivity.cleanResourcesType = 3;
                CleanResourcesActivity.resourcesList = mBigPicList;
                startActivity(CleanResourcesActivity.class);
                break;
            case R.id.llCleanBigVideo://大视频 >50M
                CleanResourcesActivity.cleanResourcesType = 4;
                CleanResourcesActivity.resourcesList = mBigVideoList;
                startActivity(CleanResourcesActivity.class);
                break;
        }
    }

    //广播的接收器
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reruns the full load, including the storage figures and the loading dialog.
            initData();
        }
    };

    //解绑广播
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initView.
        unregisterReceiver(broadcastReceiver);
    }

}

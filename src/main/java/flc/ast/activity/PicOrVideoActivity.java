/*
 * Shows the picture or video files kept in the app's own storage folder as a two-column grid and
 * lets the user cast, rename, delete and import them. The static picOrVideoType picks the folder
 * and title in initData and also goes to the import and shot screens. A manage mode swaps the
 * toolbar for cancel, select-all and delete controls, and the fields selectMode, hasSelectAll and
 * count must stay in step with the adapter's selected flags. Imported and shot files come back
 * through onActivityResult and are appended to the adapter, and imported files are first copied
 * into the app folder on a background thread.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import castscreen.CastScreenManager;

import flc.ast.BaseAc;
import flc.ast.adapter.PicOrVideoAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityPicOrVideoBinding;
import flc.ast.dialog.LinkTipsDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RenameDialog;

import hytg.rkal.ayer.R;

import com.blankj.utilcode.util.FileUtils;
import util.StoragePaths;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class PicOrVideoActivity extends BaseAc<ActivityPicOrVideoBinding> {

    /**
     * Static, so the caller sets it before starting this screen: 1 means pictures and 2 means
     * videos. Any other value leaves the folder suffix empty, so initData lists the storage root
     * itself.
     */
    public static int picOrVideoType;
    private PicOrVideoAdapter mPicOrVideoAdapter;
    /**
     * 1 is normal browsing and 2 is manage (multi-select) mode. It is copied into the adapter's
     * own selectMode field every time it changes, and the adapter is then refreshed.
     */
    private int selectMode;
    /**
     * Filled only once, in initData. After that the adapter's data is the list that is read and
     * changed.
     */
    private List<FolderBean> mFolderBeanList;
    /**
     * True when every item is selected. It decides the select-all label text and the selected
     * state of the delete icon.
     */
    private boolean hasSelectAll;
    /**
     * Number of items currently selected. The delete button refuses to act when this is 0, and it
     * is compared with the list size to decide whether everything is selected.
     */
    private int count;

    //投屏
    private CastScreenManager mCastScreenManager;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_or_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFolderBeanList = new ArrayList<>();
        // Start in browsing mode with nothing selected, so the manage-mode controls stay hidden
        // until the manager icon is tapped.
        selectMode = 1;
        count = 0;
        hasSelectAll = false;

        //投屏
        mCastScreenManager = CastScreenManager.getInstance();

        mDataBinding.ivPicOrVideoBack.setOnClickListener(this);
        mDataBinding.ivPicOrVideoManager.setOnClickListener(this);
        mDataBinding.ivPicOrVideoAlbumImport.setOnClickListener(this);
        mDataBinding.ivPicOrVideoShotImport.setOnClickListener(this);
        mDataBinding.tvPicOrVideoCancel.setOnClickListener(this);
        mDataBinding.tvPicOrVideoSelectAll.setOnClickListener(this);
        mDataBinding.ivPicOrVideoDelete.setOnClickListener(this);

        // Two items per row.
        mDataBinding.rvPicOrVideoList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPicOrVideoAdapter = new PicOrVideoAdapter();
        mDataBinding.rvPicOrVideoList.setAdapter(mPicOrVideoAdapter);
        // The adapter reads this field when binding rows, so it has to be set before any data is
        // shown.
        mPicOrVideoAdapter.selectMode = selectMode;
        // These ids match the cases in onItemClickCallback. A tap on any other part of a row does
        // nothing here.
        mPicOrVideoAdapter.addChildClickViewIds(R.id.ivPicOrVideoCastScreen, R.id.ivPicOrVideoMore, R.id.ivPicOrVideoSelector);
        mPicOrVideoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Choose the subfolder under the storage root from picOrVideoType. For example, type 2
        // gives the root path plus "/appVideo" and the video title.
        String folder = "";
        if (picOrVideoType == 1) {
            folder = "/appPic";
            mDataBinding.tvPicOrVideoTitle.setText(R.string.pic_cast_screen_title);
        } else if (picOrVideoType == 2) {
            folder = "/appVideo";
            mDataBinding.tvPicOrVideoTitle.setText(R.string.video_cast_screen_title);
        }

        List<File> files = FileUtils.listFilesInDir(StoragePaths.getRootPath() + folder);
        // An empty folder shows the no-data placeholder instead of the grid, and the adapter is
        // left with no data.
        if (files.size() == 0) {
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvPicOrVideoList.setVisibility(View.GONE);
        } else {
            mDataBinding.llNoData.setVisibility(View.GONE);
            mDataBinding.rvPicOrVideoList.setVisibility(View.VISIBLE);

            // Each file on disk becomes one FolderBean keyed by its full path. This path is later
            // used to delete, rename and cast the file.
            for (File file : files) {
                mFolderBeanList.add(new FolderBean(file.getPath()));
            }
            mPicOrVideoAdapter.setList(mFolderBeanList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Enter manage mode: hide back, manager and the import bar, show cancel, select-all
            // and delete, and rebind every row so the adapter can draw its selectors.
            case R.id.ivPicOrVideoManager:
                mDataBinding.ivPicOrVideoBack.setVisibility(View.GONE);
                mDataBinding.ivPicOrVideoManager.setVisibility(View.GONE);
                mDataBinding.llPicOrVideoImport.setVisibility(View.GONE);
                mDataBinding.tvPicOrVideoCancel.setVisibility(View.VISIBLE);
                mDataBinding.tvPicOrVideoSelectAll.setVisibility(View.VISIBLE);
                mDataBinding.ivPicOrVideoDelete.setVisibility(View.VISIBLE);
                selectMode = 2;
                mPicOrVideoAdapter.selectMode = selectMode;
                mPicOrVideoAdapter.notifyDataSetChanged();
                break;
            // Leave manage mode and clear every selection, so that the next time manage mode
            // opens, count, hasSelectAll and the beans all start from zero.
            case R.id.tvPicOrVideoCancel:
                mDataBinding.ivPicOrVideoBack.setVisibility(View.VISIBLE);
                mDataBinding.ivPicOrVideoManager.setVisibility(View.VISIBLE);
                mDataBinding.llPicOrVideoImport.setVisibility(View.VISIBLE);
                mDataBinding.tvPicOrVideoCancel.setVisibility(View.GONE);
                mDataBinding.tvPicOrVideoSelectAll.setVisibility(View.GONE);
                mDataBinding.ivPicOrVideoDelete.setVisibility(View.GONE);
                selectMode = 1;
                mPicOrVideoAdapter.selectMode = selectMode;
                count = 0;
                hasSelectAll = false;
                for (FolderBean folderBean : mPicOrVideoAdapter.getData()) {
                    folderBean.setSelected(hasSelectAll);
                }
                mDataBinding.ivPicOrVideoDelete.setSelected(hasSelectAll);
                mDataBinding.tvPicOrVideoSelectAll.setText(R.string.select_all_name);
                mPicOrVideoAdapter.notifyDataSetChanged();
                break;
            // Toggle between selecting everything and selecting nothing. count is set to match so
            // that the delete check and the per-item toggles stay consistent.
            case R.id.tvPicOrVideoSelectAll:
                if (hasSelectAll) {
                    hasSelectAll = false;
                    mDataBinding.tvPicOrVideoSelectAll.setText(R.string.select_all_name);
                    count = 0;
                } else {
                    hasSelectAll = true;
                    mDataBinding.tvPicOrVideoSelectAll.setText(R.string.cancel_select_all_name);
                    count = mPicOrVideoAdapter.getData().size();
                }
                for (FolderBean folderBean : mPicOrVideoAdapter.getValidData()) {
                    folderBean.setSelected(hasSelectAll);
                }
                // The delete icon shows as selected only when all items are selected.
                mDataBinding.ivPicOrVideoDelete.setSelected(hasSelectAll);
                mPicOrVideoAdapter.notifyDataSetChanged();
                break;
            case R.id.ivPicOrVideoBack:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicOrVideoAlbumImport:
                // Album import only starts after the permission is granted. The request code 100
                // lets onActivityResult tell this result apart from a shot.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.get_permission_tips2))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // Pass the picture/video mode to the next screen through its
                                // static field before starting it.
                                AlbumImportActivity.albumImportType = picOrVideoType;
                                startActivityForResult(new Intent(mContext, AlbumImportActivity.class), 100);
                            }
                        }).request();
                break;
            // Capturing needs both camera and microphone permission. The result comes back under
            // request code 200.
            case R.id.ivPicOrVideoShotImport:
                StkPermissionHelper.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                        .reqPermissionDesc(getString(R.string.get_permission_tips3))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                ShotActivity.shotType = picOrVideoType;
                                startActivityForResult(new Intent(mContext, ShotActivity.class), 200);
                            }
                        }).request();
                break;
            case R.id.ivPicOrVideoDelete:
                // With nothing selected, only a toast is shown and no loading dialog is opened.
                if (count == 0) {
                    ToastUtils.showShort(R.string.delete_tips3);
                    return;
                }
                showDialog(getString(R.string.delete_loading));
                //遍历删除选中项
                int deletedCount = 0;
                // Walk the list by index and step back after each removal, because removeAt shifts
                // later items down. For example, with items [A selected, B selected], removing A
                // at i=0 moves B to index 0, and i-- makes the loop test index 0 again.
                for (int i = 0; i < mPicOrVideoAdapter.getData().size(); ++i) {
                    if (mPicOrVideoAdapter.getData().get(i).isSelected()) {
                        FileUtils.delete(mPicOrVideoAdapter.getData().get(i).getFilePath());
                        mPicOrVideoAdapter.removeAt(i);
                        i--;
                        deletedCount++;
                    }
                }
                //如果删除后列表为空，就显示无数据
                if (mPicOrVideoAdapter.getData().size() == 0) {
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvPicOrVideoList.setVisibility(View.GONE);
                    mDataBinding.ivPicOrVideoBack.setVisibility(View.VISIBLE);
                    mDataBinding.ivPicOrVideoManager.setVisibility(View.VISIBLE);
                    mDataBinding.llPicOrVideoImport.setVisibility(View.VISIBLE);
                    mDataBinding.tvPicOrVideoCancel.setVisibility(View.GONE);
                    mDataBinding.tvPicOrVideoSelectAll.setVisibility(View.GONE);
                    mDataBinding.ivPicOrVideoDelete.setVisibility(View.GONE);
                    selectMode = 1;
                    mPicOrVideoAdapter.selectMode = selectMode;
                    hasSelectAll = false;
                    for (FolderBean folderBean : mPicOrVideoAdapter.getData()) {
                        folderBean.setSelected(hasSelectAll);
                    }
                    mDataBinding.ivPicOrVideoDelete.setSelected(hasSelectAll);
                    mDataBinding.tvPicOrVideoSelectAll.setText(R.string.select_all_name);
                    mPicOrVideoAdapter.notifyDataSetChanged();
                }
                //判断是否删除成功
                if (deletedCount == count) {
                    count = 0;
                    ToastUtils.showShort(R.string.delete_success);
                    dismissDialog();
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean is read now, and the dialog callbacks below use both it and position later.
        FolderBean folderBean = mPicOrVideoAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivPicOrVideoCastScreen:
                //判断是否连接设备，没有就弹窗提示
                if (mCastScreenManager.isConnected()) {
                    showDialog(getString(R.string.cast_screen_loading));
                    //连接好了
                    //A、配置本地资源路径或者uri
                    LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                    // The player type number follows the mode: 103 for pictures and 102 for
                    // videos.
                    if (picOrVideoType == 1) {
                        lelinkPlayerInfo.setType(103);
                    } else if (picOrVideoType == 2) {
                        lelinkPlayerInfo.setType(102);
                    }
                    Uri uri = Uri.parse(folderBean.getFilePath());
                    if (UriUtil.isContentSchemeUri(uri)) {
                        lelinkPlayerInfo.setLocalUri(uri);
                    } else {
                        lelinkPlayerInfo.setLocalPath(folderBean.getFilePath());
                    }
                    //B、播放资源
                    mCastScreenManager.lelinkHelper.startPlayMedia(lelinkPlayerInfo);
                    //延迟两秒提示投屏成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(R.string.cast_screen_success);
                            dismissDialog();
                        }
                    }, 2000);
                } else {
                    //没有链接设备，弹窗提示
                    LinkTipsDialog dialog = new LinkTipsDialog(mContext);
                    dialog.setListener(new LinkTipsDialog.LinkTipsListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(CastScreenActivity.class);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.ivPicOrVideoMore:
                MoreDialog dialog = new MoreDialog(mContext);
                dialog.setListener(new MoreDialog.MoreListener() {
                    @Override
                    public void onDelete() {
                        // Delete the file from disk, then remove the row. If that empties the
                        // list, the screen goes back to the placeholder and browsing mode.
                        FileUtils.delete(folderBean.getFilePath());
                        mPicOrVideoAdapter.removeAt(position);
                        if (mPicOrVideoAdapter.getData().size() == 0) {
                            mDataBinding.llNoData.setVisibility(View.VISIBLE);
                            mDataBinding.rvPicOrVideoList.setVisibility(View.GONE);
                            mDataBinding.ivPicOrVideoBack.setVisibility(View.VISIBLE);
                            mDataBinding.ivPicOrVideoManager.setVisibility(View.VISIBLE);
                            mDataBinding.llPicOrVideoImport.setVisibility(View.VISIBLE);
                            mDataBinding.tvPicOrVideoCancel.setVisibility(View.GONE);
                            mDataBinding.tvPicOrVideoSelectAll.setVisibility(View.GONE);
                            mDataBinding.ivPicOrVideoDelete.setVisibility(View.GONE);
                            selectMode = 1;
                            mPicOrVideoAdapter.selectMode = selectMode;
                            hasSelectAll = false;
                            for (FolderBean folderBean : mPicOrVideoAdapter.getData()) {
                                folderBean.setSelected(hasSelectAll);
                            }
                            mDataBinding.ivPicOrVideoDelete.setSelected(hasSelectAll);
                            mDataBinding.tvPicOrVideoSelectAll.setText(R.string.select_all_name);
                            mPicOrVideoAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.showShort(R.string.delete_success);
                    }

                    @Override
                    public void onRename() {
                        RenameDialog renameDialog = new RenameDialog(mContext);
                        renameDialog.setListener(new RenameDialog.RenameDialogListener() {
                            @Override
                            public void onConfirm(String pathName) {
                                // Refuse a name that matches any listed file's name without its
                                // extension. For example, renaming to "trip" is rejected when a
                                // "trip.png" is already shown.
                                boolean nameExists = false;
                                for (FolderBean folderBean : mPicOrVideoAdapter.getData()) {
                                    String fileName = FileUtils.getFileNameNoExtension(StoragePaths.getRootPath()
                                            + folderBean.getFilePath());
                                    if (fileName.equals(pathName)) {
                                        nameExists = true;
                                        break;
                                    }
                                }
                                if (nameExists) {
                                    ToastUtils.showShort(R.string.rename_exit_tips);
                                } else {
                                    // The rename on disk happens first. The bean's path is changed
                                    // only if it succeeds, and the dialog stays open on any
                                    // failure.
                                    String newPath = fixFileName(mPicOrVideoAdapter.getItem(position).getFilePath(), pathName);
                                    if (newPath == null) {
                                        ToastUtils.showShort(R.string.handle_failure);
                                        return;
                                    }
                                    mPicOrVideoAdapter.getItem(position).setFilePath(newPath);
                                    mPicOrVideoAdapter.notifyDataSetChanged();
                                    ToastUtils.showShort(R.string.rename_success);
                                    renameDialog.dismiss();
                                }
                            }
                        });
                        renameDialog.show();
                    }
                });
                dialog.show();
                break;
            case R.id.ivPicOrVideoSelector:
                // Flip this item's selection and move count by one in the same direction.
                if (folderBean.isSelected()) {
                    count--;
                    folderBean.setSelected(false);
                } else {
                    count++;
                    folderBean.setSelected(true);
                }
                mPicOrVideoAdapter.notifyItemChanged(position);
                // When every item is selected, flip the label to cancel-all. For example, with 3
                // items and count reaching 3, hasSelectAll becomes true and the delete icon is
                // shown as selected.
                if (count == mPicOrVideoAdapter.getData().size()) {
                    mDataBinding.tvPicOrVideoSelectAll.setText(R.string.cancel_select_all_name);
                    hasSelectAll = true;
                } else {
                    mDataBinding.tvPicOrVideoSelectAll.setText(R.string.select_all_name);
                    hasSelectAll = false;
                }
                mDataBinding.ivPicOrVideoDelete.setSelected(hasSelectAll);
                break;
        }
    }

    //改名为用户设置的文件名称
    private String fixFileName(String filePath, String name) {
        // Renames the file inside its own directory and returns the new path, or null when the
        // file is missing, the trimmed name is empty, or renameTo fails. A file keeps its
        // extension, for example /x/y/photo.png with name "trip" becomes /x/y/trip.png, while a
        // directory just takes the bare name.
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        name = name.trim();
        if ("".equals(name)) {
            return null;
        }
        String newPath = null;
        if (file.isDirectory()) {
            newPath = filePath.substring(0, filePath.lastIndexOf("/"))
                    + "/" + name;
        } else {
            // The text from the last "." onward is treated as the extension and added back after
            // the new name.
            newPath = filePath.substring(0, filePath.lastIndexOf("/"))
                    + "/" + name
                    + filePath.substring(filePath.lastIndexOf("."));
        }
        File newFile = new File(newPath);
        try {
            // renameTo reports failure by returning false rather than throwing, so both outcomes
            // end in null.
            return file.renameTo(newFile) ? newPath : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //导入操作回调
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from either screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // The import screen returns the chosen source files as a serialized list of
                // FolderBean.
                List<FolderBean> importResultList = (List<FolderBean>) data.getSerializableExtra("importResultList");
                // If the list was empty, show the grid again before items are added.
                if (mPicOrVideoAdapter.getData().size() == 0) {
                    mDataBinding.llNoData.setVisibility(View.GONE);
                    mDataBinding.rvPicOrVideoList.setVisibility(View.VISIBLE);
                }
                List<FolderBean> importedList = new ArrayList<>();
                // The copying runs in doBackground, and accept then adds the copies to the
                // adapter, so the files exist before their rows appear.
                RxUtil.create(new RxUtil.Callback<Boolean>() {

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        int copiedCount = 0;
                        for (int i = 0; i < importResultList.size(); i++) {
                            String appRootPath = "";
                            String appSuffix = "";
                            // Copies are renamed into the app folder with a fixed suffix: .png in
                            // picture mode and .mp4 otherwise.
                            if (picOrVideoType == 1) {
                                appRootPath = "/appPic";
                                appSuffix = ".png";
                            } else {
                                appRootPath = "/appVideo";
                                appSuffix = ".mp4";
                            }
                            // Each copy gets a fresh path from generateFilePath. importedList
                            // collects these new paths, not the source paths.
                            String appPicOrVideoPath = FileUtil.generateFilePath(appRootPath, appSuffix);
                            FileUtils.copy(importResultList.get(i).getFilePath(), appPicOrVideoPath);
                            importedList.add(new FolderBean(appPicOrVideoPath));
                            copiedCount++;
                        }
                        // A result is emitted only after the loop has gone through every source
                        // file. Without that emission, accept never runs and nothing is added to
                        // the list.
                        if (copiedCount == importResultList.size()) {
                            emitter.onNext(true);
                        }
                    }

                    @Override
                    public void accept(Boolean aBoolean) {
                        mPicOrVideoAdapter.addData(importedList);
                        ToastUtils.showShort(R.string.import_success);
                    }

                });
            } else if (requestCode == 200) {
                // The shot screen returns the path of the captured file, which is added as one new
                // row.
                String shotFileName = data.getStringExtra("shotFileName");
                if (mPicOrVideoAdapter.getData().size() == 0) {
                    mDataBinding.llNoData.setVisibility(View.GONE);
                    mDataBinding.rvPicOrVideoList.setVisibility(View.VISIBLE);
                }
                mPicOrVideoAdapter.addData(new FolderBean(shotFileName));
                ToastUtils.showShort(R.string.shot_success);
            }
        }
    }
}

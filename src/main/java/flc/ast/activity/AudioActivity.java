/*
 * Lists the audio files in the app's appAudio folder as a two-column grid and lets the user cast,
 * delete, rename, import or record them. The cast and more buttons on each row arrive in
 * onItemClickCallback. Casting needs an active CastScreenManager connection; without one, a dialog
 * offers to open the connection screen. Imports come back through onActivityResult with request
 * code 100 and are copied into the folder in the background. New recordings arrive by a broadcast
 * registered in initView and released in onDestroy. The empty-state image and the grid swap
 * visibility as the adapter goes between empty and non-empty.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityAudioBinding;
import flc.ast.dialog.LinkTipsDialog;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RenameDialog;

import hytg.rkal.ayer.R;

import castscreen.CastScreenManager;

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

public class AudioActivity extends BaseAc<ActivityAudioBinding> {

    private AudioAdapter mAudioAdapter;
    /**
     * Initial rows for the adapter, filled once in initData from the folder scan.
     */
    private List<FolderBean> mFolderBeanList;
    /**
     * Shared cast session from getInstance. Its connection state decides whether a tap casts or
     * shows the link dialog.
     */
    private CastScreenManager mCastScreenManager;

    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFolderBeanList = new ArrayList<>();
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.ivAudioBack.setOnClickListener(this);
        mDataBinding.ivAudioAdd.setOnClickListener(this);
        mDataBinding.ivAudioRecord.setOnClickListener(this);
        mDataBinding.rvAudio.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAudioAdapter = new AudioAdapter();
        mDataBinding.rvAudio.setAdapter(mAudioAdapter);
        // Only these two child views report taps to onItemClickCallback. The rows themselves have
        // no click handling here.
        mAudioAdapter.addChildClickViewIds(R.id.ivAudioCastScreen, R.id.ivAudioMore);
        mAudioAdapter.setOnItemChildClickListener(this);
        IntentFilter intentFilter = new IntentFilter("jason.broadcast.audioRecordSuccess");
        // From API 33 the exported flag can be passed directly. Older versions instead rely on the
        // permission string to limit who can send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); // only this app's broadcast
        } else {
            mContext.registerReceiver(broadcastReceiver, intentFilter, "hytg.rkal.ayer.permission.OWN_BROADCAST", null); // senders need the app's own signature permission
        }
    }

    @Override
    public void initData() {
        // The folder path is built on the shared storage root. When no files are found, the
        // placeholder image shows instead of the grid.
        List<File> files = FileUtils.listFilesInDir(StoragePaths.getRootPath() + "/appAudio");
        if (files.size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvAudio.setVisibility(View.GONE);
        } else {
            mDataBinding.ivNoData.setVisibility(View.GONE);
            mDataBinding.rvAudio.setVisibility(View.VISIBLE);
            for (File file : files) {
                // Each row wraps the file's full path, which casting, deleting and renaming all
                // use later.
                mFolderBeanList.add(new FolderBean(file.getPath()));
            }
            mAudioAdapter.setList(mFolderBeanList);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The dialog callbacks below capture this item and position.
        FolderBean item = mAudioAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ivAudioCastScreen) {
            if (mCastScreenManager.isConnected()) {
                showDialog(getString(R.string.cast_screen_loading));
                LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                lelinkPlayerInfo.setType(101);
                Uri uri = Uri.parse(item.getFilePath());
                // Content-scheme URIs go through setLocalUri and plain paths through setLocalPath.
                // For example, a path like /root/appAudio/a.mp3 has no scheme, so it takes the
                // setLocalPath branch.
                if (UriUtil.isContentSchemeUri(uri)) {
                    lelinkPlayerInfo.setLocalUri(uri);
                } else {
                    lelinkPlayerInfo.setLocalPath(item.getFilePath());
                }
                mCastScreenManager.lelinkHelper.startPlayMedia(lelinkPlayerInfo);
                // The success toast and the loading-dialog dismissal run after a fixed 2000 ms
                // delay, with no link to any playback callback from the SDK.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.cast_screen_success);
                        dismissDialog();
                    }
                }, 2000);
            } else {
                LinkTipsDialog linkTipsDialog = new LinkTipsDialog(mContext);
                linkTipsDialog.setListener(new LinkTipsDialog.LinkTipsListener() {
                    @Override
                    public void onConfirm() {
                        // Opens the connection screen. The cast itself is not retried from here.
                        startActivity(CastScreenActivity.class);
                    }
                });
                linkTipsDialog.show();
            }
        } else if (id == R.id.ivAudioMore) {
            MoreDialog moreDialog = new MoreDialog(mContext);
            moreDialog.setListener(new MoreDialog.MoreListener() {
                @Override
                public void onDelete() {
                    // The file is deleted first, then its row is removed. When the last row goes,
                    // the placeholder image takes the grid's place.
                    FileUtils.delete(item.getFilePath());
                    mAudioAdapter.removeAt(position);
                    if (mAudioAdapter.getData().size() == 0) {
                        mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvAudio.setVisibility(View.GONE);
                    }
                    ToastUtils.showShort(R.string.delete_success);
                }

                @Override
                public void onRename() {
                    RenameDialog renameDialog = new RenameDialog(mContext);
                    renameDialog.setListener(new RenameDialog.RenameDialogListener() {
                        @Override
                        public void onConfirm(String str) {
                            // The new name is rejected when any listed row already has that name
                            // without its extension.
                            boolean nameExists = false;
                            for (FolderBean folderBean : mAudioAdapter.getData()) {
                                String fileName = FileUtils.getFileNameNoExtension(StoragePaths.getRootPath() + folderBean.getFilePath());
                                if (fileName.equals(str)) {
                                    nameExists = true;
                                    break;
                                }
                            }

                            if (nameExists) {
                                ToastUtils.showShort(R.string.rename_exit_tips);
                            } else {
                                // fixFileName returns null when the file is missing, the trimmed
                                // name is blank or the rename fails. The dialog stays open on that
                                // path and on the duplicate-name path, and it is dismissed only
                                // after a successful rename.
                                String path = fixFileName(mAudioAdapter.getItem(position).getFilePath(), str);
                                if (path == null) {
                                    ToastUtils.showShort(R.string.handle_failure);
                                    return;
                                }
                                mAudioAdapter.getItem(position).setFilePath(path);
                                // The row's path was changed in place, so the whole list is
                                // redrawn to show the new name.
                                mAudioAdapter.notifyDataSetChanged();
                                ToastUtils.showShort(R.string.rename_success);
                                renameDialog.dismiss();
                            }
                        }
                    });
                    renameDialog.show();
                }
            });
            moreDialog.show();
        }
    }

    /**
     * Receives finished recordings. The audioRecordName extra becomes the file path of a new row
     * added at the end.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String audioRcdName = bundle.getString("audioRecordName");
            // Checked before adding, so the grid is revealed when the first row arrives in an
            // empty list.
            if (mAudioAdapter.getData().size() == 0) {
                mDataBinding.ivNoData.setVisibility(View.GONE);
                mDataBinding.rvAudio.setVisibility(View.VISIBLE);
            }
            mAudioAdapter.addData(new FolderBean(audioRcdName));
        }
    };

    /**
     * Renames a file or folder within its own directory, and for files it keeps the old extension.
     * For example, /root/appAudio/abc.mp3 with " song " trims to "song". The part before the last
     * slash is /root/appAudio, and the text from the last dot is .mp3, which gives
     * /root/appAudio/song.mp3. A directory gets no extension.
     */
    private String fixFileName(String path, String newFileName) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        // Trimming comes before the emptiness check, so a name made only of spaces returns null.
        newFileName = newFileName.trim();
        String newFilePath;
        if ("".equals(newFileName)) {
            return null;
        }
        newFilePath = file.isDirectory() ? path.substring(0, path.lastIndexOf("/")) + "/" + newFileName
                : path.substring(0, path.lastIndexOf("/")) + "/" + newFileName
                + path.substring(path.lastIndexOf("."));

        File newFile = new File(newFilePath);
        try {
            // renameTo reports failure by returning false rather than throwing. Both that and an
            // exception give null, which the caller shows as a failure toast.
            if (!file.renameTo(newFile)) return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return newFilePath;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAudioBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivAudioAdd) {
            // The picker opens only from onGranted, so a denial leaves the screen unchanged.
            StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                    .reqPermissionDesc(getString(R.string.get_permission_tips4))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // Request code 100 is the one onActivityResult matches to handle the
                            // import result.
                            startActivityForResult(new Intent(mContext, AudioAddActivity.class), 100);
                        }
                    })
                    .request();
        } else if (id == R.id.ivAudioRecord) {
            // Recording asks for media access and the microphone together, and the recorder screen
            // opens only if both are granted.
            StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA", Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.get_permission_tips5))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(AudioRecordActivity.class);
                        }
                    })
                    .request();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            // The picker returns its selection as a serialized list of FolderBean, each holding a
            // source file path.
            List<FolderBean> importResultList = (List<FolderBean>) data.getSerializableExtra("importResultList");
            if (mAudioAdapter.getData().size() == 0) {
                mDataBinding.ivNoData.setVisibility(View.GONE);
                mDataBinding.rvAudio.setVisibility(View.VISIBLE);
            }

            // Filled on the background thread and read in accept, which runs after the emission.
            List<FolderBean> newList = new ArrayList<>();
            // Copy the imported files into the app's audio folder off the main thread
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    int copiedCount = 0;
                    for (int i = 0; i < importResultList.size(); i++) {
                        // Each copy gets a newly generated path in /appAudio ending in .mp3,
                        // whatever the source format.
                        String filePath = FileUtil.generateFilePath("/appAudio", ".mp3");
                        FileUtils.copy(importResultList.get(i).getFilePath(), filePath);
                        newList.add(new FolderBean(filePath));
                        copiedCount++;
                    }
                    // copiedCount rises once per entry, so this check passes whenever the loop
                    // finishes. An empty import list gives 0 == 0, so the toast still shows and no
                    // rows are added.
                    if (copiedCount == importResultList.size()) {
                        emitter.onNext(true);
                    }
                }

                @Override
                public void accept(Boolean aBoolean) {
                    // Appends every copied file as a new row at the end of the grid.
                    mAudioAdapter.addData(newList);
                    ToastUtils.showShort(R.string.import_success);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initView, so broadcasts stop reaching this screen
        // once it is destroyed.
        unregisterReceiver(broadcastReceiver);
    }
}

/*
 * Lets the user pick up to nine photos or videos from the device gallery in a three-column grid
 * and then hands the chosen paths on. The static albumImportType, set by the caller before launch,
 * decides both which media is loaded in initData and where the confirm button sends the selection.
 * Item taps toggle each entity's checked flag and keep count and the badge in step. On confirm,
 * types 3 and 4 pass the paths to PicSplitActivity, while every other type returns them to the
 * caller as a result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumImportAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityAlbumImportBinding;

import hytg.rkal.ayer.R;

import mediaquery.MediaQuery;
import medialoader.MediaLoader2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class AlbumImportActivity extends BaseAc<ActivityAlbumImportBinding> {

    /**
     * Static, so it must be assigned before this activity starts; it keeps its value between
     * launches until it is changed.
     */
    public static int albumImportType;
    private AlbumImportAdapter mAlbumImportAdapter;
    /**
     * Number of currently checked items; it is reset to zero in initView and changed only by
     * onItemClickCallback.
     */
    private int count;

    @Override
    public int onCreate() {
        return R.layout.activity_album_import;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        count = 0;
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAlbumImportAdapter = new AlbumImportAdapter();
        mDataBinding.recyclerView.setAdapter(mAlbumImportAdapter);
        mAlbumImportAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.get_data_loading));
        // Type 2 loads videos, while types 1, 3 and 4 load photos; any other value starts no load
        // at all.
        switch (albumImportType) {
            case 2:
                getPicOrVideoData(MediaQuery.MediaSelectScope.VIDEO);
                break;
            case 1:
            case 3:
            case 4:
                getPicOrVideoData(MediaQuery.MediaSelectScope.PHOTO);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAlbumImportBack) {
            finish();
        } else if (id == R.id.tvAlbumImportConfirm) {
            // A zero count means nothing is checked, so the user gets a tip toast and the screen
            // stays open.
            if (count != 0) {
                switch (albumImportType) {
                    // Although it is written first, this arm runs for every type except 3 and 4,
                    // for example types 1 and 2, and returns FolderBean objects under the
                    // "importResultList" extra.
                    default:
                        List<FolderBean> importResultList = new ArrayList<>();
                        for (SelectMediaEntity entity : mAlbumImportAdapter.getData()) {
                            if (entity.isChecked()) {
                                importResultList.add(new FolderBean(entity.getPath()));
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("importResultList", (Serializable) importResultList);
                        setResult(RESULT_OK, intent);
                        break;
                    case 3:
                    case 4:
                        ArrayList<String> stringList = new ArrayList<>();
                        for (SelectMediaEntity entity : mAlbumImportAdapter.getData()) {
                            if (entity.isChecked()) {
                                stringList.add(entity.getPath());
                            }
                        }
                        // The paths and type go to PicSplitActivity through its static fields
                        // rather than intent extras, so they are assigned before it starts.
                        PicSplitActivity.picSplitType = albumImportType;
                        PicSplitActivity.picSplitList = stringList;
                        startActivity(PicSplitActivity.class);
                        break;
                }
                // Both branches close this screen after handing off the selection.
                finish();
            } else {
                ToastUtils.showShort(R.string.add_album_tips);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity item = mAlbumImportAdapter.getItem(position);
        if (item.isChecked()) {
            count--;
            item.setChecked(false);
        } else {
            // The check runs before the increment, so a ninth pick (count 8) is allowed and a
            // tenth (count 9) is refused with a toast and no state change.
            if (count > 8) {
                ToastUtils.showShort("一次最多添加9张图片");
                return;
            }
            count++;
            item.setChecked(true);
        }
        // Only the tapped cell is rebound, so its checked look updates without redrawing the whole
        // grid.
        mAlbumImportAdapter.notifyItemChanged(position);
        // The badge is hidden when count is zero and shown otherwise, and the confirm text colour
        // switches to match.
        if (count == 0) {
            mDataBinding.circleLayout.setVisibility(View.GONE);
            mDataBinding.confirmText.setTextColor(Color.parseColor("#81848B"));
        } else {
            mDataBinding.circleLayout.setVisibility(View.VISIBLE);
            mDataBinding.confirmText.setTextColor(Color.parseColor("#F9A22F"));
        }
        mDataBinding.countText.setText(count + "");
    }

    private void getPicOrVideoData(MediaQuery.MediaSelectScope selectScope) {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // MediaLoader2 does the query for the chosen scope, and the list is emitted to
                // accept below.
                List<SelectMediaEntity> list = MediaLoader2.load(mContext, selectScope);
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntityList) {
                // A null or empty result leaves the grid as it was, but the loading dialog is
                // dismissed either way.
                if (selectMediaEntityList != null && selectMediaEntityList.size() != 0) {
                    mAlbumImportAdapter.setList(selectMediaEntityList);
                }
                dismissDialog();
            }
        });
    }
}

/*
 * Shows a four-column grid of media entries handed over through the static resourcesList, lets the
 * user tick entries one by one or all at once, and deletes the ticked ones through the content
 * resolver. The count and hasSelectAll fields mirror the checked flags on the entries and drive
 * three pieces of UI together: the delete icon's visibility, the select-all label and the title,
 * whose wording depends on cleanResourcesType. The launching code must fill both static fields
 * before starting the screen; initView builds the adapter that initData then fills. After a
 * complete deletion a broadcast with a fixed action string is sent.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.CleanResourcesAdapter;
import flc.ast.databinding.ActivityCleanResourcesBinding;

import hytg.rkal.ayer.R;

import java.util.List;

public class CleanResourcesActivity extends BaseAc<ActivityCleanResourcesBinding> {

    /**
     * Assigned by the launching code before this screen starts; initData calls size() on it, so a
     * null list would throw, and an empty list shows the empty view instead of the grid.
     */
    public static List<SelectMediaEntity> resourcesList; // 全部的资源
    /**
     * Chooses the title strings: 1 and 3 use picture wording, 2 and 4 video wording; any other
     * value leaves the title as the layout set it.
     */
    public static int cleanResourcesType;
    private CleanResourcesAdapter mCleanResourcesAdapter;
    /**
     * True only while every entry in the adapter is checked; decides whether the select-all button
     * ticks or clears all entries.
     */
    private boolean hasSelectAll;
    /**
     * Number of checked entries, kept in step with the checked flags by item clicks, select-all
     * and deletion.
     */
    private int count;

    @Override
    public int onCreate() {
        return R.layout.activity_clean_resources;
    }

    @Override
    public void initData() {
        // Uses mCleanResourcesAdapter, which initView creates, so initView must have run before
        // this.
        if (resourcesList.size() == 0) {
            mDataBinding.cleanResourcesEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvCleanResources.setVisibility(View.GONE);
            mDataBinding.tvCleanResourcesSelectAll.setVisibility(View.GONE);
        } else {
            mDataBinding.cleanResourcesEmpty.setVisibility(View.GONE);
            mDataBinding.rvCleanResources.setVisibility(View.VISIBLE);
            mDataBinding.tvCleanResourcesSelectAll.setVisibility(View.VISIBLE);
            mCleanResourcesAdapter.setList(resourcesList);
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Resets the selection counter and flag before any entry can be clicked.
        count = 0;
        hasSelectAll = false;
        switch (cleanResourcesType) {
            case 1:
                mDataBinding.tvCleanResourcesTitle.setText(R.string.all_pic_title);
                break;
            case 2:
                mDataBinding.tvCleanResourcesTitle.setText(R.string.all_video_title);
                break;
            case 3:
                mDataBinding.tvCleanResourcesTitle.setText(R.string.big_pic_title);
                break;
            case 4:
                mDataBinding.tvCleanResourcesTitle.setText(R.string.big_video_title);
                break;
        }
        mDataBinding.ivCleanResourceBack.setOnClickListener(this);
        mDataBinding.tvCleanResourcesSelectAll.setOnClickListener(this);
        mDataBinding.ivCleanResourcesDelete.setOnClickListener(this);
        mDataBinding.rvCleanResources.setLayoutManager(new GridLayoutManager(mContext, 4));
        mCleanResourcesAdapter = new CleanResourcesAdapter();
        mDataBinding.rvCleanResources.setAdapter(mCleanResourcesAdapter);
        mCleanResourcesAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Toggles one entry and moves count by one in the same direction, so count keeps matching
        // the number of checked entries.
        SelectMediaEntity selectMediaEntity = mCleanResourcesAdapter.getItem(position);
        if (selectMediaEntity.isChecked()) {
            count--;
            selectMediaEntity.setChecked(false);
        } else {
            count++;
            selectMediaEntity.setChecked(true);
        }
        mCleanResourcesAdapter.notifyItemChanged(position);
        // Three states: none checked hides the delete icon; all checked switches the button to its
        // cancel label; anything in between shows delete but still offers select all. Example:
        // with 4 entries and 4 checked, count equals the size and hasSelectAll becomes true.
        if (count == 0) {
            hasSelectAll = false;
            mDataBinding.ivCleanResourcesDelete.setVisibility(View.GONE);
            mDataBinding.tvCleanResourcesSelectAll.setText(R.string.select_all_name);
        } else if (count == mCleanResourcesAdapter.getData().size()) {
            hasSelectAll = true;
            mDataBinding.ivCleanResourcesDelete.setVisibility(View.VISIBLE);
            mDataBinding.tvCleanResourcesSelectAll.setText(R.string.cancel_select_all_name);
        } else {
            hasSelectAll = false;
            mDataBinding.ivCleanResourcesDelete.setVisibility(View.VISIBLE);
            mDataBinding.tvCleanResourcesSelectAll.setText(R.string.select_all_name);
        }
        // The title shows the selection count between two strings, e.g. count 3 gives
        // selected_tips + "3" + pic_tips, and falls back to the plain title when count reaches 0.
        switch (cleanResourcesType) {
            case 1:
                if (count == 0) {
                    mDataBinding.tvCleanResourcesTitle.setText(R.string.all_pic_title);
                } else {
                    mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.pic_tips));
                }
                break;
            case 2:
                if (count == 0) {
                    mDataBinding.tvCleanResourcesTitle.setText(R.string.all_video_title);
                } else {
                    mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.video_tips));
                }
                break;
            case 3:
                if (count == 0) {
                    mDataBinding.tvCleanResourcesTitle.setText(R.string.big_pic_title);
                } else {
                    mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.pic_tips));
                }
                break;
            case 4:
                if (count == 0) {
                    mDataBinding.tvCleanResourcesTitle.setText(R.string.big_video_title);
                } else {
                    mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.video_tips));
                }
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivCleanResourcesDelete) {
            // With nothing selected, only a toast is shown and nothing is deleted.
            if (count == 0) {
                ToastUtils.showShort(R.string.delete_tips3);
                return;
            }
            showDialog(getString(R.string.delete_loading));
            int deletedCount = 0;
            // The size is read again on each pass because removeAt shrinks the list.
            for (int i = 0; i < mCleanResourcesAdapter.getData().size(); i++) {
                if (mCleanResourcesAdapter.getData().get(i).isChecked()) {
                    // Each checked entry's stored URI string is parsed and deleted through the
                    // content resolver, then dropped from the adapter.
                    mContext.getContentResolver().delete(Uri.parse(mCleanResourcesAdapter.getData().get(i).getUri()), null, null);
                    mCleanResourcesAdapter.removeAt(i);
                    // Stepping back examines the same index again, which now holds the next entry.
                    // Example: [A✓, B✓, C] deletes A at 0, B shifts to 0, and i returns to 0 so B
                    // is also deleted.
                    i--;
                    deletedCount++;
                }
            }
            // When the grid is emptied, switch to the empty view and reset the select-all flag and
            // label.
            if (mCleanResourcesAdapter.getData().size() == 0) {
                mDataBinding.cleanResourcesEmpty.setVisibility(View.VISIBLE);
                mDataBinding.rvCleanResources.setVisibility(View.GONE);
                mDataBinding.tvCleanResourcesSelectAll.setVisibility(View.GONE);
                hasSelectAll = false;
                mDataBinding.tvCleanResourcesSelectAll.setText(R.string.select_all_name);
            }
            // Resetting count and title, the success toast, closing the dialog and the broadcast
            // all run only when the number removed equals the tracked selection count.
            if (count == deletedCount) {
                count = 0;
                mDataBinding.ivCleanResourcesDelete.setVisibility(View.GONE);
                switch (cleanResourcesType) {
                    case 1:
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.all_pic_title);
                        break;
                    case 2:
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.all_video_title);
                        break;
                    case 3:
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.big_pic_title);
                        break;
                    case 4:
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.big_video_title);
                        break;
                }
                ToastUtils.showShort(R.string.delete_success);
                dismissDialog();

                // Action and extra are fixed strings that receivers must match exactly.
                Intent intent = new Intent("jason.broadcast.cleanDeleteSuccess");
                intent.putExtra("cleanDeleteName", "1");
                sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCleanResourceBack) {
            finish();
        } else if (id == R.id.tvCleanResourcesSelectAll) {
            // A press while all are selected clears everything; otherwise everything is ticked and
            // count is set to the adapter's size.
            if (hasSelectAll) {
                hasSelectAll = false;
                mDataBinding.tvCleanResourcesSelectAll.setText(R.string.select_all_name);
                count = 0;
                mDataBinding.ivCleanResourcesDelete.setVisibility(View.GONE);
            } else {
                hasSelectAll = true;
                mDataBinding.tvCleanResourcesSelectAll.setText(R.string.cancel_select_all_name);
                count = mCleanResourcesAdapter.getData().size();
                mDataBinding.ivCleanResourcesDelete.setVisibility(View.VISIBLE);
            }
            // Applies the new flag to each entry returned by getValidData, then redraws the whole
            // grid at once.
            for (SelectMediaEntity selectMediaEntity : mCleanResourcesAdapter.getValidData()) {
                selectMediaEntity.setChecked(hasSelectAll);
            }
            mCleanResourcesAdapter.notifyDataSetChanged();
            switch (cleanResourcesType) {
                case 1:
                    if (count == 0) {
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.all_pic_title);
                    } else {
                        mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.pic_tips));
                    }
                    break;
                case 2:
                    if (count == 0) {
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.all_video_title);
                    } else {
                        mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.video_tips));
                    }
                    break;
                case 3:
                    if (count == 0) {
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.big_pic_title);
                    } else {
                        mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.pic_tips));
                    }
                    break;
                case 4:
                    if (count == 0) {
                        mDataBinding.tvCleanResourcesTitle.setText(R.string.big_video_title);
                    } else {
                        mDataBinding.tvCleanResourcesTitle.setText(getString(R.string.selected_tips) + count + getString(R.string.video_tips));
                    }
                    break;
            }
        } else {
            // Any other id, such as the delete icon, is passed to the base class handler.
            super.onClick(view);
        }
    }

}

/*
 * Manages the list of saved Wi-Fi name and password entries, loaded from and written back to
 * SPUtil as a List<PasswordRecordBean>. initView sets up the adapter and its four row buttons,
 * initData fills it from storage, and row button clicks are handled in onItemClickCallback. Adding
 * and editing happen in AddActivity and EditActivity, whose results come back through
 * onActivityResult under request codes 100 and 200. Each add, edit or delete is followed by saving
 * the whole adapter list, and the no-data panel and list swap places when the row count moves
 * between zero and one.
 */
package flc.ast.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PasswordRecordAdapter;
import flc.ast.bean.PasswordRecordBean;
import flc.ast.databinding.ActivityPasswordRecordBinding;
import flc.ast.dialog.DeleteDialog;

import com.google.gson.reflect.TypeToken;

import hytg.rkal.ayer.R;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public class PasswordRecordActivity extends BaseAc<ActivityPasswordRecordBinding> {

    public PasswordRecordAdapter mPasswordRecordAdapter;
    /**
     * Row index of the last child click; both the delete confirmation and the edit result (request
     * 200) act on this position, so it must still point at the same row when they run.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_password_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        tmpPos = 0;

        mDataBinding.ivPasswordRecordBack.setOnClickListener(this);
        mDataBinding.ivPasswordRecordAdd.setOnClickListener(this);
        mDataBinding.rvPasswordRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        mPasswordRecordAdapter = new PasswordRecordAdapter();
        mDataBinding.rvPasswordRecordList.setAdapter(mPasswordRecordAdapter);
        // Only these four child view ids report clicks; onItemClickCallback tells them apart by
        // id.
        mPasswordRecordAdapter.addChildClickViewIds(R.id.ivHistorySee, R.id.ivHistoryCopy, R.id.ivHistoryEdit, R.id.ivHistoryDelete);
        mPasswordRecordAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stored before the switch so later callbacks, which no longer receive the position, can
        // still find the row.
        tmpPos = position;
        PasswordRecordBean passwordRecordBean = mPasswordRecordAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivHistorySee:
                // Flips the bean's selected flag and rebinds only this row so the adapter can draw
                // it in its new state.
                passwordRecordBean.setSelected(!passwordRecordBean.isSelected());
                mPasswordRecordAdapter.notifyItemChanged(position);
                break;
            case R.id.ivHistoryCopy:
                String password = passwordRecordBean.getPassword();
                ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
                // The password goes onto the clipboard as plain text, labelled with the app's
                // package name.
                ClipData clip = ClipData.newPlainText(Utils.getApp().getPackageName(), password);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort(R.string.copy_success);
                break;
            case R.id.ivHistoryEdit:
                // The bean is handed over through a static field rather than the intent; the
                // edited values come back under request code 200.
                EditActivity.editBean = passwordRecordBean;
                startActivityForResult(new Intent(mContext, EditActivity.class), 200);
                break;
            case R.id.ivHistoryDelete:
                DeleteDialog deleteDialog = new DeleteDialog(mContext);
                deleteDialog.setListener(new DeleteDialog.DeleteDialogListener() {
                    @Override
                    public void onConfirm() {
                        // tmpPos is read at confirm time, so it must still be the row whose delete
                        // button opened this dialog.
                        mPasswordRecordAdapter.removeAt(tmpPos);
                        SPUtil.putObject(mContext, mPasswordRecordAdapter.getData(), new TypeToken<List<PasswordRecordBean>>() {
                        }.getType());
                        // The list is saved before this check, so deleting the last row stores an
                        // empty list and then shows the no-data panel.
                        if (mPasswordRecordAdapter.getData().size() == 0) {
                            mDataBinding.llPasswordRecordNoData.setVisibility(View.VISIBLE);
                            mDataBinding.rvPasswordRecordList.setVisibility(View.GONE);
                        }
                    }
                });
                deleteDialog.show();
                break;
        }
    }

    @Override
    public void initData() {
        // Reads back the same List<PasswordRecordBean> type that every save in this class writes;
        // null means nothing was stored yet and is handled like an empty list.
        List<PasswordRecordBean> passwordRecordList = SPUtil.getObject(mContext, new TypeToken<List<PasswordRecordBean>>() {
        }.getType());
        if (passwordRecordList == null || passwordRecordList.size() == 0) {
            mDataBinding.llPasswordRecordNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvPasswordRecordList.setVisibility(View.GONE);
        } else {
            mDataBinding.llPasswordRecordNoData.setVisibility(View.GONE);
            mDataBinding.rvPasswordRecordList.setVisibility(View.VISIBLE);
            mPasswordRecordAdapter.setList(passwordRecordList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list untouched, for example when the add or edit screen
        // is closed without confirming.
        if (resultCode == RESULT_OK) {
            int addType;
            String wifiName, wifiPassword;
            switch (requestCode) {
                case 100:
                    // addType falls back to 0 when the extra is missing.
                    addType = data.getIntExtra("addType", 0);
                    wifiName = data.getStringExtra("wifiName");
                    wifiPassword = data.getStringExtra("wifiPassword");

                    // Checked before adding: with 0 rows the no-data panel is still showing, so
                    // adding the first row must make the list visible.
                    if (mPasswordRecordAdapter.getData().size() == 0) {
                        mDataBinding.llPasswordRecordNoData.setVisibility(View.GONE);
                        mDataBinding.rvPasswordRecordList.setVisibility(View.VISIBLE);
                    }

                    mPasswordRecordAdapter.addData(new PasswordRecordBean(wifiName, wifiPassword, addType));
                    ToastUtils.showShort(R.string.preserve_success);
                    SPUtil.putObject(mContext, mPasswordRecordAdapter.getData(), new TypeToken<List<PasswordRecordBean>>() {
                    }.getType());
                    break;
                case 200:
                    addType = data.getIntExtra("addType", 0);
                    wifiName = data.getStringExtra("wifiName");
                    wifiPassword = data.getStringExtra("wifiPassword");
                    // Replaces the row at tmpPos with a newly built bean, so the old bean's
                    // selected flag is not carried over.
                    mPasswordRecordAdapter.setData(tmpPos, new PasswordRecordBean(wifiName, wifiPassword, addType));
                    ToastUtils.showShort(R.string.modify_title);
                    SPUtil.putObject(mContext, mPasswordRecordAdapter.getData(), new TypeToken<List<PasswordRecordBean>>() {
                    }.getType());
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPasswordRecordBack) {
            finish();
        } else {
            // Any view other than back is passed to the base class's onClick.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Opens AddActivity under request code 100; its result is appended as a new row in
        // onActivityResult.
        if (view.getId() == R.id.ivPasswordRecordAdd) {
            startActivityForResult(new Intent(mContext, AddActivity.class), 100);
        }
    }
}

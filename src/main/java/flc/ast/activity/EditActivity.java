/*
 * Edits one saved password record. The record to edit is handed over through the static editBean,
 * and its name and password fill the two inputs. Three category labels act as a single-choice
 * selector that sets currentType to 1, 2 or 3. On confirm, non-empty inputs go back to the caller
 * as an OK result with the extras addType, wifiName and wifiPassword; the record object itself is
 * not changed here.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.PasswordRecordBean;
import flc.ast.databinding.ActivityEditBinding;

import hytg.rkal.ayer.R;

public class EditActivity extends BaseAc<ActivityEditBinding> {
    /**
     * Must be assigned before this activity starts, since initView and initData read it with no
     * null check.
     */
    public static PasswordRecordBean editBean;
    /**
     * Stays 0 if the record's type is not 1 to 3 and no label is tapped, and 0 is then returned as
     * addType.
     */
    private int currentType;

    @Override
    public int onCreate() {
        return R.layout.activity_edit;
    }

    @Override
    public void initData() {
        // performClick runs onClick, so the matching label is selected and currentType is set, but
        // only if initView has already attached the listeners.
        switch (editBean.getType()) {
            case 1:
                mDataBinding.tvEditCompany.performClick();
                break;
            case 2:
                mDataBinding.tvEditFamily.performClick();
                break;
            case 3:
                mDataBinding.tvEditOther.performClick();
                break;
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.etEditName.setText(editBean.getName());
        mDataBinding.etEditPassword.setText(editBean.getPassword());
        mDataBinding.ivEditBack.setOnClickListener(this);
        mDataBinding.tvEditCompany.setOnClickListener(this);
        mDataBinding.tvEditFamily.setOnClickListener(this);
        mDataBinding.tvEditOther.setOnClickListener(this);
        mDataBinding.ivEditConfirm.setOnClickListener(this);
    }

    /**
     * Clears all three labels so that exactly one is selected after each tap.
     */
    private void initControl() {
        mDataBinding.tvEditCompany.setSelected(false);
        mDataBinding.tvEditFamily.setSelected(false);
        mDataBinding.tvEditOther.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivEditBack) {
            finish();
        } else if (id == R.id.tvEditCompany) {
            currentType = 1;
            initControl();
            mDataBinding.tvEditCompany.setSelected(true);
        } else if (id == R.id.tvEditFamily) {
            currentType = 2;
            initControl();
            mDataBinding.tvEditFamily.setSelected(true);
        } else if (id == R.id.tvEditOther) {
            currentType = 3;
            initControl();
            mDataBinding.tvEditOther.setSelected(true);
        } else {
            // Other clicks, including the confirm button, are passed to the base class.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int i = v.getId();
        if (i == R.id.ivEditConfirm) {
            // The name is checked before the password, so with both empty only the name hint is
            // shown.
            int resType = R.string.et_wifi_password_name;
            if (TextUtils.isEmpty(mDataBinding.etEditName.getText().toString())) {
                resType = R.string.et_wifi_name_tips;
            } else if (TextUtils.isEmpty(mDataBinding.etEditPassword.getText().toString())) {
                resType = R.string.et_wifi_password_name;
            } else {
                Intent intent = new Intent();
                intent.putExtra("addType", currentType);
                intent.putExtra("wifiName", mDataBinding.etEditName.getText().toString());
                intent.putExtra("wifiPassword", mDataBinding.etEditPassword.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                // The return skips the toast below, which runs only when a field was empty.
                finish();
                return;
            }
            ToastUtils.showShort(resType);
        }
    }
}

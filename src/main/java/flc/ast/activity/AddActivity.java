/*
 * Collects a Wi-Fi entry, made of a name, a password and one of three categories, and returns it
 * to the caller as an activity result. The three category labels act as a radio group: onClick
 * clears all three, then selects the tapped one and stores its code in type. initData taps the
 * first label so a category is always chosen. A shared text watcher highlights the confirm button
 * once both fields have text, and onClickCallback checks both fields again before returning
 * addType, wifiName and wifiPassword with RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAddBinding;

import hytg.rkal.ayer.R;

public class AddActivity extends BaseAc<ActivityAddBinding> {

    /**
     * Category code sent back as addType: 1 for the company label, 2 for family, 3 for other. Only
     * onClick sets it.
     */
    private int type;

    @Override
    public int onCreate() {
        return R.layout.activity_add;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivAddBack.setOnClickListener(this);
        mDataBinding.tvAddCompany.setOnClickListener(this);
        mDataBinding.tvAddFamily.setOnClickListener(this);
        mDataBinding.tvAddOther.setOnClickListener(this);
        mDataBinding.ivAddConfirm.setOnClickListener(this);
        // One watcher instance serves both fields, because its check reads both fields each time
        // either one changes.
        WifiInputWatcher wifiInputWatcher = new WifiInputWatcher();
        mDataBinding.etAddName.addTextChangedListener(wifiInputWatcher);
        mDataBinding.etAddPassword.addTextChangedListener(wifiInputWatcher);
    }

    @Override
    public void initData() {
        // Simulated tap so type starts at 1 and is never 0 when the user confirms without picking
        // a category.
        mDataBinding.tvAddCompany.performClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAddBack) {
            finish();
        } else if (id == R.id.tvAddCompany || id == R.id.tvAddFamily || id == R.id.tvAddOther) {
            // Clearing all three selections first keeps exactly one label selected after each tap.
            initControl();
            if (id == R.id.tvAddCompany) {
                type = 1;
                mDataBinding.tvAddCompany.setSelected(true);
            } else if (id == R.id.tvAddFamily) {
                type = 2;
                mDataBinding.tvAddFamily.setSelected(true);
            } else {
                type = 3;
                mDataBinding.tvAddOther.setSelected(true);
            }
        } else {
            // Every other view, the confirm button included, goes to the base class handler.
            super.onClick(v);
        }
    }

    private void initControl() {
        mDataBinding.tvAddCompany.setSelected(false);
        mDataBinding.tvAddFamily.setSelected(false);
        mDataBinding.tvAddOther.setSelected(false);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivAddConfirm) {
            // Zero means no error. The name is checked first, so when both fields are empty only
            // the name hint is shown.
            int strId = 0;
            if (TextUtils.isEmpty(mDataBinding.etAddName.getText().toString())) {
                strId = R.string.et_wifi_name_tips;
            } else if (TextUtils.isEmpty(mDataBinding.etAddPassword.getText().toString())) {
                strId = R.string.et_wifi_password_name;
            }

            if (strId != 0) {
                ToastUtils.showShort(strId);
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("addType", type);
            intent.putExtra("wifiName", mDataBinding.etAddName.getText().toString());
            intent.putExtra("wifiPassword", mDataBinding.etAddPassword.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public class WifiInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This only changes the button's selected look. The button stays clickable, and
            // onClickCallback repeats the emptiness check.
            mDataBinding.ivAddConfirm.setSelected(mDataBinding.etAddName.length() > 0 && mDataBinding.etAddPassword.length() > 0);
        }
    }
}

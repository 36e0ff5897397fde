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

    private int type;

    @Override
    public int onCreate() {
        return R.layout.activity_add;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
        mDataBinding.g.setOnClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        WifiInputWatcher wifiInputWatcher = new WifiInputWatcher();
        mDataBinding.b.addTextChangedListener(wifiInputWatcher);
        mDataBinding.c.addTextChangedListener(wifiInputWatcher);
    }

    @Override
    public void initData() {
        mDataBinding.f.performClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAddBack) {
            finish();
        } else if (id == R.id.tvAddCompany || id == R.id.tvAddFamily || id == R.id.tvAddOther) {
            initControl();
            if (id == R.id.tvAddCompany) {
                type = 1;
                mDataBinding.f.setSelected(true);
            } else if (id == R.id.tvAddFamily) {
                type = 2;
                mDataBinding.g.setSelected(true);
            } else {
                type = 3;
                mDataBinding.h.setSelected(true);
            }
        } else {
            super.onClick(v);
        }
    }

    private void initControl() {
        mDataBinding.f.setSelected(false);
        mDataBinding.g.setSelected(false);
        mDataBinding.h.setSelected(false);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivAddConfirm) {
            int strId = 0;
            if (TextUtils.isEmpty(mDataBinding.b.getText().toString())) {
                strId = R.string.et_wifi_name_tips;
            } else if (TextUtils.isEmpty(mDataBinding.c.getText().toString())) {
                strId = R.string.et_wifi_password_name;
            }

            if (strId != 0) {
                ToastUtils.showShort(strId);
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("addType", type);
            intent.putExtra("wifiName", mDataBinding.b.getText().toString());
            intent.putExtra("wifiPassword", mDataBinding.c.getText().toString());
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
            mDataBinding.e.setSelected(mDataBinding.b.length() > 0 && mDataBinding.c.length() > 0);
        }
    }
}

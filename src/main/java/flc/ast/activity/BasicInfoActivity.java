/*
 * Shows a menu screen whose back button closes it and whose three entries open the phone info,
 * phone memory and CPU screens.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityBasicInfoBinding;

import hytg.rkal.ayer.R;

public class BasicInfoActivity extends BaseAc<ActivityBasicInfoBinding> {
    /**
     * Supplies the layout resource for this screen through the base class's onCreate hook.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_basic_info;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // 点击事件
        mDataBinding.backImage.setOnClickListener(this);
        // All four views share this activity as their listener, so their clicks arrive in onClick
        // below.
        mDataBinding.phoneText.setOnClickListener(this);
        mDataBinding.cpuText.setOnClickListener(this);
        mDataBinding.phoneMemoryText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // Only the back id is handled here; every other id goes to the base class's onClick.
        switch (view.getId()) {
            case R.id.ivBasicInfoBack:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Each entry id opens one target activity; unmatched ids do nothing.
        switch (view.getId()) {
            case R.id.tvBasicInfoPhone://手机信息
                startActivity(EssentialInfoActivity.class);
                break;
            case R.id.tvBasicInfoPhoneMemory://手机内存
                startActivity(PhoneMemoryActivity.class);
                break;
            case R.id.tvBasicInfoCpu://CPU信息
                startActivity(CpuActivity.class);
                break;
            default:
                break;
        }
    }
}

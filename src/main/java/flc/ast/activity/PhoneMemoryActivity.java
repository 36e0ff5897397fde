/*
 * Shows RAM and storage figures once, when the screen is built. Total and available RAM come from
 * the memory info returned by StorageUtil.getRAMInfo. Total and available storage come from the
 * StatFs returned by StorageUtil.getExternalMemory. The only action is the back button.
 */
package flc.ast.activity;

import android.app.ActivityManager;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhoneMemoryBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.device.StorageUtil;

public class PhoneMemoryActivity extends BaseAc<ActivityPhoneMemoryBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_phone_memory;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        mDataBinding.ivPhoneMemoryBack.setOnClickListener(this);

        ActivityManager.MemoryInfo res = StorageUtil.getRAMInfo(mContext);

        // Formatter.formatFileSize turns the raw byte counts into short, locale-formatted size
        // strings.
        mDataBinding.tvPhoneMemoryRamTotal.setText(Formatter.formatFileSize(mContext, res.totalMem));
        mDataBinding.tvPhoneMemoryRamAvailable.setText(Formatter.formatFileSize(mContext, res.availMem));

        // One StatFs feeds both storage lines, so the total and available figures describe the
        // same volume.
        StatFs statF = StorageUtil.getExternalMemory();
        String totalStr = StorageUtil.getTotalMemorySize(mContext, statF);
        mDataBinding.tvPhoneMemoryStorageTotal.setText(totalStr);
        String availStr = StorageUtil.getAvailableMemorySize(mContext, statF);
        mDataBinding.tvPhoneMemoryStorageAvailable.setText(availStr);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPhoneMemoryBack) {
            finish();
        }
    }
}

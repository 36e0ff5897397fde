/*
 * Screen-cast device picker: on entry it either lists the device the shared cast manager is
 * already connected to or starts a device search with a spinning icon. Callbacks put on the
 * manager's single listener field then refresh the list and status UI when a search ends or a
 * connection is made or lost. Tapping a row records its position and device and asks the helper to
 * connect, while tapping the status text starts a new search. onDestroy clears the listener so the
 * shared manager stops calling into this screen.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import castscreen.CastScreenManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import flc.ast.BaseAc;
import flc.ast.adapter.CastScreenAdapter;
import flc.ast.databinding.ActivityCastScreenBinding;

import hytg.rkal.ayer.R;

import java.util.ArrayList;

public class CastScreenActivity extends BaseAc<ActivityCastScreenBinding> {

    /**
     * Rows come from the manager's search-result map, or from a one-item list when a device is
     * already connected.
     */
    public CastScreenAdapter mCastScreenAdapter;
    private CastScreenManager mCastScreenManager;//投屏功能
    public ObjectAnimator waiRotaAnimator; //旋转动画对象
    /**
     * Device last tapped, or the already-connected device from initData; the connect and
     * disconnect callbacks flip its connect flag.
     */
    private LelinkServiceInfo mSelServiceInfo;//获取当前设备信息
    /**
     * Position of the last tapped row, so onConnect can redraw just that row.
     */
    public int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_cast_screen;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // 投屏功能
        mCastScreenManager = CastScreenManager.getInstance();
        // 投屏回调
        mCastScreenManager.listener = new CastScreenManager.CastScreenListener() {
            @Override
            public void onConnect() {
                // The flag is set before the list is reloaded so the refreshed row shows the
                // connected state.
                mSelServiceInfo.setConnect(true);
                mCastScreenAdapter.setList(mCastScreenManager.mSearchResultMap.values());
                mCastScreenAdapter.notifyItemChanged(tmpPos);
                // Closes the "connecting" dialog opened in onItemClickCallback.
                dismissDialog();
                // 停止光环旋转动画
                if (waiRotaAnimator != null && waiRotaAnimator.isRunning()) {
                    waiRotaAnimator.end();
                }
                getStartEvent1(mDataBinding.container);
                mDataBinding.noDataText.setVisibility(View.GONE);
                mDataBinding.tipsText.setVisibility(View.GONE);
                mDataBinding.statusText.setText(R.string.rescan_name);
                ToastUtils.showShort(R.string.conntct_success);
            }

            @Override
            public void onDisConnect() {
                // Clearing the flag first lets the reloaded list show the device as disconnected.
                mSelServiceInfo.setConnect(false);
                // 刷新 Adapter
                mCastScreenAdapter.setList(mCastScreenManager.mSearchResultMap.values());

                // 停止光环旋转动画
                if (waiRotaAnimator != null && waiRotaAnimator.isRunning()) {
                    waiRotaAnimator.end();
                }
                // 根据当前状态更新 UI
                if (mCastScreenManager.mSearchResultMap != null && !mCastScreenManager.mSearchResultMap.isEmpty()) {
                    // 存在设备，恢复到扫描结束的 UI
                    mDataBinding.noDataText.setVisibility(View.GONE);
                    mDataBinding.tipsText.setVisibility(View.GONE);
                    mDataBinding.statusText.setText(R.string.rescan_name);
                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // 不存在设备，恢复到初始 UI
                    mDataBinding.noDataText.setVisibility(View.GONE);
                    mDataBinding.tipsText.setVisibility(View.GONE);
                    mDataBinding.statusText.setText(R.string.rescan_name);
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                }
                ToastUtils.showShort("断开了连接");
            }

            @Override
            public void onBrowse() {
                // 扫描结束：列出找到的设备
                mCastScreenAdapter.setList(mCastScreenManager.mSearchResultMap.values());
                // Stops the search spinner only if it is still running; end() leaves the icon at
                // its final angle.
                if (waiRotaAnimator != null && waiRotaAnimator.isRunning()) {
                    waiRotaAnimator.end();
                }
                // With no devices found the no-data text shows and the list hides; with one or
                // more it is the reverse.
                mDataBinding.noDataText.setVisibility(mCastScreenManager.mSearchResultMap.isEmpty() ? View.VISIBLE : View.GONE);
                mDataBinding.tipsText.setVisibility(View.GONE);
                mDataBinding.statusText.setText(R.string.rescan_name);
                mDataBinding.recyclerView.setVisibility(mCastScreenManager.mSearchResultMap.isEmpty() ? View.GONE : View.VISIBLE);
            }
        };

        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.statusText.setOnClickListener(this);

        // 设置 LinearLayoutManager
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCastScreenAdapter = new CastScreenAdapter();
        mDataBinding.recyclerView.setAdapter(mCastScreenAdapter);
        mCastScreenAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Relies on initView having already set mCastScreenManager and mCastScreenAdapter.
        if (mCastScreenManager.isConnected()) {
            // 有已连接设备，直接显示已连接状态
            mDataBinding.noDataText.setVisibility(View.GONE);
            mDataBinding.tipsText.setVisibility(View.GONE);
            mDataBinding.statusText.setText(R.string.rescan_name);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            // 刷新 Adapter 显示已连接设备
            ArrayList<LelinkServiceInfo> connectedList = new ArrayList<>();
            // The connected device also becomes the selection, so a later disconnect callback can
            // clear its flag.
            connectedList.add(mSelServiceInfo = mCastScreenManager.serviceInfo);
            mCastScreenAdapter.setList(connectedList);
        } else {
            // 没有已连接设备，进入扫描状态
            mDataBinding.statusText.setText(R.string.scanning_name);
            // INVISIBLE rather than GONE keeps the no-data text's space in the layout while
            // searching.
            mDataBinding.noDataText.setVisibility(View.INVISIBLE);
            mDataBinding.tipsText.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
            rotation();
            mCastScreenManager.lelinkHelper.startBrowse();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCastScreenBack:
                finish();
                break;
            // Same steps as the search branch of initData: spinner on, list hidden, browse
            // restarted.
            case R.id.tvCastScreenStatus:
                // 重新扫描设备
                mDataBinding.statusText.setText(R.string.scanning_name);
                mDataBinding.noDataText.setVisibility(View.INVISIBLE);
                mDataBinding.tipsText.setVisibility(View.VISIBLE);
                mDataBinding.recyclerView.setVisibility(View.GONE);
                rotation();
                mCastScreenManager.lelinkHelper.startBrowse();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The dialog stays up until onConnect dismisses it.
        showDialog("连接中...");
        tmpPos = position;
        mSelServiceInfo = mCastScreenAdapter.getItem(position);
        mCastScreenManager.lelinkHelper.connect(mSelServiceInfo);
    }

    /**
     * Cancels any earlier animator before building a new one, so repeated rescans do not leave
     * several infinite animators turning the same image; the new one turns 0 to 360 degrees every
     * 1000 ms at constant speed, forever.
     */
    private void rotation() {
        // 停止上一次扫描的动画
        if (waiRotaAnimator != null) {
            waiRotaAnimator.cancel();
        }
        // 创建旋转动画
        waiRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.castImage, "rotation", 0, 360);
        // 动画重复次数，-1表示无限重复
        waiRotaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // 匀速旋转
        waiRotaAnimator.setInterpolator(new LinearInterpolator());
        // 动画持续时间，单位为毫秒
        waiRotaAnimator.setDuration(1000);
        // 开始动画
        waiRotaAnimator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 离开时不再接收投屏回调，停止动画
        mCastScreenManager.listener = null;
        if (waiRotaAnimator != null) {
            waiRotaAnimator.cancel();
        }
    }

}

/*
 * Lets the user type an image URL and cast it to a connected receiver. The cast click first checks
 * the field is not empty. If a device is connected, it sends the URL through the shared cast
 * manager, shows a loading dialog, and after a fixed two seconds shows a success toast and closes
 * the dialog. If no device is connected, a tip dialog offers to open the connection screen.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityNetworkPicBinding;
import flc.ast.dialog.LinkTipsDialog;

import hytg.rkal.ayer.R;

import castscreen.CastScreenManager;

public class NetworkPicActivity extends BaseAc<ActivityNetworkPicBinding> {

    private CastScreenManager mCastScreenManager;

    @Override
    public int onCreate() {
        return R.layout.activity_network_pic;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        // Shared manager instance; its connection state and helper are used on every cast click.
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.ivNetworkPicBack.setOnClickListener(this);
        mDataBinding.ivNetworkPicCastScreen.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivNetworkPicBack) {
            finish();
        } else {
            // Clicks other than back, including the cast button, go to the base class.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivNetworkPicCastScreen) {
            // isEmpty only rejects zero-length text, so a URL of spaces still goes through.
            if (TextUtils.isEmpty(mDataBinding.etNetworkPic.getText().toString())) {
                ToastUtils.showShort(R.string.et_network_pic_tips);
                return;
            }

            if (mCastScreenManager.isConnected()) {
                showDialog(getString(R.string.cast_screen_loading));
                LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                // 103: image media type
                lelinkPlayerInfo.setType(103);
        	    lelinkPlayerInfo.setUrl(mDataBinding.etNetworkPic.getText().toString());
                mCastScreenManager.lelinkHelper.startPlayMedia(lelinkPlayerInfo);
                // The dismissal is timed, not driven by any playback callback; the handler posts
                // to the current (UI) thread's looper.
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
                        // Confirming opens the connection screen; this screen stays on the back
                        // stack.
                        startActivity(CastScreenActivity.class);
                    }
                });
                linkTipsDialog.show();
            }
        }
    }
}

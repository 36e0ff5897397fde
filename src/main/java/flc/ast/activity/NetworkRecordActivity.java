/*
 * Shows the saved network records kept in the static networkRecordList and lets the user wipe
 * them. initView wires the back and delete buttons and attaches an empty adapter. initData then
 * shows either the no-data panel or the list, handing the list to the adapter. Deleting clears
 * that same static list after a short loading dialog, saves the empty list through SPUtil and
 * switches the screen to its no-data state.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.NetworkRecordAdapter;
import flc.ast.databinding.ActivityNetworkRecordBinding;

import hytg.rkal.ayer.R;

import java.util.List;

import stark.common.basic.utils.SPUtil;

import bean.NetworkRecordBean;

public class NetworkRecordActivity extends BaseAc<ActivityNetworkRecordBinding> {

    /**
     * Shared with code outside this class; it must be non-null before initData runs, because its
     * size is read without a null check.
     */
    public static List<NetworkRecordBean> networkRecordList;

    private NetworkRecordAdapter mNetworkRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_network_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        mDataBinding.ivNetworkRecordBack.setOnClickListener(this);
        mDataBinding.ivNetworkRecordDelete.setOnClickListener(this);
        mDataBinding.rvNetworkRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        mNetworkRecordAdapter = new NetworkRecordAdapter();
        mDataBinding.rvNetworkRecordList.setAdapter(mNetworkRecordAdapter);
    }

    @Override
    public void initData() {
        // When the list is empty, only the no-data panel is shown and the adapter is given no
        // data.
        if (networkRecordList.size() == 0) {
            mDataBinding.llNetworkRecordNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvNetworkRecordList.setVisibility(View.GONE);
        } else {
            mDataBinding.llNetworkRecordNoData.setVisibility(View.GONE);
            mDataBinding.rvNetworkRecordList.setVisibility(View.VISIBLE);
            mNetworkRecordAdapter.setList(networkRecordList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNetworkRecordBack:
                finish();
                break;
            case R.id.ivNetworkRecordDelete:
                // With nothing to delete, a toast is shown and no dialog or delay starts.
                if (networkRecordList.size() == 0) {
                    ToastUtils.showShort(R.string.no_network_record_tips);
                    return;
                }

                showDialog(getString(R.string.clean_loading));
                // After 2000 ms the list is cleared in place, so anything holding this same list
                // object sees it empty. The empty list is then saved, the no-data panel shown and
                // the loading dialog dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        networkRecordList.clear();
                        SPUtil.putObject(mContext, networkRecordList, new TypeToken<List<NetworkRecordBean>>() {
                        }.getType());

                        mDataBinding.llNetworkRecordNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvNetworkRecordList.setVisibility(View.GONE);
                        dismissDialog();
                    }
                }, 2000);
                break;
        }
    }
}

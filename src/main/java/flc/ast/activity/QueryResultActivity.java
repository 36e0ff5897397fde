/*
 * Shows the result of an IP-address or phone-number location lookup for a value passed in through
 * static fields. Callers set queryResultContent and queryResultType before starting the screen.
 * initData shows a loading dialog, echoes the query into the name text, and calls the matching
 * toolkit API. The API's callback either fills the content text or toasts the error message, and
 * then dismisses the dialog.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityQueryResultBinding;

import hytg.rkal.ayer.R;

import callback.ResultCallback;

import stark.common.apis.ApiManager;
import stark.common.apis.base.IpAddrBean;
import stark.common.apis.base.PhoneAddrBean;

public class QueryResultActivity extends BaseAc<ActivityQueryResultBinding> {

    /**
     * The IP address or phone number being looked up, shown as-is in the name text.
     */
    public static String queryResultContent;

    /**
     * 1 selects the IP lookup and 2 the phone-number lookup.
     */
    public static int queryResultType;

    @Override
    public int onCreate() {
        return R.layout.activity_query_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mDataBinding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivQueryResultBack) {
            finish();
        }
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.query_result_loading));
        mDataBinding.nameText.setText(queryResultContent);
        switch (queryResultType) {
            case 1:
                mDataBinding.titleText.setText(R.string.ip_query_result_target);
                ApiManager.toolKitApi().getIpAddress(this, queryResultContent, new ResultCallback<IpAddrBean>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable IpAddrBean data) {
                        if (success) {
                            // data is read only when success is true, and it is formatted as
                            // Country-Province-City(Isp).
                            mDataBinding.contentText.setText(data.Country + "-" + data.Province + "-" + data.City + "(" + data.Isp + ")");
                        } else {
                            ToastUtils.showShort(msg);
                        }
                        // Dismissed in both branches, so the loading dialog closes whether the
                        // lookup worked or not.
                        dismissDialog();
                    }
                });
                break;
            case 2:
                mDataBinding.titleText.setText(R.string.attribution_query_result_target);
                ApiManager.toolKitApi().getPhoneAddress(this, queryResultContent, new ResultCallback<PhoneAddrBean>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable PhoneAddrBean data) {
                        if (success) {
                            // Joined as province-city-company, with the carrier name last.
                            mDataBinding.contentText.setText(data.province + "-" + data.city + "-" + data.company);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                        dismissDialog();
                    }
                });
                break;
        }
    }
}

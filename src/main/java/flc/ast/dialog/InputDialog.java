/*
 * Shows a password dialog. Confirm accepts the entry only if it is non-empty and contains no CJK
 * ideographs, and then starts a Wi-Fi connection. The dialog closes first. The connection runs
 * only if a listener was set, and that listener must be a WifiLinkFragment.WifiLinkListener: it
 * supplies the fragment for the loading dialog and context, and the adapter position of the chosen
 * network. A WifiConnector is then set up with the SSID, password and timeout, and old receivers
 * are released. Wi-Fi is switched on if it is off, with failure going to the connector's error
 * handler.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogInputBinding;
import flc.ast.fragment.WifiConnectCallback;
import flc.ast.fragment.WifiLinkFragment;

import hytg.rkal.ayer.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wifi.ReceiverHelper;
import wifi.WifiConnector;

import wificonnect.NetworkReceiver;
import wificonnect.WifiError;

import wifiscan.WifiScanReceiver;

import wifistate.WifiStateReceiver;

import stark.common.basic.base.BaseSmartDialog;

public class InputDialog extends BaseSmartDialog<DialogInputBinding> implements View.OnClickListener {

    /**
     * Declares no methods. onClick casts any listener it gets to
     * WifiLinkFragment.WifiLinkListener, so another implementation fails with ClassCastException
     * on confirm.
     */
    public interface InputListener {
    }

    private InputListener listener;

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void initView(View view) {
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvInputCancel:
                dismiss();
                break;
            case R.id.tvInputConfirm:
                // Empty input shows a toast, and return keeps the dialog open for another try.
                if (TextUtils.isEmpty(mDataBinding.inputEdit.getText().toString())) {
                    ToastUtils.showShort(R.string.input_password_tips);
                    return;
                }
                // Input holding any CJK ideograph is rejected the same way, before dismissal.
                if (isHasChinese(mDataBinding.inputEdit.getText().toString())) {
                    ToastUtils.showShort(R.string.no_chinese_tips);
                    return;
                }
                // The dialog closes whether or not a listener is set; without one, confirm does
                // nothing more.
                dismiss();
                if (listener != null) {
                    // Connect to the selected network with the entered password
                    String password = mDataBinding.inputEdit.getText().toString();
                    WifiLinkFragment.WifiLinkListener linkListener = (WifiLinkFragment.WifiLinkListener) listener;
                    WifiLinkFragment fragment = linkListener.fragment;
                    // The loading dialog stays up until WifiConnectCallback, built from
                    // linkListener, handles the outcome.
                    fragment.showDialog(fragment.getString(R.string.link_loading));
                    Context context = fragment.mContext;
                    WifiConnector connector = new WifiConnector(context);
                    // The SSID is read from the adapter item at the position stored in
                    // linkListener.
                    connector.ssid = fragment.mWifiAdapter.getItem(linkListener.position).SSID;
                    connector.password = password;
                    // Allows the attempt 40 seconds.
                    connector.timeoutMillis = 40000L;
                    connector.connectionListener = new WifiConnectCallback(linkListener);
                    // Unregister receivers left over from an earlier attempt; unregistered ones throw
                    WifiStateReceiver stateReceiver = connector.wifiStateReceiver;
                    if (stateReceiver != null) {
                        try {
                            context.unregisterReceiver(stateReceiver);
                        } catch (IllegalArgumentException ignored) {}
                    }
                    WifiScanReceiver scanReceiver = connector.wifiScanReceiver;
                    if (scanReceiver != null) {
                        try {
                            connector.context.unregisterReceiver(scanReceiver);
                        } catch (IllegalArgumentException ignored) {}
                    }
                    NetworkReceiver networkReceiver = connector.networkReceiver;
                    if (networkReceiver != null) {
                        try {
                            connector.context.unregisterReceiver(networkReceiver);
                        } catch (IllegalArgumentException ignored) {}
                    }
                    // resultListener is cleared, so connectionListener is the listener left on
                    // this connector.
                    connector.resultListener = null;
                    // When Wi-Fi is already on, the enabled callback runs at once, and break
                    // leaves the switch without trying to enable it.
                    if (connector.wifiManager.isWifiEnabled()) {
                        connector.wifiEnabledCallback.onWifiEnabled();
                        break;
                    }
                    // Otherwise Wi-Fi is switched on, and wifiStateReceiver is registered for
                    // WIFI_STATE_CHANGED_ACTION so the next step waits for the state broadcast.
                    if (connector.wifiManager.setWifiEnabled(true)) {
                        ReceiverHelper.registerReceiver(connector.context, connector.wifiStateReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
                        break;
                    }
                    // If the enable request is refused, the error handler receives
                    // COULD_NOT_ENABLE_WIFI and the failure is logged.
                    connector.errorHandler.onError(WifiError.COULD_NOT_ENABLE_WIFI);
                    WifiConnector.log("COULDN'T ENABLE WIFI");
                }
                break;
        }
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    private boolean isHasChinese(String chineseStr) {
        // The pattern covers U+4E00 to U+9FA5 and is compiled on each call. find() succeeds on the
        // first match anywhere, so one such character is enough to return true.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(chineseStr);
        return matcher.find();
    }

}

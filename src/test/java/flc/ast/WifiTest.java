package flc.ast;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

import com.valtaza.landevscanner.lib.model.LanDevInfo;
import com.valtaza.landevscanner.lib.model.LanDevScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import flc.ast.activity.AddActivity;
import flc.ast.activity.EditActivity;
import flc.ast.activity.PasswordRecordActivity;
import flc.ast.activity.SafeActivity;
import flc.ast.activity.SignalActivity;
import flc.ast.activity.StopLinkWifiActivity;
import flc.ast.fragment.WifiLinkFragment;
import hytg.rkal.ayer.R;

/**
 * Every test starts from a fresh Application and WifiManager. State set through the shadows lasts
 * only for that test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WifiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @Before
    public void setUp() {
        Utils.init(app); // blankj keeps the Application of the test that ran first
        // Without these grants the SSID, scan results and connection info may not be readable by
        // the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Connects the device to ssid (RSSI -45, address 127.0.0.1) with these networks nearby. */
    private void connect(String ssid, ScanResult... nearby) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(-45);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address lowest octet first, so the bytes 7f 00 00 01 read as
        // 127.0.0.1.
        dhcp.ipAddress = 0x0100007f;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // Marks Wi-Fi as the active, connected network. Tests that set this to null afterwards see
        // a disconnected device.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        // Replaces the previous scan list. With no arguments the list is empty.
        shadowOf(wifi).setScanResults(Arrays.asList(nearby));
    }

    private static ScanResult network(String ssid, int level) {
        // The default network is WPA2-secured, so joining it asks for a key.
        return network(ssid, level, "[WPA2-PSK-CCMP][ESS]");
    }

    private static ScanResult network(String ssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.level = level;
        result.capabilities = capabilities;
        return result;
    }

    private WifiConfiguration configured(String ssid) {
        // Configured networks store the SSID in double quotes. get() throws if no network was
        // configured.
        return wifi.getConfiguredNetworks().stream().filter(config -> config.SSID.equals("\"" + ssid + "\"")).findFirst().get();
    }

    private static WifiLinkFragment wifiPage(HomeActivity home) {
        home.mDataBinding.tvHomeTab2.performClick();
        // Idling lets the fragment transaction started by the tab click commit before the fragment
        // is looked up.
        ShadowLooper.idleMainLooper();
        return (WifiLinkFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof WifiLinkFragment).findFirst().get();
    }

    private static View view(WifiLinkFragment page, int id) {
        return page.requireView().findViewById(id);
    }

    /**
     * Reads only the attached rows. Children without the given view id are skipped.
     */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(id);
            if (row != null) rows.add(text(row));
        }
        return rows;
    }

    private static int statusIcon(RecyclerView list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.ivWifiStatus);
        // Compares icons by the resource id the drawable was made from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    private static Dialog tapNetwork(WifiLinkFragment page, String ssid) {
        RecyclerView list = (RecyclerView) view(page, R.id.rvWifiLinkList);
        // The ssid must be one of the displayed rows.
        list.getChildAt(rows(list, R.id.tvWifiName).indexOf(ssid)).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog input, String password) {
        ((EditText) input.findViewById(R.id.etInputPassword)).setText(password);
        input.findViewById(R.id.tvInputConfirm).performClick();
    }

    @Test
    public void pageShowsTheWifiStatus() {
        HomeActivity home = home();
        WifiLinkFragment page = wifiPage(home);
        assertText("未连接WiFi", view(page, R.id.tvWifiLinkStatus));
        assertText("WiFi未开启，请打开WiFi", view(page, R.id.tvWifiLinkStatusTips));
        for (int entry : new int[]{R.id.ivWifiLinkAdd, R.id.ivWifiLinkSafe, R.id.ivWifiLinkSignal}) {
            assertTrue(view(page, entry).getWidth() > 0 && view(page, entry).getHeight() > 0);
        }

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.mDataBinding.tvHomeTab1.performClick();
        wifiPage(home);
        // The same page instance is checked after the tab round trip, so the fragment must be
        // reused and refreshed, not replaced.
        assertText("WiFi已开启，请连接附近的网络", view(page, R.id.tvWifiLinkStatusTips));

        shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_DISABLED);
        home.mDataBinding.tvHomeTab1.performClick();
        wifiPage(home);
        assertText("WiFi未开启，请打开WiFi", view(page, R.id.tvWifiLinkStatusTips));
        assertEquals(View.VISIBLE, view(page, R.id.llWifiLinkNoConnect).getVisibility());
    }

    @Test
    public void connectedPageListsNearbyNetworksOncePerSsid() {
        // Office appears twice and one SSID is empty. The list must show Home and Office once
        // each, in no fixed order, hence the sort.
        connect("Home", network("Office", -80), network("Home", -40), network("Office", -60), network("", -30));
        WifiLinkFragment page = wifiPage(home());
        assertText("已连接WiFi", view(page, R.id.tvWifiLinkStatus));
        assertText("Home", view(page, R.id.tvWifiLinkName));
        RecyclerView list = (RecyclerView) view(page, R.id.rvWifiLinkList);
        List<String> rows = rows(list, R.id.tvWifiName);
        assertEquals(Arrays.asList("Home", "Office"), rows.stream().sorted().collect(Collectors.toList()));
        int home = rows.indexOf("Home");
        // With exactly two rows, 1 - home is the other row. Office keeps -60, the stronger of its
        // two scans.
        assertEquals(-60, page.mWifiAdapter.getItem(1 - home).level);
        assertEquals(R.drawable.aayljh, statusIcon(list, home));
        assertEquals(R.drawable.aalj, statusIcon(list, 1 - home));
        // Advances the simulated clock so the periodic traffic figure is written, shown with one
        // decimal digit.
        ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);
        assertTrue(text(view(page, R.id.tvWifiLinkWifiCount)).matches("[0-9]+\\.[0-9]"));
        assertText("KB", view(page, R.id.tvWifiLinkWifiUnit));
    }

    @Test
    public void joiningAnOpenNetworkConnectsWithoutAKeyAndNamesIt() {
        // Office advertises only [ESS], so it is an open network.
        connect("Home", network("Home", -40), network("Office", -60, "[ESS]"));
        WifiLinkFragment page = wifiPage(home());
        Dialog input = tapNetwork(page, "Office");
        // The password typed here must be ignored, since the configuration gets no pre-shared key.
        confirm(input, "12345678");
        assertFalse(input.isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ShadowLooper.idleMainLooper();
        // The state broadcast stands for the device joining the network. Idling first lets the
        // connect request run.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("连接成功", toast());
        assertFalse(loading.isShowing());
        assertEquals("Office", NetworkUtils.getSSID());
        assertText("Office", view(page, R.id.tvWifiLinkName));
        assertTrue(configured("Office").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertNull(configured("Office").preSharedKey);
    }

    @Test
    public void joinRefusesBadPasswordsAndReportsATimeout() {
        connect("Home", network("Home", -40), network("Office", -60, "[WEP][ESS]"));
        WifiLinkFragment page = wifiPage(home());
        Dialog input = tapNetwork(page, "Office");
        confirm(input, "");
        assertEquals("请输入密码", toast());
        // Both rejections keep the dialog open.
        confirm(input, "密码123");
        assertEquals("密码不能包含中文", toast());
        assertTrue(input.isShowing());
        confirm(input, "12345678");
        // No state broadcast is sent, so only the timeout can end the wait. Advancing 41 simulated
        // seconds must cover it.
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        assertEquals("连接失败", toast());
        // The WEP key is stored quoted in slot 0.
        assertEquals("\"12345678\"", configured("Office").wepKeys[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signalGradesTheConnection() {
        connect("Home");
        HomeActivity home = home();
        view(wifiPage(home), R.id.ivWifiLinkSignal).performClick();
        SignalActivity signal = next(home);
        assertEquals(View.VISIBLE, signal.mDataBinding.tvSignalTesting.getVisibility());
        // The grade appears only after the simulated test delay; RSSI -45 from connect gives the
        // top grade.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertText("Home", signal.mDataBinding.tvSignalName);
        assertText("信号极强", signal.mDataBinding.tvSignalResult);
        assertEquals(View.GONE, signal.mDataBinding.tvSignalTesting.getVisibility());
        // Each pair is an RSSI and the grade the app must show for it.
        String[][] grades = {{"-60", "信号强"}, {"-75", "信号较弱"}, {"-90", "信号弱"}, {"-50", "信号强"}, {"-100", "信号弱"}};
        for (String[] grade : grades) {
            shadowOf(wifi.getConnectionInfo()).setRssi(Integer.parseInt(grade[0]));
            signal.mDataBinding.ivSignalImage.performClick();
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertText(grade[1], signal.mDataBinding.tvSignalResult);
        }
        // Without an active network the app reports no connection whatever RSSI is set.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signal.mDataBinding.ivSignalImage.performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertText("无WiFi连接", signal.mDataBinding.tvSignalResult);
    }

    /**
     * Scanning runs on real threads, so this sleeps in real time. It polls up to 200 x 50 ms = 10
     * s, idling the main looper so posted callbacks run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void safetyCheckListsTheLanDevices() throws InterruptedException {
        HomeActivity home = home();
        WifiLinkFragment page = wifiPage(home);
        // The page is opened before connect, so the first check runs without Wi-Fi.
        view(page, R.id.ivWifiLinkSafe).performClick();
        SafeActivity safe = next(home);
        assertText("请先连接WiFi", safe.mDataBinding.tvSafeStatus);

        connect("Home");
        view(page, R.id.ivWifiLinkSafe).performClick();
        safe = next(home);
        assertText("正在扫描局域网设备…", safe.mDataBinding.tvSafeStatus);
        SafeActivity scanning = safe;
        waitFor(() -> shadowOf(scanning).peekNextStartedActivity() != null);
        StopLinkWifiActivity found = next(safe);
        // On finding devices the safety screen opens the result and finishes itself.
        assertTrue(safe.isFinishing());
        assertText("Home", found.mDataBinding.tvStopLinkWifiSsid);
        assertText("发现 3 台设备", found.mDataBinding.tvStopLinkWifiCount);
        List<String> ips = Arrays.asList("127.0.0.2", "127.0.0.3", "127.0.0.4");
        // The discovery order is not fixed, so both columns are sorted before comparing.
        assertEquals(ips, sorted(rows(found.mDataBinding.rvStopLinkWifiList, R.id.tvStopLinkWifiIp)));
        assertEquals(ips, sorted(rows(found.mDataBinding.rvStopLinkWifiList, R.id.tvStopLinkWifiName)));

        // Leaving mid-scan: wait until the scanner's private isScanning flag clears, then check
        // that no result screen was started.
        view(page, R.id.ivWifiLinkSafe).performClick();
        SafeActivity left = next(home);
        left.mDataBinding.ivSafeBack.performClick();
        waitFor(() -> !ReflectionHelpers.<Boolean>getField(LanDevScanner.getInstance(), "isScanning"));
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    private static List<String> sorted(List<String> list) {
        return list.stream().sorted().collect(Collectors.toList());
    }

    @Test
    public void scanNamesTheVendorsFromTheMacTable() throws InterruptedException {
        connect("Home");
        // A TreeMap orders the entries by key, so toString gives a fixed order.
        Map<String, String> vendors = new TreeMap<>();
        boolean[] complete = {false};
        LanDevScanner.getInstance().startScan(new LanDevScanner.ScanListener() {
            @Override
            public void onComplete() {
                complete[0] = true;
            }

            @Override
            public void onDevFind(LanDevInfo info, int total) {
                vendors.put(info.ip + " " + info.mac, info.manufacture);
            }
        });
        waitFor(() -> complete[0]);
        // Vendors come from the MAC prefix; a prefix missing from the table yields 未知厂商.
        assertEquals("{127.0.0.2 b8:27:eb:12:34:56=Raspberry Pi Foundation, 127.0.0.3 00:1a:11:ab:cd:ef=Google, "
                + "127.0.0.4 02:42:ac:11:00:04=未知厂商}", vendors.toString());
    }

    private PasswordRecordActivity openBook() {
        HomeActivity home = home();
        view(wifiPage(home), R.id.ivWifiLinkAdd).performClick();
        return next(home);
    }

    /** Fills in the add (or edit) screen's result and hands it back to the book. */
    private static void returnResult(PasswordRecordActivity book, Activity form) {
        // Robolectric does not pass results back by itself. The form must finish first, then its
        // result is delivered to the book.
        assertTrue(form.isFinishing());
        shadowOf(book).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static void add(PasswordRecordActivity book, String name, String password) {
        book.mDataBinding.ivPasswordRecordAdd.performClick();
        AddActivity add = next(book);
        add.mDataBinding.etAddName.setText(name);
        add.mDataBinding.etAddPassword.setText(password);
        // Picks the 公司 type, which the book shows for the record.
        add.mDataBinding.tvAddCompany.performClick();
        add.mDataBinding.ivAddConfirm.performClick();
        returnResult(book, add);
    }

    private static View row(PasswordRecordActivity book, int position, int id) {
        return book.mDataBinding.rvPasswordRecordList.getChildAt(position).findViewById(id);
    }

    @Test
    public void passwordBookKeepsPasswords() {
        PasswordRecordActivity book = openBook();
        assertEquals(View.VISIBLE, book.mDataBinding.llPasswordRecordNoData.getVisibility());
        add(book, "Office", "pw123");
        assertEquals("保存成功", toast());
        // Idling lets the list refresh posted after the save.
        ShadowLooper.idleMainLooper();
        assertText("Office", row(book, 0, R.id.tvHistoryName));
        assertText("公司", row(book, 0, R.id.tvHistoryType));
        TextView password = (TextView) row(book, 0, R.id.tvHistoryPassword);
        assertText("pw123", password);
        // A password is shown in plain text until the eye button hides it.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        row(book, 0, R.id.ivHistorySee).performClick();
        ShadowLooper.idleMainLooper();
        password = (TextView) row(book, 0, R.id.tvHistoryPassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        row(book, 0, R.id.ivHistoryCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pw123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        // A fresh book still shows the record, so records outlive the activity.
        book = openBook();
        assertEquals(View.GONE, book.mDataBinding.llPasswordRecordNoData.getVisibility());
        assertText("Office", row(book, 0, R.id.tvHistoryName));
    }

    @Test
    public void addNeedsNameAndPassword() {
        PasswordRecordActivity book = openBook();
        book.mDataBinding.ivPasswordRecordAdd.performClick();
        AddActivity add = next(book);
        // The name is checked before the password, and neither failure closes the form.
        add.mDataBinding.ivAddConfirm.performClick();
        assertEquals("请输入WiFi名称", toast());
        add.mDataBinding.etAddName.setText("Office");
        add.mDataBinding.ivAddConfirm.performClick();
        assertEquals("请输入WiFi密码", toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editedAndDeletedRecordsStayThatWay() {
        PasswordRecordActivity book = openBook();
        add(book, "Office", "pw123");
        add(book, "Cafe", "coffee");
        ShadowLooper.idleMainLooper();
        // Row 0 is Office, so records are listed in the order they were added. Row 1, deleted
        // below, is Cafe.
        row(book, 0, R.id.ivHistoryEdit).performClick();
        EditActivity edit = next(book);
        assertText("Office", edit.mDataBinding.etEditName);
        assertTrue(edit.mDataBinding.tvEditCompany.isSelected());
        edit.mDataBinding.etEditPassword.setText("pw456");
        edit.mDataBinding.tvEditFamily.performClick();
        edit.mDataBinding.ivEditConfirm.performClick();
        returnResult(book, edit);
        assertEquals("修改成功", toast());

        row(book, 1, R.id.ivHistoryDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();

        book = openBook();
        assertEquals(1, book.mPasswordRecordAdapter.getData().size());
        assertText("pw456", row(book, 0, R.id.tvHistoryPassword));
        assertText("家庭", row(book, 0, R.id.tvHistoryType));
        row(book, 0, R.id.ivHistoryDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();
        // Deleting the last record swaps the list for the empty view without reopening the book.
        assertEquals(View.VISIBLE, book.mDataBinding.llPasswordRecordNoData.getVisibility());
        assertEquals(View.GONE, book.mDataBinding.rvPasswordRecordList.getVisibility());
    }
}

package flc.ast;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.text;
import static flc.ast.AppTestUtil.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bean.NetworkRecordBean;
import flc.ast.activity.NetworkRecordActivity;
import flc.ast.activity.NetworkResultActivity;
import flc.ast.fragment.NetworkTestFragment;
import hytg.rkal.ayer.R;
import stark.common.basic.utils.NetSpeedTestUtil;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class NetworkTestPageTest {
    /**
     * Gson needs a TypeToken to keep the element type of the stored record list.
     */
    private static final java.lang.reflect.Type RECORDS = new TypeToken<List<NetworkRecordBean>>() {
    }.getType();
    private HttpServer server;

    @Before
    public void setUp() {
        // blankj's NetworkUtils used below needs the application set first.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Only tests that start a server set this; stop(0) closes it without waiting.
        if (server != null) server.stop(0);
    }

    @Test
    public void labelNamesWifiAndItsSsid() {
        // Without location permission Android hides the SSID.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertText("Wi-Fi - HomeNet", page(home()).findViewById(R.id.tvNetworkTestWifi));
    }

    @Test
    public void labelPerMobileType() {
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        // Each check opens a new home so the label is read again: NR shows 5G, LTE 4G, and no
        // network 无网络.
        assertText("5G", page(home()).findViewById(R.id.tvNetworkTestWifi));
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertText("4G", page(home()).findViewById(R.id.tvNetworkTestWifi));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertText("无网络", page(home()).findViewById(R.id.tvNetworkTestWifi));
    }

    @Test
    public void speedTestShowsResultAndKeepsTheRecordAfterRestart() throws Exception {
        startServer();
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        HomeActivity home = home();
        View page = page(home);
        page.findViewById(R.id.ivNetworkTestConfirm).performClick();
        // The speed test runs in the background, and the results screen opens when it ends.
        NetworkResultActivity result = awaitNext(home);
        // The page keeps its own download figure, which must match the results screen.
        String download = text(page.findViewById(R.id.tvNetworkTestDownload));
        assertTrue(Double.parseDouble(download) > 0);
        assertTrue(Double.parseDouble(text(page.findViewById(R.id.tvNetworkTestUpload))) > 0);
        assertText(download, result.mDataBinding.tvNetworkResultDownload);
        assertText("4G", result.mDataBinding.tvNetworkResultWifi);
        assertTrue(text(result.mDataBinding.tvNetworkResultDelay).matches("延迟：[0-9.]+ms"));
        // Robolectric has no SIM, so the operator reads 无SIM卡.
        assertText("运营商：无SIM卡", result.mDataBinding.tvNetworkResultOperator);
        assertText("外网IP：" + NetworkUtils.getBroadcastIpAddress(), result.mDataBinding.tvNetworkResultExternalIp);
        assertText("设备：" + Build.DEVICE, result.mDataBinding.tvNetworkResultDevice);

        // A fresh home shows the record was saved, not just held by the first screen.
        HomeActivity restarted = home();
        page(restarted).findViewById(R.id.ivNetworkTestRecord).performClick();
        NetworkRecordActivity history = next(restarted);
        View row = history.mDataBinding.rvNetworkRecordList.getChildAt(0);
        assertText(download, row.findViewById(R.id.tvNetworkRecordDownload));
        assertText("类型：4G", row.findViewById(R.id.tvNetworkRecordType));
    }

    @Test
    public void speedTestRefusedWithoutNetworkAndStoppedByASecondTap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeActivity home = home();
        page(home).findViewById(R.id.ivNetworkTestConfirm).performClick();
        assertEquals("请先连接网络", toastText());

        startServer();
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        page(home).findViewById(R.id.ivNetworkTestConfirm).performClick();
        // The second tap stops the test the first one started.
        page(home).findViewById(R.id.ivNetworkTestConfirm).performClick();
        // Waits so that a test which had kept running would show up in the checks below.
        Thread.sleep(6000);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(SPUtil.getObject(home, RECORDS));
        // No ping thread may be left running after the stop.
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof NetworkTestFragment.PingThread));
    }

    @Test
    public void historyListsTheSavedRecordsAndDeleteAllEmptiesThem() {
        // Rows show in stored order, and units are stripped from delay and loss, so 7.8ms reads
        // 7.8 and 0.5% reads 0.5.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), Arrays.asList(
                new NetworkRecordBean("10.5", "2.1", "3.2ms", "1.5%", "WiFi", "2026.01.01 10:00"),
                new NetworkRecordBean("20.5", "4.1", "7.8ms", "0.5%", "4G", "2026.01.02 10:00")), RECORDS);
        HomeActivity home = home();
        page(home).findViewById(R.id.ivNetworkTestRecord).performClick();
        NetworkRecordActivity history = next(home);
        RecyclerView list = history.mDataBinding.rvNetworkRecordList;
        assertEquals(2, list.getChildCount());
        assertText("2026.01.01 10:00", list.getChildAt(0).findViewById(R.id.tvNetworkRecordTime));
        assertText("7.8", list.getChildAt(1).findViewById(R.id.tvNetworkRecordShake));
        assertText("0.5", list.getChildAt(1).findViewById(R.id.tvNetworkRecordPacketLoss));

        history.mDataBinding.ivNetworkRecordDelete.performClick();
        // The delete takes effect only after delayed main-thread work.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, history.mDataBinding.llNetworkRecordNoData.getVisibility());
        // Deleting all stores an empty list rather than removing the key.
        assertEquals(0, ((List<?>) SPUtil.getObject(history, RECORDS)).size());
        history.mDataBinding.ivNetworkRecordDelete.performClick();
        assertEquals("暂无测速记录", toastText());
    }

    /** Opens page 3 of the home and answers the network-test page's view. */
    private static View page(HomeActivity home) {
        // Several pages can sit in the container, so the network page is found by a view only it
        // has.
        home.mDataBinding.tvHomeTab3.performClick();
        ViewGroup container = home.mDataBinding.flHomeContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).findViewById(R.id.tvNetworkTestWifi) != null) return container.getChildAt(i);
        }
        throw new AssertionError("no network-test page");
    }

    private static void connect(int type, int subtype) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** A server on 127.0.0.1 for the speed test: 64 KB per download, uploads read and dropped. */
    private void startServer() throws IOException {
        // Port 0 lets the system pick a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Uploads are read fully before replying.
            exchange.getRequestBody().readAllBytes();
            byte[] body = new byte["GET".equals(exchange.getRequestMethod()) ? 64 * 1024 : 0];
            // A length of -1 means no response body, which is what non-GET requests get.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points NetSpeedTestUtil at this server through its URL property.
        System.setProperty(NetSpeedTestUtil.URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Runs the main looper while the speed test goes on, until a screen is started. */
    private static <T extends Activity> T awaitNext(Activity from) throws InterruptedException {
        // Up to 300 rounds of 50 ms, about 15 seconds.
        for (int i = 0; i < 300 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return next(from);
    }
}

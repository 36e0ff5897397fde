/*
 * Singleton that discovers hosts on the Wi-Fi subnet and reports them to a ScanListener on the
 * main thread. startScan launches realScan on a new thread, which sends empty datagrams to .2
 * through .254 on port 137, waits a second, then reads the neighbor table through "ip neighbor",
 * falling back to reachability probes when that yields nothing. Vendors come from a raw properties
 * table keyed by MAC prefix. DevCheckTask then runs on a five-thread pool with at most five tasks
 * submitted at once, and each completion schedules the next pending host under lockObj. When the
 * finished count reaches the device total, the pool is shut down and onComplete is posted.
 */
package com.valtaza.landevscanner.lib.model;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import hytg.rkal.ayer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.StkThreadUtil;

import vendor.VendorLookup;

@Keep
public class LanDevScanner {
  private static final String TAG = "LanDevScanner";
  
  private static final int THREAD_POOL_SIZE = 5;
  
  private static LanDevScanner sInstance;
  
  /**
   * When true, only hosts whose port-554 probe answered reach onDevFind.
   */
  boolean isScanCamera = false;
  
  private ExecutorService mExecutor;
  
  /**
   * Bound to the main looper, so both listener callbacks run on the main thread.
   */
  private Handler mHandler;
  
  private ScanListener mListener;
  
  /**
   * Guards mCompleteCount and the polling of the pending list across pool threads.
   */
  Object lockObj = new Object();
  
  int mCompleteCount = 0;
  
  /**
   * Set by startScan and cleared only inside the posted completion runnable, so a second startScan
   * before then is ignored.
   */
  private boolean isScanning = false;
  
  private LanDevScanner() {
    this.mHandler = new Handler(Looper.getMainLooper());
  }
  
  /**
   * A MAC needs at least five colon-separated parts; "aa:bb:cc:dd:ee:ff" yields six and passes.
   */
  private boolean checkMacValid(String mac) {
    if (TextUtils.isEmpty(mac))
      return false; 
    String[] parts = mac.split(":");
    return parts != null && parts.length >= 5;
  }
  
  private void createThreadPool() {
    if (this.mExecutor == null)
      this.mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE); 
  }
  
  private void getMacManufacture(List<LanDevInfo> devList) {
    if (devList == null || devList.size() == 0)
      return; 
    Iterator<LanDevInfo> iterator = devList.iterator();
    while (iterator.hasNext()) {
      String manufacture = null;
      LanDevInfo lanDevInfo = iterator.next();
      VendorLookup vendorLookup = VendorLookup.getInstance();
      String mac = lanDevInfo.mac;
      // At least eight characters keep substring(6, 8) in range; the table is loaded from
      // R.raw.manufacture only when the first such MAC finds it absent.
      if (!TextUtils.isEmpty(mac) && mac.length() >= 8) {
        if (vendorLookup.properties == null) {
          Properties properties = new Properties();
          InputStream inputStream = Utils.getApp().getResources().openRawResource(R.raw.manufacture);
          try {
            properties.load(inputStream);
            vendorLookup.properties = properties;
          } catch (IOException exception) {
            exception.printStackTrace();
          } finally {
            IOUtil.close(inputStream);
          } 
        } 
        // the vendor table is keyed by the first three MAC octets without separators
        manufacture = vendorLookup.properties.getProperty(mac.substring(0, 2) + mac.substring(3, 5) + mac.substring(6, 8));
      } 
      // No MAC, a short MAC or a missing entry all get the localized unknown-vendor string.
      if (TextUtils.isEmpty(manufacture))
        manufacture = Utils.getApp().getString(R.string.lds_unknown_factory); 
      lanDevInfo.manufacture = manufacture;
    } 
    // Once every device is tagged, the loaded table is dropped and VendorLookup.instance is
    // cleared.
    VendorLookup vendorLookup = VendorLookup.getInstance();
    if (vendorLookup.properties != null)
      vendorLookup.properties = null; 
    VendorLookup.instance = null;
  }
  
  public static synchronized LanDevScanner getInstance() {
    if (sInstance == null)
      sInstance = new LanDevScanner(); 
    return sInstance;
  }
  
  private LinkedList<LanDevInfo> getIpAndMac() {
    try {
      // Runs the "ip neighbor" shell command; an exec failure returns null, which realScan treats
      // like an empty result.
      InputStream inputStream = Runtime.getRuntime().exec("ip neighbor").getInputStream();
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
      LinkedList<LanDevInfo> devList = parseByIpNeighbor(bufferedReader);
      IOUtil.close(bufferedReader);
      return devList;
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  @Deprecated
  private LinkedList<LanDevInfo> parseByArp(@NonNull BufferedReader reader) {
    LinkedList<LanDevInfo> devList = new LinkedList<>();
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        if (!line.contains("00:00:00:00:00:00") && !line.contains("IP")) {
          String[] fields = line.split("\\s+");
          if (fields != null && fields.length >= 4) {
            LanDevInfo lanDevInfo = new LanDevInfo();
            lanDevInfo.ip = fields[0];
            lanDevInfo.mac = fields[3];
            devList.add(lanDevInfo);
          } 
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return devList;
  }
  
  private LinkedList<LanDevInfo> parseByIpNeighbor(@NonNull BufferedReader reader) {
    LinkedList<LanDevInfo> devList = new LinkedList<>();
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        String[] fields = line.split(" ");
        if (fields != null && fields.length >= 5) {
          LanDevInfo lanDevInfo = new LanDevInfo();
          lanDevInfo.ip = fields[0];
          lanDevInfo.mac = fields[4];
          if (checkMacValid(lanDevInfo.mac))
            devList.add(lanDevInfo); 
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return devList;
  }
  
  private void realScan() {
    WifiManager wifiManager = (WifiManager)Utils.getApp().getSystemService(Context.WIFI_SERVICE);
    String ip = "";
    if (wifiManager != null)
      ip = Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress); 
    if (TextUtils.isEmpty(ip)) {
      onScanComplete();
      return;
    } 
    ip = ip.substring(0, ip.lastIndexOf(".") + 1);
    DatagramPacket datagramPacket = new DatagramPacket(new byte[0], 0, 0);
    datagramPacket.setPort(137);
    DatagramSocket datagramSocket = null;
    try {
      // an empty datagram to every host of the subnet fills the neighbor table
      datagramSocket = new DatagramSocket();
      int i = 2;
      while (i < 255) {
        datagramPacket.setAddress(InetAddress.getByName(ip + i));
        datagramSocket.send(datagramPacket);
        // After the send to .124 the counter reaches 125 and a fresh socket takes over, so 123
        // packets go through the first socket and 130 through the second.
        if (++i == 125) {
          IOUtil.close(datagramSocket);
          datagramSocket = new DatagramSocket();
        } 
      } 
      IOUtil.close(datagramSocket);
      StkThreadUtil.sleep(1000L);
      LinkedList<LanDevInfo> devList = getIpAndMac();
      // Also taken when every neighbor line failed the MAC check.
      if (devList == null || devList.size() == 0)
        devList = tryOtherMethod(ip); 
      // Vendor lookup uses the neighbor-table MACs before any DevCheckTask runs; fallback entries
      // carry no MAC and get the unknown-vendor string.
      getMacManufacture(devList);
      startDevCheckTask(devList);
    } catch (Exception exception) {
      // Any failure here, vendor lookup included, closes the socket and posts completion.
      exception.printStackTrace();
      IOUtil.close(datagramSocket);
      onScanComplete();
    } 
  }
  
  private void startDevCheckTask(LinkedList<LanDevInfo> devList) {
    if (devList == null || devList.size() == 0) {
      onScanComplete();
      return;
    } 
    int total = devList.size();
    // Seeds at most five tasks; with 12 devices, five start and seven stay in devList for the
    // callbacks to poll.
    int taskCount = Math.min(total, THREAD_POOL_SIZE);
    // Holding lockObj while seeding keeps a fast-finishing callback from polling the list at the
    // same time.
    synchronized (this.lockObj) {
      for (int i = 0; i < taskCount; i++)
        executeDevCheckTask(devList.poll(), total, devList); 
    } 
  }
  
  private LinkedList<LanDevInfo> tryOtherMethod(String ipPrefix) {
    LinkedList<LanDevInfo> devList = new LinkedList<>();
    for (int i = 2; i < 255; i++) {
      String ip = ipPrefix + i;
      try {
        InetAddress inetAddress = InetAddress.getByName(ip);
        // Hosts are tried one by one with a 50 ms limit each, and the entries found carry only an
        // IP.
        if (inetAddress.isReachable(50)) {
          LanDevInfo lanDevInfo = new LanDevInfo();
          lanDevInfo.ip = ip;
          devList.add(lanDevInfo);
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
    } 
    return devList;
  }
  
  final void destroyThreadPool() {
    if (this.mExecutor != null) {
      // shutdown lets the tasks already submitted finish, and nulling the field makes the next
      // startScan build a new pool.
      this.mExecutor.shutdown();
      this.mExecutor = null;
    } 
  }
  
  final void executeDevCheckTask(LanDevInfo devInfo, final int total, final LinkedList<LanDevInfo> pending) {
    if (devInfo == null)
      return; 
    this.mExecutor.execute(new DevCheckTask(devInfo, this.isScanCamera, new DevCheckTask.CheckCallback() {
          @Override
          public void onCheckComplete(LanDevInfo checkedInfo, boolean isCamera) {
            // Every finished host counts toward total, even one filtered out as not a camera.
            if (!LanDevScanner.this.isScanCamera || isCamera)
              LanDevScanner.this.onScanDev(checkedInfo, total); 
            synchronized (LanDevScanner.this.lockObj) {
              LanDevScanner.this.mCompleteCount++;
              // With 12 devices, the first seven completions each start one pending host, later
              // polls return null, and the twelfth completion tears down the pool.
              if (LanDevScanner.this.mCompleteCount >= total) {
                LanDevScanner.this.destroyThreadPool();
                LanDevScanner.this.onScanComplete();
              } else {
                // keep the pool busy with the next pending device
                LanDevInfo lanDevInfo = pending.poll();
                if (lanDevInfo != null)
                  LanDevScanner.this.executeDevCheckTask(lanDevInfo, total, pending); 
              } 
            } 
          }
        }));
  }
  
  final void onScanComplete() {
    this.mHandler.post(new Runnable() {
          @Override
          public void run() {
            // isScanning clears only after the listener has run on the main thread.
            LanDevScanner.this.mListener.onComplete();
            LanDevScanner.this.isScanning = false;
          }
        });
  }
  
  final void onScanDev(final LanDevInfo devInfo, final int total) {
    this.mHandler.post(new Runnable() {
          @Override
          public void run() {
            LanDevScanner.this.mListener.onDevFind(devInfo, total);
          }
        });
  }
  
  public void startScan(@NonNull ScanListener listener) {
    startScan(false, listener);
  }
  
  public void startScan(boolean scanCamera, @NonNull ScanListener listener) {
    if (this.isScanning)
      return; 
    this.isScanning = true;
    // Reset before any task starts, because each completion compares this count against the device
    // total.
    this.mCompleteCount = 0;
    this.mListener = listener;
    this.isScanCamera = scanCamera;
    // The pool must exist before realScan reaches executeDevCheckTask, which submits to it
    // directly.
    createThreadPool();
    (new Thread(new Runnable() {
          @Override
          public void run() {
            LanDevScanner.this.realScan();
          }
        })).start();
  }
  
  public interface ScanListener {
    void onComplete();
    
    /**
     * total is the number of hosts found before camera filtering, so it can exceed the number of
     * onDevFind calls.
     */
    void onDevFind(LanDevInfo devInfo, int total);
  }
}

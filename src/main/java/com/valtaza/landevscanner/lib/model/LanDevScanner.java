package com.valtaza.landevscanner.lib.model;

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
import java.util.Objects;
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
  
  private static LanDevScanner sInsance;
  
  boolean isScanCamera = false;
  
  private ExecutorService mExecutor;
  
  private Handler mHandler;
  
  private ScanListener mListener;
  
  Object lockObj = new Object();
  
  int mCompleteCount = 0;
  
  private boolean isScanning = false;
  
  private LanDevScanner() {
    this.mHandler = new Handler(Looper.getMainLooper());
  }
  
  private boolean checkMacValid(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return false; 
    String[] arrayOfString = paramString.split(":");
    return arrayOfString != null && arrayOfString.length >= 5;
  }
  
  private void createThreadPool() {
    if (this.mExecutor == null)
      this.mExecutor = Executors.newFixedThreadPool(5); 
  }
  
  private void getMacManufacture(List<LanDevInfo> paramList) {
    if (paramList == null || paramList.size() == 0)
      return; 
    Iterator<LanDevInfo> iterator = paramList.iterator();
    while (iterator.hasNext()) {
      String str = null;
      LanDevInfo lanDevInfo = iterator.next();
      VendorLookup vendorLookup = VendorLookup.getInstance();
      String mac = lanDevInfo.mac;
      Objects.requireNonNull(vendorLookup);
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
        str = vendorLookup.properties.getProperty(mac.substring(0, 2) + mac.substring(3, 5) + mac.substring(6, 8));
      } 
      if (TextUtils.isEmpty(str))
        str = Utils.getApp().getString(R.string.lds_unknown_factory); 
      lanDevInfo.manufacture = str;
    } 
    VendorLookup vendorLookup = VendorLookup.getInstance();
    if (vendorLookup.properties != null)
      vendorLookup.properties = null; 
    VendorLookup.instance = null;
  }
  
  public static synchronized LanDevScanner getInstance() {
    if (sInsance == null)
      sInsance = new LanDevScanner(); 
    return sInsance;
  }
  
  private LinkedList<LanDevInfo> getIpAndMac() {
    try {
      InputStream inputStream = Runtime.getRuntime().exec("ip neighbor").getInputStream();
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
      LinkedList<LanDevInfo> linkedList = parseByIpNeighbor(bufferedReader);
      IOUtil.close(bufferedReader);
      return linkedList;
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  @Deprecated
  private LinkedList<LanDevInfo> parseByArp(@NonNull BufferedReader paramBufferedReader) {
    LinkedList<LanDevInfo> linkedList = new LinkedList();
    try {
      String str;
      while ((str = paramBufferedReader.readLine()) != null) {
        if (!str.contains("00:00:00:00:00:00") && !str.contains("IP")) {
          String[] arrayOfString = str.split("\\s+");
          if (arrayOfString != null && arrayOfString.length >= 4) {
            LanDevInfo lanDevInfo = new LanDevInfo();
            lanDevInfo.ip = arrayOfString[0];
            lanDevInfo.mac = arrayOfString[3];
            linkedList.add(lanDevInfo);
          } 
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return linkedList;
  }
  
  private LinkedList<LanDevInfo> parseByIpNeighbor(@NonNull BufferedReader paramBufferedReader) {
    LinkedList<LanDevInfo> linkedList = new LinkedList();
    try {
      String str;
      while ((str = paramBufferedReader.readLine()) != null) {
        String[] arrayOfString = str.split(" ");
        if (arrayOfString != null && arrayOfString.length >= 5) {
          LanDevInfo lanDevInfo = new LanDevInfo();
          lanDevInfo.ip = arrayOfString[0];
          lanDevInfo.mac = arrayOfString[4];
          if (checkMacValid(lanDevInfo.mac))
            linkedList.add(lanDevInfo); 
        } 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return linkedList;
  }
  
  private void realScan() {
    WifiManager wifiManager = (WifiManager)Utils.getApp().getSystemService("wifi");
    String str = "";
    if (wifiManager != null)
      str = Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress); 
    if (TextUtils.isEmpty(str)) {
      onScanComplete();
      return;
    } 
    str = str.substring(0, str.lastIndexOf(".") + 1);
    DatagramPacket datagramPacket = new DatagramPacket(new byte[0], 0, 0);
    datagramPacket.setPort(137);
    DatagramSocket datagramSocket = null;
    try {
      // an empty datagram to every host of the subnet fills the neighbor table
      datagramSocket = new DatagramSocket();
      int i = 2;
      while (i < 255) {
        datagramPacket.setAddress(InetAddress.getByName(str + i));
        datagramSocket.send(datagramPacket);
        if (++i == 125) {
          IOUtil.close(datagramSocket);
          datagramSocket = new DatagramSocket();
        } 
      } 
      IOUtil.close(datagramSocket);
      StkThreadUtil.sleep(1000L);
      LinkedList<LanDevInfo> linkedList = getIpAndMac();
      if (linkedList == null || linkedList.size() == 0)
        linkedList = tryOtherMethod(str); 
      getMacManufacture(linkedList);
      startDevCheckTask(linkedList);
    } catch (Exception exception) {
      exception.printStackTrace();
      IOUtil.close(datagramSocket);
      onScanComplete();
    } 
  }
  
  private void startDevCheckTask(LinkedList<LanDevInfo> paramLinkedList) {
    if (paramLinkedList == null || paramLinkedList.size() == 0) {
      onScanComplete();
      return;
    } 
    int i = paramLinkedList.size();
    int j = Math.min(i, 5);
    synchronized (this.lockObj) {
      for (byte b = 0; b < j; b++)
        executeDevCheckTask(paramLinkedList.poll(), i, paramLinkedList); 
    } 
  }
  
  private LinkedList<LanDevInfo> tryOtherMethod(String paramString) {
    LinkedList<LanDevInfo> linkedList = new LinkedList();
    for (int i = 2; i < 255; i++) {
      String str = paramString + i;
      try {
        InetAddress inetAddress = InetAddress.getByName(str);
        boolean bool = inetAddress.isReachable(50);
        if (bool) {
          LanDevInfo lanDevInfo = new LanDevInfo();
          lanDevInfo.ip = str;
          linkedList.add(lanDevInfo);
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
    } 
    return linkedList;
  }
  
  final void destroyThreadPool() {
    if (this.mExecutor != null) {
      this.mExecutor.shutdown();
      this.mExecutor = null;
    } 
  }
  
  final void executeDevCheckTask(LanDevInfo paramLanDevInfo, final int paramInt, final LinkedList<LanDevInfo> paramLinkedList) {
    if (paramLanDevInfo == null)
      return; 
    this.mExecutor.execute(new DevCheckTask(paramLanDevInfo, this.isScanCamera, new DevCheckTask.CheckCallback() {
          @Override
          public void onCheckComplete(LanDevInfo param1LanDevInfo, boolean param1Boolean) {
            if (!LanDevScanner.this.isScanCamera || param1Boolean)
              LanDevScanner.this.onScanDev(param1LanDevInfo, paramInt); 
            synchronized (LanDevScanner.this.lockObj) {
              LanDevScanner.this.mCompleteCount++;
              if (LanDevScanner.this.mCompleteCount >= paramInt) {
                LanDevScanner.this.destroyThreadPool();
                LanDevScanner.this.onScanComplete();
              } else {
                // keep the pool busy with the next pending device
                LanDevInfo lanDevInfo = paramLinkedList.poll();
                if (lanDevInfo != null)
                  LanDevScanner.this.executeDevCheckTask(lanDevInfo, paramInt, paramLinkedList); 
              } 
            } 
          }
        }));
  }
  
  final void onScanComplete() {
    this.mHandler.post(new Runnable() {
          @Override
          public void run() {
            LanDevScanner.this.mListener.onComplete();
            LanDevScanner.this.isScanning = false;
          }
        });
  }
  
  final void onScanDev(final LanDevInfo paramLanDevInfo, final int paramInt) {
    this.mHandler.post(new Runnable() {
          @Override
          public void run() {
            LanDevScanner.this.mListener.onDevFind(paramLanDevInfo, paramInt);
          }
        });
  }
  
  public void startScan(@NonNull ScanListener paramScanListener) {
    startScan(false, paramScanListener);
  }
  
  public void startScan(boolean paramBoolean, @NonNull ScanListener paramScanListener) {
    if (this.isScanning)
      return; 
    this.isScanning = true;
    this.mCompleteCount = 0;
    this.mListener = paramScanListener;
    this.isScanCamera = paramBoolean;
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
    
    void onDevFind(LanDevInfo param1LanDevInfo, int param1Int);
  }
}

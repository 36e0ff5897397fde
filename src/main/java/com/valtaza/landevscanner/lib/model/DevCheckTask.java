package com.valtaza.landevscanner.lib.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

import jcifs.netbios.NbtAddress;

import stark.common.basic.utils.IOUtil;

import com.blankj.utilcode.util.ConvertUtils;

public class DevCheckTask implements Runnable {
  public CheckCallback callback = null;
  
  public LanDevInfo devInfo;
  
  public boolean scanCamera = false;
  
  public DevCheckTask(@NonNull LanDevInfo paramLanDevInfo, boolean paramBoolean, CheckCallback paramCheckCallback) {
    this.devInfo = paramLanDevInfo;
    this.scanCamera = paramBoolean;
    this.callback = paramCheckCallback;
  }
  
  // NetBIOS node status query for the wildcard name "*"
  public final byte[] buildNetbiosRequest() {
    byte[] arrayOfByte = new byte[50];
    arrayOfByte[0] = 0;
    arrayOfByte[1] = 0;
    arrayOfByte[2] = 0;
    arrayOfByte[3] = 16;
    arrayOfByte[4] = 0;
    arrayOfByte[5] = 1;
    arrayOfByte[6] = 0;
    arrayOfByte[7] = 0;
    arrayOfByte[8] = 0;
    arrayOfByte[9] = 0;
    arrayOfByte[10] = 0;
    arrayOfByte[11] = 0;
    arrayOfByte[12] = 32;
    arrayOfByte[13] = 67;
    arrayOfByte[14] = 75;
    for (byte b = 15; b < 45; b++)
      arrayOfByte[b] = 65; 
    arrayOfByte[45] = 0;
    arrayOfByte[46] = 0;
    arrayOfByte[47] = 33;
    arrayOfByte[48] = 0;
    arrayOfByte[49] = 1;
    return arrayOfByte;
  }
  
  // a reply on port 554 (RTSP) marks the device as a camera
  public final boolean probeCamera(DatagramSocket paramDatagramSocket) {
    try {
      InetAddress inetAddress = InetAddress.getByName(this.devInfo.ip);
      byte[] arrayOfByte = new byte[0];
      paramDatagramSocket.send(new DatagramPacket(arrayOfByte, 0, 0, inetAddress, 554));
      arrayOfByte = new byte[1024];
      paramDatagramSocket.receive(new DatagramPacket(arrayOfByte, 1024));
      return true;
    } catch (Exception exception) {
      return false;
    } 
  }
  
  public final void resolveNameAndMac(DatagramSocket paramDatagramSocket) {
    String mac = null;
    NbtAddress netbiosAddress = null;
    String name;
    try {
      netbiosAddress = NbtAddress.getByName(this.devInfo.ip, 0, null, null);
      name = netbiosAddress.getHostName();
    } catch (UnknownHostException exception) {
      exception.printStackTrace();
      name = null;
    } 
    if (TextUtils.isEmpty(this.devInfo.mac)) {
      LanDevInfo lanDevInfo = this.devInfo;
      if (netbiosAddress != null)
        try {
          byte[] macBytes = netbiosAddress.getMacAddress();
          if (macBytes != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < macBytes.length; i++) {
              stringBuilder.append(ConvertUtils.bytes2HexString(new byte[] { macBytes[i] }, false));
              if (i < macBytes.length - 1)
                stringBuilder.append(":"); 
            } 
            mac = stringBuilder.toString();
          } 
        } catch (Exception exception) {
          exception.printStackTrace();
        }  
      lanDevInfo.mac = mac;
    } 
    if (!TextUtils.isEmpty(name)) {
      this.devInfo.name = name;
      return;
    } 
    // fall back to a raw NetBIOS query on port 137
    try {
      InetAddress inetAddress = InetAddress.getByName(this.devInfo.ip);
      byte[] request = buildNetbiosRequest();
      paramDatagramSocket.send(new DatagramPacket(request, 0, request.length, inetAddress, 137));
      byte[] response = new byte[1024];
      paramDatagramSocket.receive(new DatagramPacket(response, 1024));
      StringBuffer stringBuffer = new StringBuffer();
      for (int i = 1; i < 16; i++)
        stringBuffer.append((char)(response[i + 56] & 0xFF)); 
      String str = stringBuffer.toString().trim();
      if (!TextUtils.isEmpty(str))
        this.devInfo.name = str; 
    } catch (Exception exception) {}
  }
  
  @Override
  public void run() {
    boolean bool = false;
    DatagramSocket datagramSocket = null;
    try {
      datagramSocket = new DatagramSocket();
      datagramSocket.setSoTimeout(1000);
      resolveNameAndMac(datagramSocket);
      if (this.scanCamera)
        bool = probeCamera(datagramSocket); 
    } catch (Exception exception) {
    
    } finally {
      IOUtil.close(datagramSocket);
    } 
    if (this.callback != null)
      this.callback.onCheckComplete(this.devInfo, bool); 
  }
  
  public interface CheckCallback {
    void onCheckComplete(LanDevInfo param1LanDevInfo, boolean param1Boolean);
  }
}

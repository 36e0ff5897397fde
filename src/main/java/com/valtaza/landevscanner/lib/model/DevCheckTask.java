/*
 * Checks one discovered LAN host on a worker thread. It fills in the host's NetBIOS name through
 * jcifs, and also its MAC when devInfo.mac is empty. When no name comes back it falls back to a
 * hand-built query on UDP port 137, and it can optionally probe UDP port 554. run() opens one
 * datagram socket with a 1 s timeout, shares it between both lookups and closes it, then always
 * hands the mutated devInfo and the camera flag to the callback.
 */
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
  /**
   * May be null, in which case run() reports nothing.
   */
  public CheckCallback callback = null;
  
  public LanDevInfo devInfo;
  
  public boolean scanCamera = false;
  
  public DevCheckTask(@NonNull LanDevInfo devInfo, boolean scanCamera, CheckCallback callback) {
    this.devInfo = devInfo;
    this.scanCamera = scanCamera;
    this.callback = callback;
  }
  
  // NetBIOS node status query for the wildcard name "*"
  public final byte[] buildNetbiosRequest() {
    // Fixed 50-byte payload that resolveNameAndMac sends unchanged to port 137.
    byte[] request = new byte[50];
    request[0] = 0;
    request[1] = 0;
    request[2] = 0;
    request[3] = 16;
    request[4] = 0;
    request[5] = 1;
    request[6] = 0;
    request[7] = 0;
    request[8] = 0;
    request[9] = 0;
    request[10] = 0;
    request[11] = 0;
    request[12] = 32;
    request[13] = 67;
    request[14] = 75;
    for (int i = 15; i < 45; i++)
      request[i] = 65; 
    request[45] = 0;
    request[46] = 0;
    request[47] = 33;
    request[48] = 0;
    request[49] = 1;
    return request;
  }
  
  // a reply on port 554 (RTSP) marks the device as a camera
  public final boolean probeCamera(DatagramSocket socket) {
    try {
      // A zero-length datagram goes out; any reply within the socket timeout returns true
      // regardless of its content, while a timeout or any other error returns false.
      InetAddress inetAddress = InetAddress.getByName(this.devInfo.ip);
      byte[] buffer = new byte[0];
      socket.send(new DatagramPacket(buffer, 0, 0, inetAddress, 554));
      buffer = new byte[1024];
      socket.receive(new DatagramPacket(buffer, 1024));
      return true;
    } catch (Exception exception) {
      return false;
    } 
  }
  
  public final void resolveNameAndMac(DatagramSocket socket) {
    String mac = null;
    NbtAddress netbiosAddress = null;
    String name;
    try {
      // Only UnknownHostException is caught here; other exceptions escape to run(), which still
      // fires the callback.
      netbiosAddress = NbtAddress.getByName(this.devInfo.ip, 0, null, null);
      name = netbiosAddress.getHostName();
    } catch (UnknownHostException exception) {
      exception.printStackTrace();
      name = null;
    } 
    // An existing MAC is kept; an empty one is replaced, with null if the lookup failed.
    if (TextUtils.isEmpty(this.devInfo.mac)) {
      if (netbiosAddress != null)
        try {
          byte[] macBytes = netbiosAddress.getMacAddress();
          if (macBytes != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < macBytes.length; i++) {
              // Each byte becomes one hex pair joined by colons, so six bytes give a 17-character
              // string with five separators.
              stringBuilder.append(ConvertUtils.bytes2HexString(new byte[] { macBytes[i] }, false));
              if (i < macBytes.length - 1)
                stringBuilder.append(":"); 
            } 
            mac = stringBuilder.toString();
          } 
        } catch (Exception exception) {
          exception.printStackTrace();
        }  
      this.devInfo.mac = mac;
    } 
    if (!TextUtils.isEmpty(name)) {
      this.devInfo.name = name;
      return;
    } 
    // fall back to a raw NetBIOS query on port 137
    try {
      InetAddress inetAddress = InetAddress.getByName(this.devInfo.ip);
      byte[] request = buildNetbiosRequest();
      // The receive waits at most the 1 s timeout set in run().
      socket.send(new DatagramPacket(request, 0, request.length, inetAddress, 137));
      byte[] response = new byte[1024];
      socket.receive(new DatagramPacket(response, 1024));
      StringBuffer stringBuffer = new StringBuffer();
      // Reads the 15 bytes at offsets 57 through 71 as characters; any exception, including a
      // timeout, leaves the name unchanged.
      for (int i = 1; i < 16; i++)
        stringBuffer.append((char)(response[i + 56] & 0xFF)); 
      String netbiosName = stringBuffer.toString().trim();
      if (!TextUtils.isEmpty(netbiosName))
        this.devInfo.name = netbiosName; 
    } catch (Exception exception) {}
  }
  
  @Override
  public void run() {
    boolean isCamera = false;
    DatagramSocket datagramSocket = null;
    try {
      datagramSocket = new DatagramSocket();
      datagramSocket.setSoTimeout(1000);
      resolveNameAndMac(datagramSocket);
      if (this.scanCamera)
        isCamera = probeCamera(datagramSocket); 
    } catch (Exception exception) {
    
    } finally {
      IOUtil.close(datagramSocket);
    } 
    // Fires even after an exception, so every task run reports exactly once.
    if (this.callback != null)
      this.callback.onCheckComplete(this.devInfo, isCamera); 
  }
  
  public interface CheckCallback {
    void onCheckComplete(LanDevInfo devInfo, boolean isCamera);
  }
}

package com.valtaza.landevscanner.lib.model;

/** A device of the LAN: its address, MAC, NetBIOS name and the MAC's vendor. */
public class LanDevInfo {
    public String ip;
    public String mac;
    public String name;
    public String manufacture;
}

/*
 * Holds up to five Wi-Fi entries as fixed numbered slots, each an address string plus an int
 * level, along with a count. The slots are separate fields rather than an array, so code walking
 * them must call each getter by name. Unset slots read as null for an address and 0 for a level.
 */
package com.dranolor.toptodaytv.bean;

public class Wifi5Info {

    /**
     * Stored independently of the slots; nothing checks that it matches how many addresses are set
     * or that it stays between 0 and 5.
     */
    private int wifiNum;
    private String mac1Address;
    private String mac2Address;
    private String mac3Address;
    private String mac4Address;
    private String mac5Address;

    public int getWifiNum() {
        return wifiNum;
    }

    public void setWifiNum(int wifiNum) {
        this.wifiNum = wifiNum;
    }

    public String getMac1Address() {
        return mac1Address;
    }

    public void setMac1Address(String mac1Address) {
        this.mac1Address = mac1Address;
    }

    public String getMac2Address() {
        return mac2Address;
    }

    public void setMac2Address(String mac2Address) {
        this.mac2Address = mac2Address;
    }

    public String getMac3Address() {
        return mac3Address;
    }

    public void setMac3Address(String mac3Address) {
        this.mac3Address = mac3Address;
    }

    public String getMac4Address() {
        return mac4Address;
    }

    public void setMac4Address(String mac4Address) {
        this.mac4Address = mac4Address;
    }

    public String getMac5Address() {
        return mac5Address;
    }

    public void setMac5Address(String mac5Address) {
        this.mac5Address = mac5Address;
    }

    /**
     * Each level pairs with the address of the same number only by naming; no single setter
     * updates both, so a slot can have a level without an address.
     */
    private int wifi1Lv;
    private int wifi2Lv;
    private int wifi3Lv;
    private int wifi4Lv;
    private int wifi5Lv;

    public int getWifi1Lv() {
        return wifi1Lv;
    }

    public void setWifi1Lv(int wifi1Lv) {
        this.wifi1Lv = wifi1Lv;
    }

    public int getWifi2Lv() {
        return wifi2Lv;
    }

    public void setWifi2Lv(int wifi2Lv) {
        this.wifi2Lv = wifi2Lv;
    }

    public int getWifi3Lv() {
        return wifi3Lv;
    }

    public void setWifi3Lv(int wifi3Lv) {
        this.wifi3Lv = wifi3Lv;
    }

    public int getWifi4Lv() {
        return wifi4Lv;
    }

    public void setWifi4Lv(int wifi4Lv) {
        this.wifi4Lv = wifi4Lv;
    }

    public int getWifi5Lv() {
        return wifi5Lv;
    }

    public void setWifi5Lv(int wifi5Lv) {
        this.wifi5Lv = wifi5Lv;
    }
}

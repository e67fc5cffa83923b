/*
 * Reads the Wi-Fi scan results and connection details held by the system Wi-Fi service, reached
 * through the MyApplication.app context. A list from getScanWifiList can be reordered in place
 * with sortByLevel and then passed to wifiNum, which copies the BSSID and level of at most the
 * first five access points into a Wifi5Info. getMacAddress stores the looked-up service in the
 * shared static field before reading the current connection.
 */
package com.dranolor.toptodaytv.utils.manager;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dranolor.toptodaytv.application.MyApplication;
import com.dranolor.toptodaytv.bean.Wifi5Info;

import java.util.List;

/**
 * @Description: Wifi管理器
 */

public class JWifiManager {
    /**
     * Overwritten on each getMacAddress call and set to null when no application context exists;
     * only getMacAddress uses it.
     */
    private static WifiManager wifiMgr;

    /**
     * 手动扫描Wi-Fi
     */

    public static List<ScanResult> getScanWifiList() {
        //获取Wifi管理器
        WifiManager wifi = (WifiManager) MyApplication.app.getSystemService(Context.WIFI_SERVICE);
        //获得扫描的Wifi列表
        // This only reads the results of the last system scan and never starts a new one, so the
        // list can be stale or empty.
        return wifi.getScanResults();
    }

    /**
     * 若Wifi未打开或未在打开中,则尝试打开Wifi
     */
    private static boolean tryOpenWifi(WifiManager wifiManager) {

        // True only when this call asked the system to turn Wi-Fi on; the boolean returned by
        // setWifiEnabled is ignored, so true does not mean Wi-Fi actually came up.
        boolean softOpenWifi = false;

        int wifiState = wifiManager.getWifiState();
        // Disabled, disabling and unknown states all lead to an enable request; a radio that is
        // already enabled or enabling is left alone.
        if (wifiState != WifiManager.WIFI_STATE_ENABLED
                && wifiState != WifiManager.WIFI_STATE_ENABLING) {

            wifiManager.setWifiEnabled(true);
            softOpenWifi = true;
        }
        return softOpenWifi;
    }

    /**
     * 关闭Wifi
     *
     * @param wifiManager
     */
    private static void tryCloseWifi(WifiManager wifiManager) {
        wifiManager.setWifiEnabled(false);
    }

    /**
     * 对扫描的wifi列表进行排序
     */
    public static void sortByLevel(List<ScanResult> list) {
        // Exchange sort in place, ascending by level: each position i ends up holding the smallest
        // remaining level, so the weakest signal comes first. Example: levels -40, -70, -55 become
        // -70, -55, -40. Cost grows with the square of the list size.
        for (int i = 0; i < list.size(); i++)
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).level > list.get(j).level)// 从小到大
                {
                    ScanResult temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
    }

    /**
     * 获取本机的 MAC 地址
     *
     * @return
     */
    public static String getMacAddress() {
        WifiInfo wifiInfo = null;
        // Without an application context, or when the service or connection info is missing, the
        // method returns an empty string instead of throwing.
        if (MyApplication.app != null) {
            wifiMgr = (WifiManager) MyApplication.app.getSystemService(Context.WIFI_SERVICE);

        } else {
            wifiMgr = null;
        }
        if (wifiMgr != null) {
            wifiInfo = wifiMgr.getConnectionInfo();
        }
        // On newer Android releases this call returns a fixed placeholder address rather than the
        // real hardware MAC.
        return wifiInfo != null ? wifiInfo.getMacAddress() : "";
    }

    /**
     * @param scanResults 传入扫描得到的 wifi 列表,取其中前5个 wifi
     * @return
     */
    public static Wifi5Info wifiNum(List<ScanResult> scanResults) {
        Wifi5Info wifi5Info = new Wifi5Info();
        // With more than five results, only indexes 0 to 4 are copied and the count is capped at
        // 5, so seven results lose the last two. After sortByLevel these are the five lowest
        // levels. A null list throws.
        if (scanResults.size() > 5) {
            wifi5Info.setWifiNum(5);
            wifi5Info.setMac1Address(scanResults.get(0).BSSID);
            wifi5Info.setWifi1Lv(scanResults.get(0).level);
            wifi5Info.setMac2Address(scanResults.get(1).BSSID);
            wifi5Info.setWifi2Lv(scanResults.get(1).level);
            wifi5Info.setMac3Address(scanResults.get(2).BSSID);
            wifi5Info.setWifi3Lv(scanResults.get(2).level);
            wifi5Info.setMac4Address(scanResults.get(3).BSSID);
            wifi5Info.setWifi4Lv(scanResults.get(3).level);
            wifi5Info.setMac5Address(scanResults.get(4).BSSID);
            wifi5Info.setWifi5Lv(scanResults.get(4).level);


        }
        else {
            // With five or fewer results, the count equals the list size and only that many slots
            // are filled; with three results, slots four and five keep whatever the new Wifi5Info
            // set them to.
            switch (scanResults.size()) {

                // An empty scan yields a Wifi5Info whose only set field is a count of zero.
                case 0:
                    wifi5Info.setWifiNum(0);
                    break;
                case 1:
                    wifi5Info.setWifiNum(1);
                    wifi5Info.setMac1Address(scanResults.get(0).BSSID);
                    wifi5Info.setWifi1Lv(scanResults.get(0).level);
                    break;
                case 2:
                    wifi5Info.setWifiNum(2);
                    wifi5Info.setMac1Address(scanResults.get(0).BSSID);
                    wifi5Info.setWifi1Lv(scanResults.get(0).level);
                    wifi5Info.setMac2Address(scanResults.get(1).BSSID);
                    wifi5Info.setWifi2Lv(scanResults.get(1).level);
                    break;
                case 3:
                    wifi5Info.setWifiNum(3);
                    wifi5Info.setMac1Address(scanResults.get(0).BSSID);
                    wifi5Info.setWifi1Lv(scanResults.get(0).level);
                    wifi5Info.setMac2Address(scanResults.get(1).BSSID);
                    wifi5Info.setWifi2Lv(scanResults.get(1).level);
                    wifi5Info.setMac3Address(scanResults.get(2).BSSID);
                    wifi5Info.setWifi3Lv(scanResults.get(2).level);
                    break;
                case 4:
                    wifi5Info.setWifiNum(4);
                    wifi5Info.setMac1Address(scanResults.get(0).BSSID);
                    wifi5Info.setWifi1Lv(scanResults.get(0).level);
                    wifi5Info.setMac2Address(scanResults.get(1).BSSID);
                    wifi5Info.setWifi2Lv(scanResults.get(1).level);
                    wifi5Info.setMac3Address(scanResults.get(2).BSSID);
                    wifi5Info.setWifi3Lv(scanResults.get(2).level);
                    wifi5Info.setMac4Address(scanResults.get(3).BSSID);
                    wifi5Info.setWifi4Lv(scanResults.get(3).level);
                    break;
                case 5:

                    wifi5Info.setWifiNum(5);
                    wifi5Info.setMac1Address(scanResults.get(0).BSSID);
                    wifi5Info.setWifi1Lv(scanResults.get(0).level);
                    wifi5Info.setMac2Address(scanResults.get(1).BSSID);
                    wifi5Info.setWifi2Lv(scanResults.get(1).level);
                    wifi5Info.setMac3Address(scanResults.get(2).BSSID);
                    wifi5Info.setWifi3Lv(scanResults.get(2).level);
                    wifi5Info.setMac4Address(scanResults.get(3).BSSID);
                    wifi5Info.setWifi4Lv(scanResults.get(3).level);
                    wifi5Info.setMac5Address(scanResults.get(4).BSSID);
                    wifi5Info.setWifi5Lv(scanResults.get(4).level);
                    break;
            }

        }

        return wifi5Info;
    }
}

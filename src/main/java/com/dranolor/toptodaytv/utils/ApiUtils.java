/*
 * Issues four asynchronous HTTP GET requests through OkHttpUtils: a heartbeat report, a public IP
 * lookup, an IP-to-location lookup and a menu list fetch. None returns data; each builds its
 * query, starts the request and hands the reply or failure to the caller's StringCallback.
 */
package com.dranolor.toptodaytv.utils;

import com.dranolor.toptodaytv.application.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * @Description: 自己的接口工具类
 */

public class ApiUtils {
    private static String HEART_URL = "http://appi.vendor.example/miBox/addHeartbeatRecord";
    private static String URL_MENU = "http://paytest.vendor.example/wg/BaiCityBaiShi/findRtmpAll";
    private static String BAIDU_IP_URL = "http://api.map.baidu.com/location/ip";

    /**
     * 心跳接口---用来上传机顶盒的心跳包
     *
     * @param boxId
     * @param position
     * @param publicNetWorkIP
     */
    public static void addHeartBeatRecord(String boxId, String position, String publicNetWorkIP, StringCallback stringCallback) {

        // Returns at once; the three values travel as query parameters named box_id, box_position
        // and public_network_ip, and the server's reply arrives in stringCallback.
        OkHttpUtils
                .get()
                .url(HEART_URL)
                .addParams("box_id", boxId)
                .addParams("box_position", position)
                .addParams("public_network_ip", publicNetWorkIP)
                .build()
                .execute(stringCallback);
    }

    /**
     * 获取本机的公网 ip
     *
     * @param stringCallback
     */
    public static void getNetIp(StringCallback stringCallback) {
        // Unlike the other requests, this URL is written inline and the request sends no
        // parameters.
        OkHttpUtils.
                get().
                url("http://pv.sohu.com/cityjson?ie=utf-8").
                build().
                execute(stringCallback);
    }

    /**
     * 根据公网 IP 定位
     *
     * @param stringCallback
     */
    public static void getLocationFromIP(String publicNetWorkIP, StringCallback stringCallback) {
        // The key comes from MyApplication.bdAK, and coor set to bd09ll asks for coordinates in
        // Baidu's BD-09 latitude and longitude system.
        OkHttpUtils
                .get()
                .url(BAIDU_IP_URL)
                .addParams("ip", publicNetWorkIP)
                .addParams("ak", MyApplication.bdAK)
                .addParams("coor", "bd09ll")
                .build()
                .execute(stringCallback);
    }


    /**
     * 获取服务器的菜单列表
     *
     * @param stringCallback
     */
    public static void getMenuList(StringCallback stringCallback) {
        OkHttpUtils
                .get()
                .url(URL_MENU)
                .build()
                .execute(stringCallback);
    }

}

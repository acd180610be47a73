/*
 * Reads the device's Wi-Fi IPv4 address through the application context and returns it as a dotted
 * string, or loopback if the lookup throws.
 */
package com.valrara.banban.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.valrara.banban.managers.MyApplication;

public class IPUtil {
    public static String getIP() {
        // Returned unchanged whenever any later step throws.
        String ip = "127.0.0.1";
        try {
            WifiManager wifiManager = (WifiManager) MyApplication.getContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The address arrives as an int; formatIpAddress renders it in dotted form.
            ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
        } catch (Exception e) {
            // silent
        }
        return ip;
    }
}

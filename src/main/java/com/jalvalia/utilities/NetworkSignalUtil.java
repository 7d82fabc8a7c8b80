/*
 * Gives a 0 to 4 signal level for either Wi-Fi or the cellular network, read through system
 * services of a context kept in a static field. InitNetworkSignalUtil must run before any query,
 * because until then that field is null.
 */
package com.jalvalia.utilities;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * 网络信号强度：0-4 级，没有信号时为 0
 */
public class NetworkSignalUtil {

    private static Context mContext = null;

    public static void InitNetworkSignalUtil(Context context) {
        mContext = context;
    }

    public static int getNetworkSignalStrength(boolean isWifi) {
        if (isWifi) {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // calculateSignalLevel buckets the RSSI into five levels, 0 to 4; for example, an RSSI
            // of -50 gives 4. No connection info gives 0.
            return wifiInfo == null ? 0 : WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
        }
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        SignalStrength signalStrength = tm.getSignalStrength();
        // getLevel also ranges from 0 to 4, and null signal data counts as 0.
        return signalStrength == null ? 0 : signalStrength.getLevel();
    }
}

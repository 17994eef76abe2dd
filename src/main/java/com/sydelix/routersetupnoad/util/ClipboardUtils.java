/*
 * Gathers small static helpers that the screens call with their own Context. They cover network
 * facts from WifiManager, ConnectivityManager and TrafficStats, intents for sharing, Wi-Fi
 * settings and the store page, and clipboard access. Clipboard use goes through
 * PasswordApplication.getInstance, so it needs no caller Context but does need the Application to
 * have been created.
 */
package com.sydelix.routersetupnoad.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.format.Formatter;

import com.sydelix.routersetupnoad.PasswordApplication;

public class ClipboardUtils {
    private static final String STORE_PAGE = "market://details?id=";

    public static float dpToPx(Context context, float dp) {
        // For example, 8 dp at density 2.0 gives 16 px, and the result isn't rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** DhcpInfo and WifiInfo keep the first octet in the low byte: 0x0101A8C0 is 192.168.1.1. */
    public static String intToIp(int ip) {
        return Formatter.formatIpAddress(ip);
    }

    public static WifiInfo getWifiInfo(Context context) {
        // The application Context is used, so the service is tied to the Application rather than
        // the calling screen.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager.getConnectionInfo();
    }

    /** True when Wi-Fi is the connected network. */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected, and mobile data counts as
        // not Wi-Fi.
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The network name without Android's quotes; "<unknown ssid>" when Android can't tell. */
    public static String getSsid(Context context) {
        return getWifiInfo(context).getSSID().replace("\"", "");
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store link for this package, ending in ?id= and the package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(intent);
    }

    public static void openWifiList(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + context.getPackageName())));
    }

    public static long getTotalDownloadBytes() {
        // Returns bytes received since boot on all interfaces, or -1 when the device can't count
        // them.
        return TrafficStats.getTotalRxBytes();
    }

    public static long getTotalUploadBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    /** Puts the text on the primary clip; true when it did. */
    public static boolean copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) PasswordApplication.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // A null manager counts as a failed copy and leaves the clipboard unchanged.
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }
}

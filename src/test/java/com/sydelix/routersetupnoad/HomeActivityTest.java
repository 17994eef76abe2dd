/*
 * Robolectric tests that drive HomeActivity through its lifecycle and check what it shows and
 * starts. Each test sets fake Wi-Fi, connectivity, traffic or permission state through Robolectric
 * shadows, builds the activity with setupActivity or an ActivityController, and reads views by id.
 * The user_times counter in Preferences carries the rating dialog's state between activities
 * within one test.
 */
package com.sydelix.routersetupnoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.sydelix.routersetupnoad.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * JUnit makes a new test instance per method, so these come from the application Robolectric
     * sets up for that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    /**
     * Reads a TextView's text by id; a label and its value are read separately and joined by the
     * caller.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a WifiInfo whose fields all come from the shadow: the given name plus a fixed
     * lower-case BSSID, an IP, a signal of -60 and a speed of 72.
     */
    static WifiInfo wifiInfo(String ssid) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setRssi(-60);
        shadowOf(info).setLinkSpeed(72);
        return info;
    }

    @Test
    public void showsGatewayDnsIpAndBssidInCapitals() throws Exception {
        DhcpInfo dhcp = new DhcpInfo();
        // The values are stored low byte first, so 0x04040808 reads as 8.8.4.4.
        dhcp.gateway = 0x0101A8C0;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x04040808;
        shadowOf(wifi).setDhcpInfo(dhcp);
        shadowOf(wifi).setConnectionInfo(wifiInfo("HomeNet"));

        // Labels carry their own colon and spacing, so label plus value must match exactly; the
        // BSSID is set in lower case and expected in capitals.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("Gateway: 192.168.1.1", text(home, R.id.tv_gateway_label) + text(home, R.id.tv_gateway));
        assertEquals("DNS1 : 8.8.8.8", text(home, R.id.tv_dns1_label) + text(home, R.id.tv_dns1));
        assertEquals("DNS2 : 8.8.4.4", text(home, R.id.tv_dns2_label) + text(home, R.id.tv_dns2));
        assertEquals("192.168.1.23", text(home, R.id.tv_ip));
        assertEquals("AA:BB:CC:DD:EE:FF", text(home, R.id.tv_mac));
    }

    @Test
    public void showsNetworkNameOnlyWhenWifiIsConnectedWithAKnownSsid() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Before Wi-Fi is made the active network, the name view shows the device model.
        assertEquals(Build.MODEL, text(controller.get(), R.id.tv_wifi_name));

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi is now connected, but an unknown SSID still falls back to the model.
        shadowOf(wifi).setConnectionInfo(wifiInfo("<unknown ssid>"));
        // The view was filled before this state was set, so the assertion holds only if the
        // activity reads the network again on resume.
        controller.pause().resume();
        assertEquals(Build.MODEL, text(controller.get(), R.id.tv_wifi_name));

        shadowOf(wifi).setConnectionInfo(wifiInfo("HomeNet"));
        controller.pause().resume();
        assertEquals("HomeNet", text(controller.get(), R.id.tv_wifi_name));
    }

    @Test
    public void asksForFineLocationOnlyWhenNotHeld() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Without the fine location permission, starting the screen requests that permission.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once the permission is granted, a fresh activity makes no request at all.
        assertNull(shadowOf(Robolectric.setupActivity(HomeActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void trafficChartAddsEachSecondsSpeedToItsLineUntilStopped() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        LineChart chart = controller.get().findViewById(R.id.chart);
        // Index 0 is the download line and index 1 is the upload line.
        LineDataSet download = chart.getData().getDataSetByIndex(0);
        LineDataSet upload = chart.getData().getDataSetByIndex(1);
        // The first sample only takes the baseline (the totals start at -1).
        waitForLabel(download, "Download speed:0 b/s");

        // From the -1 baseline, 5119 makes 5,120 bytes, which is 5 Kb. The regex accepts 1 to 5
        // with an optional decimal, because a late tick divides by a longer period.
        ShadowTrafficStats.setTotalRxBytes(5119);
        waitForLabel(download, "Kb/s");
        // 5,120 bytes over a period of at least a second, however late the timer runs.
        assertTrue(download.getLabel(), download.getLabel().matches("Download speed:[1-5](\\.\\d)? Kb/s"));
        // The upload total stays at its baseline, so its speed reads 0.
        assertEquals("Upload speed:0 b/s", upload.getLabel());
        // The line holds 60 points and the newest sits at x 62, so changing the window size or the
        // x numbering in HomeActivity breaks these checks.
        assertEquals(60, download.getEntryCount());
        assertEquals(62f, download.getEntryForIndex(59).getX(), 0f);
        // Y is in bytes per second, so more than 1024 agrees with a label above 1 Kb/s.
        assertTrue(download.getEntryForIndex(59).getY() > 1024);
        assertEquals(62f, upload.getEntryForIndex(59).getX(), 0f);
        assertEquals(0f, upload.getEntryForIndex(59).getY(), 0f);

        // After pause and stop, a new total and 1.5 s of waiting must add no point, so the last
        // entry keeps x 62.
        controller.pause().stop();
        ShadowTrafficStats.setTotalRxBytes(100000);
        Thread.sleep(1500);
        // Idling runs anything posted to the main looper, so a sampler that was still running
        // would add its point here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(62f, download.getEntryForIndex(59).getX(), 0f);
    }

    private static void waitForLabel(LineDataSet set, String end) throws InterruptedException {
        // Tries up to 50 rounds of 100 ms, about five seconds, and idles the main looper each
        // round so the activity's posted updates run.
        for (int i = 0; i < 50 && !set.getLabel().endsWith(end); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(set.getLabel(), set.getLabel().endsWith(end));
    }

    @Test
    public void toolbarMenuSharesAndOpensPolicyWifiSettingsAndStorePage() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The title include's root is the Toolbar itself, so R.id.title finds it along with its
        // menu.
        Toolbar toolbar = home.findViewById(R.id.title);

        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_share, 0));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The link ends with getPackageName, so the test expects the app id at the end.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.sydelix.routersetupnoad"));

        toolbar.getMenu().performIdentifierAction(R.id.menu_privacy_police, 0);
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the path is checked, so the policy page's host can change without breaking this
        // test.
        assertEquals("/privacy_policy.html", policy.getData().getPath());

        toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        toolbar.getMenu().performIdentifierAction(R.id.menu_rate_us, 0);
        // This must match the STORE_PAGE prefix in ClipboardUtils plus the package name.
        assertEquals("market://details?id=com.sydelix.routersetupnoad",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksForRatingAndSureOpensStoreOrSaysPlayIsMissing() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The first back shows the rating dialog instead of closing the screen.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        // Nothing resolves the store intent yet, so Sure shows the not-found toast and the screen
        // stays open.
        assertEquals(home.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After Sure the dialog never shows again.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // Resetting user_times to 0 brings the dialog back for the second half of the test.
        Preferences.getInstance().putInt("user_times", 0);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        Intent storePage = new Intent(Intent.ACTION_VIEW).setPackage("com.android.vending");
        storePage.setData(android.net.Uri.parse("market://details?id=com.sydelix.routersetupnoad"));
        // Registering a store activity for this exact package and data makes Sure start it instead
        // of showing the toast.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(storePage, store);
        home = Robolectric.setupActivity(HomeActivity.class);
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(storePage.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void noClosesHomeAndAfterTheSecondNoBackExitsDirectly() {
        // Each No closes the screen and adds one to user_times, which reads 1 and then 2.
        for (int times = 1; times <= 2; times++) {
            HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
            home.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
            assertTrue(home.isFinishing());
            assertEquals(times, Preferences.getInstance().getInt("user_times", 0));
        }
        Dialog last = ShadowDialog.getLatestDialog();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The third back finishes at once; no new dialog appears, so the latest one is still the
        // second round's.
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void buttonsOpenWifiInfoRouterSetupAndPasswords() {
        // Granted up front so that starting the screen requests no permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        int[] words = {R.string.wifi_info, R.string.router_setup, R.string.router_passwords};
        String[] screens = {WifiInfoActivity.class.getName(), RouterSetupActivity.class.getName(),
                "com.sydelix.routersetupnoad.password.PasswordActivity"};
        for (int i = 0; i < words.length; i++) {
            ArrayList<View> buttons = new ArrayList<>();
            // Searching from the root view makes both the toolbar and the content views
            // candidates.
            home.findViewById(R.id.chart).getRootView().findViewsWithText(buttons, home.getString(words[i]),
                    View.FIND_VIEWS_WITH_TEXT);
            // The button is the last view with its word; the toolbar's title may hold it too.
            buttons.get(buttons.size() - 1).performClick();
            // Each button must start exactly its screen's class, in the same order as words.
            assertEquals(screens[i], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

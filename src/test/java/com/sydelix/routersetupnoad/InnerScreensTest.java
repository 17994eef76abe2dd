/*
 * Robolectric tests of the app's inner screens: the Wi-Fi info screen reading the shadowed
 * WifiManager's connection, the router setup web view that loads the DHCP gateway and answers HTTP
 * authentication through a dialog, the Spanish titles, portrait lock and up-arrow behaviour shared
 * by three screens, and the app's data binding mapper's checks on root tags. Each test gives the
 * system service its values through the shadow before the activity is set up, so they are in place
 * when the screen is created and its views are read.
 */
package com.sydelix.routersetupnoad;

import static com.sydelix.routersetupnoad.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;

import com.sydelix.routersetupnoad.password.PasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InnerScreensTest {
    /**
     * The tests rely on the activities getting this same service instance, so whatever its shadow
     * is given is what they read.
     */
    private final WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

    @Test
    public void wifiInfoShowsTheCurrentConnection() throws Exception {
        // HomeActivityTest.wifiInfo builds a connection with the given network name and the MAC,
        // IP, signal and speed values that the asserts below expect.
        shadowOf(wifi).setConnectionInfo(HomeActivityTest.wifiInfo("HomeNet"));
        WifiInfoActivity activity = Robolectric.setupActivity(WifiInfoActivity.class);
        assertEquals("Network name: HomeNet", text(activity, R.id.tv_ssid));
        assertEquals("MAC address: aa:bb:cc:dd:ee:ff", text(activity, R.id.tv_bssid));
        assertEquals("IP address: 192.168.1.23", text(activity, R.id.tv_ip));
        assertEquals("Signal strength: -60 dBm", text(activity, R.id.tv_rssi));
        assertEquals("Link speed: 72 Mbps", text(activity, R.id.tv_link_speed));
    }

    /**
     * Records which of its two answers the web view client gave, so the test can read the outcome
     * back without a real authentication prompt.
     */
    static class RecordingAuthHandler extends HttpAuthHandler {
        String answer;

        @Override
        public void proceed(String username, String password) {
            // The space lets one string check both values: admin and secret give "admin secret".
            answer = username + " " + password;
        }

        @Override
        public void cancel() {
            answer = "cancelled";
        }
    }

    @Test
    public void routerSetupLoadsTheGatewayAndAnswersHttpAuthentication() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0;
        shadowOf(wifi).setDhcpInfo(dhcp);
        RouterSetupActivity activity = Robolectric.setupActivity(RouterSetupActivity.class);
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("http://192.168.1.1", shadowOf(web).getLastLoadedUrl());

        RecordingAuthHandler handler = new RecordingAuthHandler();
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, "192.168.1.1", "router");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_username)).setText("admin");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("secret");
        // The positive button should pass the typed pair to proceed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before the answer is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admin secret", handler.answer);

        // The same handler is reused. The negative button must call cancel, which overwrites the
        // earlier answer.
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, "192.168.1.1", "router");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancelled", handler.answer);
    }

    @Test
    public void innerScreensUseTheChosenLanguageStayPortraitAndGoBackWithTheUpArrow() {
        // The language is set on the application before any screen is built, so each screen below
        // is created with Spanish resources, as its title shows.
        PasswordApplication.getInstance().setLanguage("es");
        Class<?>[] screens = {WifiInfoActivity.class, RouterSetupActivity.class, PasswordActivity.class};
        String[] titles = {"Información Wi-Fi", "Configurar router", "Contraseñas de routers"};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass narrows Class<?> so that setupActivity accepts it. The cast to
            // AppCompatActivity gives access to the support action bar.
            AppCompatActivity activity = (AppCompatActivity) Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            // clickMenuItem is true when the activity handled the home item. isFinishing then
            // shows that the up arrow closes the screen.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void mapperBindsOnlyARootTaggedWithItsLayout() {
        // This is the app's own mapper in this package, not the adapters library's mapper.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // adapter_router_password gives null even for an untagged view, so the mapper binds
        // nothing for that layout.
        assertNull(mapper.getDataBinder(null, view, R.layout.adapter_router_password));
        try {
            // For activity_home, a root without a tag is rejected with a plain RuntimeException.
            mapper.getDataBinder(null, view, R.layout.activity_home);
            fail("a root without a tag was bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A tag that names another layout is rejected with IllegalArgumentException, and the
        // message starts with the requested layout's name.
        view.setTag("layout/activity_lang_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_home);
            fail("a root tagged for another layout was bound");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for activity_home is invalid"));
        }
    }
}

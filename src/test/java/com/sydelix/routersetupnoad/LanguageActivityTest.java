/*
 * Checks the language picker end to end. Tapping the French card stores "fr" on the application,
 * starts HomeActivity and finishes the picker. A HomeActivity built from that same intent then
 * shows its labels in French.
 */
package com.sydelix.routersetupnoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void pickingFrenchStoresItOpensHomeInFrenchAndFinishes() {
        LanguageActivity activity = Robolectric.setupActivity(LanguageActivity.class);
        activity.findViewById(R.id.cv_french).performClick();

        assertEquals("fr", PasswordApplication.getInstance().getLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // HomeActivity is given an empty DhcpInfo before it is built, and it is built from the
        // captured intent so it starts exactly as the picker started it.
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Passerelle: ", ((TextView) home.findViewById(R.id.tv_gateway_label)).getText().toString());
    }
}

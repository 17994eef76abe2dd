/*
 * Each public method picks one screen class and hands it to open, which starts that screen with an
 * explicit Intent from the calling activity.
 */
package com.sydelix.routersetupnoad.util;

import android.app.Activity;
import android.content.Intent;

import com.sydelix.routersetupnoad.HomeActivity;
import com.sydelix.routersetupnoad.RouterSetupActivity;
import com.sydelix.routersetupnoad.WifiInfoActivity;
import com.sydelix.routersetupnoad.password.PasswordActivity;

/**
 * Starts each screen from the calling activity.
 */
public class Navigator {
    public static void openHome(Activity activity) {
        open(activity, HomeActivity.class);
    }

    public static void openWifiInfo(Activity activity) {
        open(activity, WifiInfoActivity.class);
    }

    public static void openRouterSetup(Activity activity) {
        open(activity, RouterSetupActivity.class);
    }

    public static void openPassword(Activity activity) {
        open(activity, PasswordActivity.class);
    }

    private static void open(Activity activity, Class<? extends Activity> screen) {
        // An explicit intent shows no chooser; the caller isn't finished and stays under the new
        // screen on the back stack.
        activity.startActivity(new Intent(activity, screen));
    }
}

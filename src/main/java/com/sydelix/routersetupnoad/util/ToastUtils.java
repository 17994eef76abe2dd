/*
 * Shows a short toast from the Application Context, so callers need only a string resource id.
 */
package com.sydelix.routersetupnoad.util;

import android.widget.Toast;

import com.sydelix.routersetupnoad.PasswordApplication;

public class ToastUtils {
    /** Shows the string resource as a short toast. */
    public static void showToast(int resId) {
        Toast.makeText(PasswordApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Sends error messages with their stack traces to the log at error level, all under one tag.
 */
package com.sydelix.routersetupnoad.util;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "RouterSetup";

    /** Writes the message and the exception to the log. */
    public static void log(String message, Exception e) {
        Log.e(TAG, message, e);
    }
}

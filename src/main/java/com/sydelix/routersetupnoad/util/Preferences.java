/*
 * Wraps the private preferences file named preferences, reached through PasswordApplication, and
 * offers only int reads and writes.
 */
package com.sydelix.routersetupnoad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydelix.routersetupnoad.PasswordApplication;

/**
 * Values kept in the app's SharedPreferences, so they survive a restart.
 */
public class Preferences {
    private final SharedPreferences preferences;

    private Preferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Each call makes a new wrapper over the same file, so all instances share their values.
     */
    public static Preferences getInstance() {
        return new Preferences(PasswordApplication.getInstance()
                .getSharedPreferences("preferences", Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but the new value can be read at once.
        preferences.edit().putInt(key, value).apply();
    }
}

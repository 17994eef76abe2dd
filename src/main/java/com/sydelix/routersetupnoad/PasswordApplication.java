/*
 * Holds one static reference to the running Application, set in onCreate, which the util classes
 * reach through getInstance. Before onCreate runs, that reference is null, and the language is
 * kept only in memory.
 */
package com.sydelix.routersetupnoad;

import android.app.Application;

/**
 * The app's Application. It holds the language picked on the language screen for as long as the
 * process lives; null means the system language.
 */
public class PasswordApplication extends Application {
    private static PasswordApplication instance;

    private String language;

    public static PasswordApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

/*
 * Implemented by the screen that receives the loaded router entries from the presenter.
 */
package com.sydelix.routersetupnoad.password;

import java.util.ArrayList;

/**
 * @ClassName: PasswordView
 */
public interface PasswordView {
    void showPasswords(ArrayList<SydeLixEntry> data);
}

/*
 * Supplies the full list of router entries that the presenter hands to the view.
 */
package com.sydelix.routersetupnoad.password;

import java.util.ArrayList;

public interface PasswordDataSource {
    ArrayList<SydeLixEntry> loadPasswords();
}

/*
 * Builds router entries from app resources in three passes and joins them in this order. The first
 * pass reads a typed array whose items each point to a per-router string array. The second reads
 * matching brand, model, username and password arrays. The third reads matching brand, IP,
 * username and password arrays, and stores the IP in the model field.
 */
package com.sydelix.routersetupnoad.password;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.sydelix.routersetupnoad.R;

import java.util.ArrayList;

public class ResourcePasswordDataSource implements PasswordDataSource {
    private Context context;

    public ResourcePasswordDataSource(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<SydeLixEntry> loadPasswords() {
        return loadRouterData();
    }

    private ArrayList<SydeLixEntry> loadRouterData() {
        ArrayList<SydeLixEntry> data = new ArrayList<>();
        String[][] passwords;
        Resources resources = context.getApplicationContext().getResources();
        TypedArray sydeLix = resources.obtainTypedArray(R.array.routersData);
        int count = sydeLix.length();
        passwords = new String[count][];
        for (int i = 0; i < count; i++) {
            // An item that is not a resource reference gives 0 and is skipped, so the result can
            // hold fewer than count entries.
            int id = sydeLix.getResourceId(i, 0);
            if (id > 0) {
                // Each inner array needs at least four items, in the order brand, model, username,
                // password; fewer throws ArrayIndexOutOfBoundsException.
                passwords[i] = resources.getStringArray(id);
                String username = "";
                String pwd = "";
                // A null or empty username becomes ""; otherwise it is trimmed, so " admin "
                // becomes "admin". The password is handled the same way.
                if (!TextUtils.isEmpty(passwords[i][2])) {
                    username = passwords[i][2].trim();
                }
                if (!TextUtils.isEmpty(passwords[i][3])) {
                    pwd = passwords[i][3].trim();
                }
                SydeLixEntry entry = new SydeLixEntry(passwords[i][0], passwords[i][1], username, pwd);
                data.add(entry);
            }
        }
        // The TypedArray is recycled only after the loop, once every id has been read from it.
        sydeLix.recycle(); // Recycle the TypedArray, to be re-used by a later caller.
        addBrandEntries(data);
        addIpEntries(data);
        return data;
    }

    private Resources getResources() {
        return context.getApplicationContext().getResources();
    }

    private void addBrandEntries(ArrayList<SydeLixEntry> data) {
        String[] braS = getResources().getStringArray(R.array.bra);
        String[] modS = getResources().getStringArray(R.array.mod);
        String[] unaS = getResources().getStringArray(R.array.uname);
        String[] pwdS = getResources().getStringArray(R.array.pwd);
        // Each matching array must be at least as long as braS, or an index throws; extra items
        // are ignored. Values here are not trimmed, unlike in the first pass.
        for (int i = 0; i < braS.length; i++) {
            SydeLixEntry entry = new SydeLixEntry(braS[i], modS[i], unaS[i], pwdS[i]);
            data.add(entry);
        }
    }

    private void addIpEntries(ArrayList<SydeLixEntry> data) {
        String[] braS = getResources().getStringArray(R.array.bra2);
        String[] ipS = getResources().getStringArray(R.array.ip);
        String[] unaS = getResources().getStringArray(R.array.uname2);
        String[] pwdS = getResources().getStringArray(R.array.pwd2);
        for (int i = 0; i < braS.length; i++) {
            // The IP goes into the model field, so the model column and the brand/model filter
            // both show and match it.
            SydeLixEntry entry = new SydeLixEntry(braS[i], ipS[i], unaS[i], pwdS[i]);
            data.add(entry);
        }
    }
}

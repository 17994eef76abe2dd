/*
 * Picks which data-binding class to build for an inflated layout of this app, and answers the
 * reverse and helper lookups the data-binding library asks of a mapper. Two static tables drive
 * it. layoutResToId turns a layout resource id into a case number from 1 to 11, and LayoutIdMap
 * turns a root-view tag string back into that layout resource id. getDataBinder first finds the
 * case number, then requires the root view to carry the exact tag expected for that layout before
 * it builds the binding on that view. The tables and the switch must list the same eleven layouts
 * with the same tag strings, or a lookup returns null or throws.
 */
package com.sydelix.routersetupnoad;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.sydelix.routersetupnoad.databinding.HelpBinding;
import com.sydelix.routersetupnoad.databinding.HomeBinding;
import com.sydelix.routersetupnoad.databinding.HttpAuthBinding;
import com.sydelix.routersetupnoad.databinding.LangBinding;
import com.sydelix.routersetupnoad.databinding.LauncherBinding;
import com.sydelix.routersetupnoad.databinding.PasswordBinding;
import com.sydelix.routersetupnoad.databinding.PromptBinding;
import com.sydelix.routersetupnoad.databinding.SydeLixBinding;
import com.sydelix.routersetupnoad.databinding.RouterSetupBinding;
import com.sydelix.routersetupnoad.databinding.TitleBinding;
import com.sydelix.routersetupnoad.databinding.WifiInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the case numbers used by the switch in getDataBinder;
     * the capacity 11 matches the entries filled in below. SparseIntArray.get returns 0 for a
     * missing key, which is why no layout is given 0 as its case number.
     */
    private static final SparseIntArray layoutResToId = new SparseIntArray(11);

    static {
                // The case numbers only need to be distinct, positive and equal to the switch
                // cases; nothing else reads them.
                layoutResToId.put(R.layout.activity_home, 1);
                layoutResToId.put(R.layout.activity_lang, 2);
                layoutResToId.put(R.layout.activity_launcher, 3);
                layoutResToId.put(R.layout.activity_password, 4);
                layoutResToId.put(R.layout.activity_router_setup, 5);
                layoutResToId.put(R.layout.activity_wifi_info, 6);
                layoutResToId.put(R.layout.dialog_http_auth, 7);
                layoutResToId.put(R.layout.dialog_prompt, 8);
                layoutResToId.put(R.layout.fragment_help, 9);
                layoutResToId.put(R.layout.fragment_router_password, 10);
                layoutResToId.put(R.layout.view_title, 11);
            }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
                int localizedLayoutId = layoutResToId.get(layoutId);
                // An unknown layoutId gets 0 from the table, skips this block and ends in null
                // rather than an exception.
                if(localizedLayoutId > 0) {
                    // A null tag is rejected with a RuntimeException before the switch, so no
                    // binding is ever built on an untagged view.
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // Each case accepts one tag, the layout name written as layout/<name>_0. A
                    // known layout with any other tag throws IllegalArgumentException that names
                    // the received tag, so a mismatch is reported instead of returning null.
                    switch(localizedLayoutId) {
                        case  1:
                            if ("layout/activity_home_0".equals(tag)) {
                                return new HomeBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                        case  2:
                            if ("layout/activity_lang_0".equals(tag)) {
                                return new LangBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_lang is invalid. Received: " + tag);
                        case  3:
                            if ("layout/activity_launcher_0".equals(tag)) {
                                return new LauncherBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                        case  4:
                            if ("layout/activity_password_0".equals(tag)) {
                                return new PasswordBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
                        case  5:
                            if ("layout/activity_router_setup_0".equals(tag)) {
                                return new RouterSetupBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_router_setup is invalid. Received: " + tag);
                        case  6:
                            if ("layout/activity_wifi_info_0".equals(tag)) {
                                return new WifiInfoBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_wifi_info is invalid. Received: " + tag);
                        case  7:
                            if ("layout/dialog_http_auth_0".equals(tag)) {
                                return new HttpAuthBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_http_auth is invalid. Received: " + tag);
                        case  8:
                            if ("layout/dialog_prompt_0".equals(tag)) {
                                return new PromptBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
                        case  9:
                            if ("layout/fragment_help_0".equals(tag)) {
                                return new HelpBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
                        case  10:
                            // This layout is bound with SydeLixBinding, not a class named after
                            // the layout, and this case is the only place that pairing is kept.
                            if ("layout/fragment_router_password_0".equals(tag)) {
                                return new SydeLixBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_router_password is invalid. Received: " + tag);
                        case  11:
                            if ("layout/view_title_0".equals(tag)) {
                                return new TitleBinding(mapper, view);
                            }
                            throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
                    }
                }
                // Reached only for ids missing from layoutResToId, because every case number in
                // the table has a case above that returns or throws.
                return null;
            }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
                // A null or empty array of root views returns null before any table lookup.
                if(views == null || views.length == 0) {
                    return null;
                }
                int localizedLayoutId = layoutResToId.get(layoutId);
                if(localizedLayoutId > 0) {
                    // Only the first view's tag is checked, and for a known layout it must not be
                    // null.
                    final Object tag = views[0].getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The switch has no cases, so once the tag check passes this overload returns
                    // null for every layout, known or not.
                    switch(localizedLayoutId) {
                    }
                }
                return null;
            }

    @Override
    public int getLayoutId(String tag) {
                // Inverse of the tag check in getDataBinder: layout/activity_home_0 maps to
                // R.layout.activity_home. A null or unrecognised tag answers 0, the same value
                // used elsewhere for "unknown".
                if (tag == null) {
                    return 0;
                }
                Integer tmpVal = LayoutIdMap.ids.get(tag);
                return tmpVal == null ? 0 : tmpVal;
            }

    @Override
    public String convertBrIdToString(int id) {
                // SparseArray.get returns null for any id not in brIds, so 0 is the only id that
                // yields a name, "_all".
                return BrIdMap.brIds.get(id);
            }

    @Override
    public List<DataBinderMapper> collectDependencies() {
                // A one-element list holding the data binding library's base-adapters mapper,
                // returned as this mapper's only dependency.
                ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
                result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
                return result;
            }

    /**
     * A nested holder class, so the table is filled only when convertBrIdToString first touches
     * it, since Java initialises a class on first use.
     */
    private static class BrIdMap {
        static final SparseArray<String> brIds = new SparseArray<String>(2);

        static {
            brIds.put(0, "_all");
        }
    }

    /**
     * Also built lazily, on the first getLayoutId call; its 11 entries mirror layoutResToId.
     */
    private static class LayoutIdMap {
        static final HashMap<String, Integer> ids = new HashMap<String, Integer>(11);

        static {
            // Each key must match, character for character and including the _0 suffix, the tag
            // tested for the same layout in getDataBinder.
            ids.put("layout/activity_home_0", R.layout.activity_home);
            ids.put("layout/activity_lang_0", R.layout.activity_lang);
            ids.put("layout/activity_launcher_0", R.layout.activity_launcher);
            ids.put("layout/activity_password_0", R.layout.activity_password);
            ids.put("layout/activity_router_setup_0", R.layout.activity_router_setup);
            ids.put("layout/activity_wifi_info_0", R.layout.activity_wifi_info);
            ids.put("layout/dialog_http_auth_0", R.layout.dialog_http_auth);
            ids.put("layout/dialog_prompt_0", R.layout.dialog_prompt);
            ids.put("layout/fragment_help_0", R.layout.fragment_help);
            ids.put("layout/fragment_router_password_0", R.layout.fragment_router_password);
            ids.put("layout/view_title_0", R.layout.view_title);
        }
    }
}

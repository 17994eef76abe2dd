/*
 * Binding for a layout with no view looked up by id; BaseBinding handles the root tag.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class LauncherBinding extends BaseBinding {
    public LauncherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Binds a layout whose views the code never reaches by id, so it keeps only the root.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class HelpBinding extends BaseBinding {
    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

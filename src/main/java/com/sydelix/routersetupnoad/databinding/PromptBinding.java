/*
 * Holds no fields, because the layout's views aren't reached by id and BaseBinding tags the root.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class PromptBinding extends BaseBinding {
    public PromptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

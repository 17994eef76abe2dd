/*
 * Wraps an included layout whose root is itself the Toolbar, so the root is cast rather than
 * searched; any other root type throws ClassCastException.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class TitleBinding extends BaseBinding {
    public final Toolbar toolbar;

    public TitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = (Toolbar) root;
    }
}

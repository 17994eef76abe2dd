/*
 * Gives the hand-written bindings the ViewDataBinding behaviour of a layout with no variables, so
 * each subclass only looks up views in its constructor.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * What the app's bindings share: their views are found by id under the root, and they have no
 * variables or expressions, so there is nothing to observe or execute.
 */
abstract class BaseBinding extends ViewDataBinding {
    BaseBinding(DataBindingComponent bindingComponent, View root) {
        // The super call passes 0 local observable fields, since nothing is observed; setRootTag
        // lets the binding be found from its root view later.
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

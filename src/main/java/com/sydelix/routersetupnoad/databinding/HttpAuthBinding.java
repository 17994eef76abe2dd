/*
 * Gives the HTTP auth dialog its user name and password fields, looked up by id under the dialog's
 * root; RouterSetupActivity reads their text when OK is tapped.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;

import com.sydelix.routersetupnoad.R;

public class HttpAuthBinding extends BaseBinding {
    public final EditText etUsername;
    public final EditText etPassword;

    public HttpAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        etUsername = root.findViewById(R.id.et_username);
        etPassword = root.findViewById(R.id.et_password);
    }
}

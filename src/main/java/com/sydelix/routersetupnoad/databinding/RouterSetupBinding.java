/*
 * Exposes the router screen's title include, as a nested TitleBinding, and its WebView.
 * RouterSetupActivity sets the WebView's client and loads the gateway page.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;

import com.sydelix.routersetupnoad.R;

public class RouterSetupBinding extends BaseBinding {
    public final TitleBinding title;
    public final WebView webView;

    public RouterSetupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = DataBindingUtil.bind(root.findViewById(R.id.title), bindingComponent);
        webView = root.findViewById(R.id.web_view);
    }
}

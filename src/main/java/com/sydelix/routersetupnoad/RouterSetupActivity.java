/*
 * Fills BaseActivity's hooks for the router page. The toolbar comes from the layout's title
 * include, initViews keeps navigation and auth inside the WebView, and initData points the WebView
 * at the gateway found through WifiManager. HTTP auth requests are answered through a dialog built
 * from HttpAuthBinding.
 */
package com.sydelix.routersetupnoad;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sydelix.routersetupnoad.base.BaseActivity;
import com.sydelix.routersetupnoad.databinding.HttpAuthBinding;
import com.sydelix.routersetupnoad.databinding.RouterSetupBinding;
import com.sydelix.routersetupnoad.util.ClipboardUtils;

/**
 * Router setup screen: the router's admin page at the gateway's address, kept inside the WebView.
 * A page that asks for HTTP authentication gets a user name and password dialog.
 */
public class RouterSetupActivity extends BaseActivity<RouterSetupBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.title.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.router_setup);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_setup;
    }

    @Override
    protected void initViews() {
        // With a client set, the router's links open in this WebView instead of a browser.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                showHttpAuthDialog(handler);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getDhcpInfo describes the current Wi-Fi lease; when it is null, nothing is loaded and
        // the WebView stays blank.
        DhcpInfo dhcpInfo = manager.getDhcpInfo();
        if (dhcpInfo != null) {
            binding.webView.loadUrl("http://" + ClipboardUtils.intToIp(dhcpInfo.gateway));
        }
    }

    @Override
    protected void initListeners() {

    }

    private void showHttpAuthDialog(final HttpAuthHandler handler) {
        // Inflated with no parent because the dialog takes the view; authBinding is final so the
        // OK listener can read the typed fields.
        final HttpAuthBinding authBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_http_auth, null, false);
        // The dialog can't be cancelled, so back or an outside tap can't close it, and the handler
        // always gets either proceed or cancel.
        new AlertDialog.Builder(this)
                .setView(authBinding.getRoot())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fields are read only when OK is tapped, so the handler gets whatever
                        // was typed then, empty strings included.
                        handler.proceed(authBinding.etUsername.getText().toString(),
                                authBinding.etPassword.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                })
                .show();
    }
}

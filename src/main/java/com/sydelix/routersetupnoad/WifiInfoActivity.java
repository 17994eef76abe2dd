/*
 * Shows one snapshot of the current Wi-Fi connection, read once in initData through
 * ClipboardUtils; nothing refreshes the texts while the screen stays open.
 */
package com.sydelix.routersetupnoad;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.sydelix.routersetupnoad.base.BaseActivity;
import com.sydelix.routersetupnoad.databinding.WifiInfoBinding;
import com.sydelix.routersetupnoad.util.ClipboardUtils;

/**
 * Wi-Fi info screen: the current connection's network name, BSSID, IP address, signal strength and
 * link speed.
 */
public class WifiInfoActivity extends BaseActivity<WifiInfoBinding> {
    @Override
    protected Toolbar getToolbar() {
        return binding.title.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // One WifiInfo supplies the BSSID, IP, signal and link speed, while the name comes from
        // getSsid, which fetches its own copy and strips the quotes.
        WifiInfo info = ClipboardUtils.getWifiInfo(this);
        binding.tvSsid.setText(getString(R.string.network_name) + ": " + ClipboardUtils.getSsid(this));
        binding.tvBssid.setText(getString(R.string.mac_address) + " " + info.getBSSID());
        // getIpAddress keeps the first octet in the low byte, so 0x1701A8C0 shows as 192.168.1.23.
        binding.tvIp.setText(getString(R.string.ip_address) + " " + ClipboardUtils.intToIp(info.getIpAddress()));
        // The unit is appended after the number, so a signal of -60 reads -60 dBm and a speed of
        // 72 reads 72 Mbps.
        binding.tvRssi.setText(getString(R.string.signal_strength) + ": " + info.getRssi() + " dBm");
        binding.tvLinkSpeed.setText(getString(R.string.link_speed) + ": " + info.getLinkSpeed() + " Mbps");
    }

    @Override
    protected void initListeners() {

    }
}

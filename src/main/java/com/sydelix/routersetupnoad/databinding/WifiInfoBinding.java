/*
 * Binds the Wi-Fi info screen: the title include as a nested TitleBinding and five text views.
 * There is one view per value WifiInfoActivity writes: name, BSSID, IP, signal strength and link
 * speed.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.sydelix.routersetupnoad.R;

public class WifiInfoBinding extends BaseBinding {
    public final TitleBinding title;
    public final TextView tvSsid;
    public final TextView tvBssid;
    public final TextView tvIp;
    public final TextView tvRssi;
    public final TextView tvLinkSpeed;

    public WifiInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = DataBindingUtil.bind(root.findViewById(R.id.title), bindingComponent);
        tvSsid = root.findViewById(R.id.tv_ssid);
        tvBssid = root.findViewById(R.id.tv_bssid);
        // tv_ip is also an id in the home layout, but each lookup searches only under this root.
        tvIp = root.findViewById(R.id.tv_ip);
        tvRssi = root.findViewById(R.id.tv_rssi);
        tvLinkSpeed = root.findViewById(R.id.tv_link_speed);
    }
}

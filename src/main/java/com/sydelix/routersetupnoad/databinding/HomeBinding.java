/*
 * Looks up the home layout's views once, in the constructor. The title include gets its own
 * TitleBinding, and the rest are label and value text views plus the traffic chart. Each label is
 * a separate view from its value, so a row reads by joining the two texts, as in Gateway: followed
 * by 192.168.1.1.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.sydelix.routersetupnoad.R;

public class HomeBinding extends BaseBinding {
    public final TitleBinding title;
    public final TextView tvWifiName;
    public final TextView tvGatewayLabel;
    public final TextView tvGateway;
    public final TextView tvDns1Label;
    public final TextView tvDns1;
    public final TextView tvDns2Label;
    public final TextView tvDns2;
    public final TextView tvIpLabel;
    public final TextView tvIp;
    public final TextView tvMacLabel;
    public final TextView tvMac;
    public final LineChart chart;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // bind makes a nested binding on the included root, so its toolbar is reached as
        // title.toolbar.
        title = DataBindingUtil.bind(root.findViewById(R.id.title), bindingComponent);
        tvWifiName = root.findViewById(R.id.tv_wifi_name);
        tvGatewayLabel = root.findViewById(R.id.tv_gateway_label);
        tvGateway = root.findViewById(R.id.tv_gateway);
        tvDns1Label = root.findViewById(R.id.tv_dns1_label);
        tvDns1 = root.findViewById(R.id.tv_dns1);
        tvDns2Label = root.findViewById(R.id.tv_dns2_label);
        tvDns2 = root.findViewById(R.id.tv_dns2);
        tvIpLabel = root.findViewById(R.id.tv_ip_label);
        tvIp = root.findViewById(R.id.tv_ip);
        tvMacLabel = root.findViewById(R.id.tv_mac_label);
        tvMac = root.findViewById(R.id.tv_mac);
        // findViewById gives null for an id missing from the layout, so the field ends up null
        // rather than raising an error here.
        chart = root.findViewById(R.id.chart);
    }
}

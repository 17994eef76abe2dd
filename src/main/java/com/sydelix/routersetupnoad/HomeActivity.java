/*
 * Home screen that shows the addresses of the current Wi-Fi connection and draws a live chart of
 * download and upload speed. While the activity is started, a java.util.Timer runs SpeedTask once
 * a second on its own thread. The task turns the growth of the device's total byte counters into
 * bytes per second and stores the result in latestSample. It then posts UpdateRunnable to the main
 * thread, which reads latestSample and slides the 60-point chart window. Both sides lock on the
 * activity object, so the chart never reads a sample that is half written.
 */
package com.sydelix.routersetupnoad;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.sydelix.routersetupnoad.databinding.HomeBinding;
import com.sydelix.routersetupnoad.util.ClipboardUtils;
import com.sydelix.routersetupnoad.util.ErrorLogger;
import com.sydelix.routersetupnoad.util.Navigator;
import com.sydelix.routersetupnoad.util.Preferences;
import com.sydelix.routersetupnoad.util.ToastUtils;
import com.sydelix.routersetupnoad.base.BaseActivity;
import com.sydelix.routersetupnoad.password.Measurement;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivity<HomeBinding> {

    /**
     * The byte counter and clock reading from the previous downloadSpeed call; 0 in either means
     * there is no baseline yet, so the next call only records one.
     */
    private double lastDownloadBytes;

    private long lastDownloadTime;

    /**
     * The same baseline pair, kept for uploadSpeed.
     */
    private double lastUploadBytes;

    private long lastUploadTime;

    /**
     * Created on the first post and then reused, so every tick posts the same Runnable instance.
     */
    private UpdateRunnable speedUpdater;

    /**
     * Written by the Timer thread and read on the main thread by UpdateRunnable, both while
     * holding the activity's lock.
     */
    private Measurement latestSample;

    /**
     * Set only between startSpeedTimer and stopSpeedTimer and null otherwise, together with
     * speedTimerTask.
     */
    private Timer speedTimer;

    private TimerTask speedTimerTask;

    /**
     * The backing lists for the two data sets. setupChart fills each with 60 points, and
     * updateTrafficChart keeps that size by removing one point for each one it adds.
     */
    private List<Entry> downloadEntries = new ArrayList<>();

    private List<Entry> uploadEntries = new ArrayList<>();

    /**
     * The x value of the newest point; it only grows, so older points move left as new ones are
     * added.
     */
    private int chartIndex = 0;

    private LineDataSet downloadDataSet;

    private LineDataSet uploadDataSet;

    private LineData chartData;

    @Override
    protected Toolbar getToolbar() {
        return binding.title.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle bundle) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        requestLocationPermission();
        setupChart();
        showWifiInfo();
    }

    @Override
    protected void initListeners() {

    }

    private void setupChart(){
        // The chart is for display only: touch, all axes, logging and the description are switched
        // off.
        binding.chart.setTouchEnabled(false);
        binding.chart.getXAxis().setEnabled(false);
        binding.chart.getAxisLeft().setEnabled(false);
        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.setLogEnabled(false);
        binding.chart.setDescription(null);
        binding.chart.getAxisLeft().setAxisMinimum(0.0F);

        // 60 个空点作为初始曲线
        for (chartIndex = 0; chartIndex < 60; chartIndex++) {
            // After this loop chartIndex is 60 and points 0 to 59 are zero, so
            // updateTrafficChart's first live point gets x = 61 and the window stays 60 points
            // wide.
            downloadEntries.add(new Entry(chartIndex, 0));
            uploadEntries.add(new Entry(chartIndex, 0));
        }

        // Both data sets wrap the lists above. updateTrafficChart replaces these labels on every
        // tick with the current speed added.
        downloadDataSet = new LineDataSet(downloadEntries, getString(R.string.wifi_download_speed));
        uploadDataSet = new LineDataSet(uploadEntries, getString(R.string.wifi_upload_speed));
        downloadDataSet.setDrawValues(false);
        downloadDataSet.setDrawCircles(false);
        downloadDataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        downloadDataSet.setCircleColor(ContextCompat.getColor(this, R.color.black));
        downloadDataSet.setDrawFilled(true);
        downloadDataSet.setFillColor(ContextCompat.getColor(this, R.color.colorPrimary));

        uploadDataSet.setDrawValues(false);
        uploadDataSet.setDrawCircles(false);
        uploadDataSet.setColor(ContextCompat.getColor(this, R.color.text_red));
        uploadDataSet.setCircleColor(ContextCompat.getColor(this, R.color.black));
        uploadDataSet.setDrawFilled(true);
        uploadDataSet.setFillColor(ContextCompat.getColor(this, R.color.text_red));

        // Cubic Bezier mode smooths the line between the one-second samples.
        downloadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        uploadDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        chartData = new LineData(downloadDataSet, uploadDataSet);

        binding.chart.setData(chartData);

        // The legend shows the live speed text, since the data set labels are rewritten every
        // tick.
        binding.chart.getLegend().resetCustom();
        binding.chart.getLegend().setTextSize(11.0F);
        binding.chart.getLegend().setFormSize(ClipboardUtils.dpToPx(this, 15.0F));
        binding.chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        // Draws the 60 zero points, so the chart shows a flat line before the first sample
        // arrives.
        binding.chart.invalidate();
    }

    /**
     * 显示网关、DNS、IP 和 MAC 信息
     */
    private void showWifiInfo() {
        WifiManager manager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = manager.getDhcpInfo();
        // When the manager returns no DhcpInfo, the gateway and DNS rows keep whatever the layout
        // shows.
        if(dhcpInfo != null){
            // DhcpInfo holds these addresses as ints, which intToIp turns into display text.
            String gateWay = ClipboardUtils.intToIp(dhcpInfo.gateway);
            String dns1 = ClipboardUtils.intToIp(dhcpInfo.dns1);
            String dns2 = ClipboardUtils.intToIp(dhcpInfo.dns2);

            binding.tvDns1Label.setText(getString(R.string.dns) + "1 : ");
            binding.tvDns1.setText(dns1);
            binding.tvDns2Label.setText(getString(R.string.dns) + "2 : ");
            binding.tvDns2.setText(dns2);
            binding.tvGatewayLabel.setText(getString(R.string.gate_way) + ": ");
            binding.tvGateway.setText(gateWay);

        }
        // The IP and MAC rows come from WifiInfo. The MAC row shows the BSSID in upper case and is
        // left unchanged when the BSSID is null or empty.
        WifiInfo info = ClipboardUtils.getWifiInfo(this);
        if(info != null){
            binding.tvIpLabel.setText(getString(R.string.ip_address));
            binding.tvIp.setText(ClipboardUtils.intToIp(info.getIpAddress()));
            binding.tvMacLabel.setText(getString(R.string.mac_address) + " ");
            if (!TextUtils.isEmpty(info.getBSSID())) {
                binding.tvMac.setText(info.getBSSID().toUpperCase());
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the network name and BSSID refresh after the user comes back
        // from other screens. When there is no Wi-Fi connection, or the SSID text contains
        // "unknown", the device model is shown instead of a network name.
        if(ClipboardUtils.isWifiConnected(this) && !ClipboardUtils.getSsid(this).contains("unknown")){
            binding.tvWifiName.setText(ClipboardUtils.getSsid(this));
            WifiInfo info = ClipboardUtils.getWifiInfo(this);
            if (info != null && !TextUtils.isEmpty(info.getBSSID())) {
                binding.tvMac.setText(info.getBSSID().toUpperCase());
            }
        } else {
            binding.tvWifiName.setText(Build.MODEL);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer runs only between onStart and onStop, so no sampling happens while the screen
        // is not visible.
        startSpeedTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopSpeedTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the language code that LanguageActivity stores on the same application object.
        PasswordApplication.getInstance().setLanguage(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each handled item returns true to mark the click consumed; any other id goes to the base
        // class.
        switch (item.getItemId()) {
            case R.id.menu_share:
                ClipboardUtils.shareApp(this);
                return true;
            case R.id.menu_privacy_police:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/privacy_policy.html"));
                startActivity(intent);
                return true;
            case R.id.menu_wifi_list:
                ClipboardUtils.openWifiList(this);
                return true;
            case R.id.menu_rate_us:
                ClipboardUtils.rateApp(this);
                return true;
            default:
                return super.onMenuItemClick(item);
        }
    }

    /**
     * On API 23 and above, fine location is requested at runtime when it is not yet granted. Below
     * that it returns true without asking.
     */
    private boolean requestLocationPermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // Request code 0; the user's answer arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    public void onBackPressed() {
        // showRatingDialog returns true when it shows the prompt. In that case back does not close
        // the screen, and the prompt's buttons decide what happens next.
        if (!showRatingDialog()) {
            super.onBackPressed();
        }
    }

    /**
     * Public with a single View parameter, the signature an android:onClick layout attribute
     * needs; opens the Wi-Fi info screen.
     */
    public void onInfoClick(View view){
        Navigator.openWifiInfo(this);
    }

    /**
     * Uses the stored user_times counter to decide whether to show the rate-us prompt. The prompt
     * is shown unless the counter is 100, 2, or 103 and above. Starting from 0, No stores 1 and
     * the prompt shows again; a second No stores 2 and it is not shown after that; Sure stores
     * 100, which also stops it.
     */
    private boolean showRatingDialog() {
        // 100 marks a user who already chose to rate the app
        final int userTimes = Preferences.getInstance().getInt("user_times", 0);
        if (userTimes != 100 && userTimes != 2 && userTimes < 103) {
            Preferences.getInstance().putInt("user_times", userTimes);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate_us, null);
            builder.setView(view);
            final Dialog rateDialog = builder.create();
            rateDialog.show();
            // The buttons are looked up on the inflated view itself, so their listeners can be
            // attached after show().
            TextView tvNo = view.findViewById(R.id.tv_no);
            TextView tvSure = view.findViewById(R.id.tv_sure);

            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No counts one more refusal and then closes the home screen, which completes
                    // the back press that opened the prompt.
                    Preferences.getInstance().putInt("user_times", userTimes + 1);
                    rateDialog.dismiss();
                    finish();
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sure stores 100 so the prompt stays hidden. It then opens this app's listing
                    // through the Play Store app's package, or shows a toast when no activity
                    // resolves the intent; any exception from the launch is swallowed.
                    Preferences.getInstance().putInt("user_times", 100);
                    rateDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.android.vending");
                    intent.setData(Uri.parse("market://details?id=" + "com.sydelix.routersetupnoad"));
                    try {
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(R.string.google_play_not_found);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            return true;
        } else {
            return false;
        }
    }

    public void onRouterClick(View view){
        Navigator.openRouterSetup(this);
    }

    public void onPasswordClick(View view){
        Navigator.openPassword(this);
    }

    /**
     * Runs on the main thread and holds the activity lock, so it never reads latestSample while
     * SpeedTask is rewriting it. It draws nothing until a first sample exists.
     */
    class UpdateRunnable implements Runnable {
        public void run() {
            synchronized (HomeActivity.this) {
                if (latestSample != null) {
                    updateTrafficChart(latestSample.downloadSpeed, latestSample.uploadSpeed);
                }
            }
        }
    }

    private class SpeedTask extends TimerTask {
        /**
         * Runs on the Timer thread. It only fills latestSample and leaves drawing to the main
         * thread via postSpeedUpdate.
         */
        public void run() {
            synchronized (HomeActivity.this) {
                if (latestSample == null) {
                    latestSample = new Measurement();
                }
                WifiInfo info = ClipboardUtils.getWifiInfo(HomeActivity.this);
                int rssi = info.getRssi();
                // Each speed call moves its baseline, so every sample is measured against the
                // previous call, about one second earlier; on the first tick both speeds are 0.
                latestSample.uploadSpeed = uploadSpeed();
                latestSample.downloadSpeed = downloadSpeed();
                latestSample.signalPercent = rssiToPercent(rssi);
            }
            // Called outside the synchronized block; UpdateRunnable takes the lock itself when it
            // runs.
            postSpeedUpdate();
        }
    }

    /**
     * Called from the Timer thread, while Android views must be changed on the main thread. The
     * shared speedUpdater is therefore posted through a Handler on the main looper, and a new
     * Handler is made for each post.
     */
    public void postSpeedUpdate() {
        if (this.speedUpdater == null) {
            this.speedUpdater = new UpdateRunnable();
        }
        new Handler(getMainLooper()).post(this.speedUpdater);
    }

    /**
     * Returns bytes per second since the previous call, from the growth of the total download
     * counter. The first call, or any call with a 0 baseline, only records the baseline and
     * returns 0. Growth under 258 bytes also returns 0 but still moves the baseline. Otherwise,
     * for example, 5,000 more bytes after 1,000 ms gives 5,000 / 1,000 * 1000 = 5,000 bytes per
     * second.
     */
    private double downloadSpeed() {
        if (this.lastDownloadBytes == 0.0d || this.lastDownloadTime == 0) {
            this.lastDownloadBytes = ClipboardUtils.getTotalDownloadBytes();
            this.lastDownloadTime = System.currentTimeMillis();
            return 0.0d;
        }
        double currentBytes = ClipboardUtils.getTotalDownloadBytes();
        long currentTime = System.currentTimeMillis();
        if (currentBytes - this.lastDownloadBytes < 258.0d) {
            this.lastDownloadBytes = currentBytes;
            this.lastDownloadTime = currentTime;
            return 0.0d;
        }
        double result = ((currentBytes - this.lastDownloadBytes) / ((double) (currentTime - this.lastDownloadTime))) * 1000.0d;
        this.lastDownloadBytes = currentBytes;
        this.lastDownloadTime = currentTime;
        return result;
    }

    /**
     * Same scheme as downloadSpeed, applied to the upload counter, but growth under 512 bytes
     * counts as 0. For example, 1,024 bytes over 500 ms gives 2,048 bytes per second.
     */
    private double uploadSpeed() {
        if (this.lastUploadBytes == 0.0d || this.lastUploadTime == 0) {
            this.lastUploadBytes = ClipboardUtils.getTotalUploadBytes();
            this.lastUploadTime = System.currentTimeMillis();
            return 0.0d;
        }
        double currentBytes = ClipboardUtils.getTotalUploadBytes();
        long currentTime = System.currentTimeMillis();
        if (currentBytes - this.lastUploadBytes < 512.0d) {
            this.lastUploadBytes = currentBytes;
            this.lastUploadTime = currentTime;
            return 0.0d;
        }
        double result = ((currentBytes - this.lastUploadBytes) / ((double) (currentTime - this.lastUploadTime))) * 1000.0d;
        this.lastUploadBytes = currentBytes;
        this.lastUploadTime = currentTime;
        return result;
    }

    public void startSpeedTimer() {
        if (this.speedTimer == null) {
            this.speedTimer = new Timer();
        }
        if (this.speedTimerTask == null) {
            this.speedTimerTask = new SpeedTask();
        }
        // The first run is immediate, then one every 1000 ms.
        this.speedTimer.schedule(this.speedTimerTask, 0, 1000);
    }

    public void stopSpeedTimer() {
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped and
        // startSpeedTimer builds new ones on the next onStart.
        this.speedTimerTask.cancel();
        this.speedTimer.cancel();
        this.speedTimerTask = null;
        this.speedTimer = null;
    }

    /**
     * Scales by powers of 1024 and keeps at most one decimal, using US number symbols. For
     * example, 1,536 gives 1.5 Kb/s, 2,621,440 gives 2.5 Mb/s, and 800 stays 800 b/s. On any
     * exception it returns the "0 b/s" default.
     */
    public String formatSpeed(double bytesPerSecond) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(1);
        String customString = "0 b/s";
        try {
            if (bytesPerSecond >= 1048576.0d) {
                customString = nf.format(bytesPerSecond / 1024.0d / 1024.0d) + " Mb/s";
            } else if (bytesPerSecond >= 1024.0d) {
                customString = nf.format(bytesPerSecond / 1024.0d) + " Kb/s";
            } else {
                customString = nf.format(bytesPerSecond) + " b/s";
            }
            return customString;
        } catch (Exception e) {
            ErrorLogger.log("WiFiInfoFragment formatSpeed exception", e);
            return customString;
        }
    }

    /**
     * Slides both curves one step: the oldest point is dropped and the new one is added at the
     * next x, so each data set keeps 60 points. Both new points share one chartIndex, which the
     * download side advances. The labels are rebuilt through formatSpeed, then the data and the
     * chart are told of the change and redrawn. Errors are logged rather than rethrown, so a
     * failed update does not escape UpdateRunnable.
     */
    private void updateTrafficChart(double downloadSpeed, double uploadSpeed) {
        try {
            downloadDataSet.removeFirst();
            downloadDataSet.addEntry(new Entry(++chartIndex, (float)downloadSpeed));
            downloadDataSet.setLabel(getString(R.string.wifi_download_speed) + ":"
                    + formatSpeed(downloadSpeed));

            uploadDataSet.removeFirst();
            uploadDataSet.addEntry(new Entry(chartIndex, (float)uploadSpeed));
            uploadDataSet.setLabel(getString(R.string.wifi_upload_speed) + ":"
                    + formatSpeed(uploadSpeed));

            chartData.notifyDataChanged();
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
        } catch (Exception e) {
            ErrorLogger.log("upDateTrafficChart exception", e);
        }
    }

    /**
     * A linear map from dBm. -50 or stronger gives 100, -100 gives 0, anything weaker also gives
     * 0, and each dBm in between is worth 2 points. For example, -70 gives (-70 + 50) * 2 + 100 =
     * 60.
     */
    private int rssiToPercent(int rssi) {
        int percent = 0;
        if (rssi + 50 <= 0) {
            if (rssi + 50 < -50) {
                percent = 0;
            } else {
                percent = (rssi + 50) * 2 + 100;
            }
        } else {
            percent = 100;
        }
        return percent;
    }
}

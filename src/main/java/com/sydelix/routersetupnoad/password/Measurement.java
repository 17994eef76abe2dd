package com.sydelix.routersetupnoad.password;

/**
 * One traffic sample: signal strength in percent and speeds in bytes per second. All fields are
 * public and start at zero.
 */
public class Measurement {
    public int signalPercent;

    public double downloadSpeed;

    public double uploadSpeed;
}

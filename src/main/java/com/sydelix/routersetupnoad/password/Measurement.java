package com.sydelix.routersetupnoad.password;

/**
 * Mutable holder; all fields are public and start at zero.
 */
public class Measurement {
    public int count;

    public double scale;

    public double value;
}

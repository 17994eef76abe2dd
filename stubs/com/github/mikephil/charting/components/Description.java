package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's description text, which is not served. HomeActivity sets none.
 */
public class Description {
}

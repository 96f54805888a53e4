/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's left or right y axis.
 */
public class YAxis extends AxisBase {
}

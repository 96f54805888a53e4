/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * The chart as seen by a fill formatter.
 */
public interface LineDataProvider {
    LineData getLineData();
}

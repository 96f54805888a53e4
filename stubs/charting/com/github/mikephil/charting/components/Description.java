/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's corner label (not drawn by the stand-in).
 */
public class Description extends ComponentBase {
    public void setText(String text) {
    }
}

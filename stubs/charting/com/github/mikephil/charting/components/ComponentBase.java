/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * A part of the chart that can be switched off. The stand-in draws no axes, legend or description,
 * so the switch changes nothing.
 */
public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {
    }
}

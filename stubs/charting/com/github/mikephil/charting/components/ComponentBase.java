/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * A part of the chart that can be switched off. The stand-in draws no axes, legend or description,
 * so for those the flag is only kept.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

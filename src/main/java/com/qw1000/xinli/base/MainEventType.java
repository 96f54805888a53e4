/*
 * Event type for onMainEvent handlers; it declares no constants.
 */
package com.qw1000.xinli.base;

public enum MainEventType {
    ;
}

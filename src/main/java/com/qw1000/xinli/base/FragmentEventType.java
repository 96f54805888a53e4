/*
 * Event type enum declaring no constants, so no value can exist.
 */
package com.qw1000.xinli.base;

public enum FragmentEventType {
    ;
}

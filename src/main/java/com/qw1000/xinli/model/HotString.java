/*
 * Holds a single string name that defaults to empty rather than null.
 */
package com.qw1000.xinli.model;

public class HotString {
    public String name = "";
}

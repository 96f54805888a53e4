/*
 * Stand-in for the yuyh image selector library (com.yuyh.library.imgsel): only what the app calls.
 */
package com.yuyh.library.imgsel.config;

/**
 * Settings of the picker screen, made with {@link Builder}. The picker has no camera, crop or
 * remembered selection, so those values are only kept.
 */
public class ISListConfig {
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public int btnBgColor = 0xFF3F51B5;
    public int btnTextColor = 0xFFFFFFFF;
    public int statusBarColor = 0xFF3F51B5;
    public int backResId = -1;
    public String title = "";
    public int titleColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFF3F51B5;
    public boolean needCrop;
    public boolean needCamera;
    public int maxNum = 9;

    /** Sets the values one by one; build() returns them. */
    public static class Builder {
        private final ISListConfig c = new ISListConfig();

        public Builder multiSelect(boolean v) {
            c.multiSelect = v;
            return this;
        }

        public Builder rememberSelected(boolean v) {
            c.rememberSelected = v;
            return this;
        }

        public Builder btnBgColor(int v) {
            c.btnBgColor = v;
            return this;
        }

        public Builder btnTextColor(int v) {
            c.btnTextColor = v;
            return this;
        }

        public Builder statusBarColor(int v) {
            c.statusBarColor = v;
            return this;
        }

        public Builder backResId(int v) {
            c.backResId = v;
            return this;
        }

        public Builder title(String v) {
            c.title = v;
            return this;
        }

        public Builder titleColor(int v) {
            c.titleColor = v;
            return this;
        }

        public Builder titleBgColor(int v) {
            c.titleBgColor = v;
            return this;
        }

        public Builder needCrop(boolean v) {
            c.needCrop = v;
            return this;
        }

        public Builder needCamera(boolean v) {
            c.needCamera = v;
            return this;
        }

        public Builder maxNum(int v) {
            c.maxNum = v;
            return this;
        }

        public ISListConfig build() {
            return c;
        }
    }
}

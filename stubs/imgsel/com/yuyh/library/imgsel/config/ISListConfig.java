/*
 * Stand-in for the yuyh image selector library (com.yuyh.library.imgsel): only what the app calls.
 */
package com.yuyh.library.imgsel.config;

/**
 * Settings of the picker screen, made with {@link Builder}. The picker has single choice only, no
 * confirm button, camera, crop or remembered selection, so those settings are not kept.
 */
public class ISListConfig {
    public int statusBarColor = 0xFF3F51B5;
    public int backResId;
    public String title = "";
    public int titleColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFF3F51B5;

    /** Sets the values one by one; build() returns them. */
    public static class Builder {
        private final ISListConfig c = new ISListConfig();

        public Builder multiSelect(boolean v) {
            return this;
        }

        public Builder rememberSelected(boolean v) {
            return this;
        }

        public Builder btnBgColor(int v) {
            return this;
        }

        public Builder btnTextColor(int v) {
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
            return this;
        }

        public Builder needCamera(boolean v) {
            return this;
        }

        public Builder maxNum(int v) {
            return this;
        }

        public ISListConfig build() {
            return c;
        }
    }
}

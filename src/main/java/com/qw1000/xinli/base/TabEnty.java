package com.qw1000.xinli.base;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Text-only tab for CommonTabLayout: subclasses give the title.
 */
public abstract class TabEnty implements CustomTabEntity {

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}

package me.tx.app.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a repeat click within half a second.
 */
public abstract class OneClicklistener implements View.OnClickListener {

    private static final long GAP_MS = 500;

    private long nextAllowed;

    public OneClicklistener() {
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now < nextAllowed) return;
        nextAllowed = now + GAP_MS;
        click(v);
    }

    public abstract void click(View v);
}

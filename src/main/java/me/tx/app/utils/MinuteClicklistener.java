package me.tx.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * Click listener that, after each click, disables the view for 60 s and counts the seconds down
 * in its text ("59s" ...), then restores the text and enables it again.
 */
public abstract class MinuteClicklistener implements View.OnClickListener {

    private final Handler handler;
    private int secondsLeft;

    public MinuteClicklistener(Activity activity) {
        handler = new Handler(activity.getMainLooper());
    }

    @Override
    public void onClick(final View v) {
        click(v);
        final CharSequence original = v instanceof TextView ? ((TextView) v).getText() : null;
        secondsLeft = 60;
        v.setEnabled(false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (secondsLeft > 0) {
                    if (original != null) ((TextView) v).setText(secondsLeft + "s");
                    secondsLeft--;
                    handler.postDelayed(this, 1000);
                } else {
                    if (original != null) ((TextView) v).setText(original);
                    v.setEnabled(true);
                }
            }
        });
    }

    public abstract void click(View v);
}

/*
 * Counts seconds the same way as the white-backed timed bar, but uses white title and text. It
 * calls one() every 60 seconds and ten() every 600, both from the Timer's background thread.
 * stop() must follow init, because init is what creates the timer and its task.
 */
package com.qw1000.xinli.actionbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.qw1000.xinli.R;

import java.util.Timer;
import java.util.TimerTask;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.utils.OneClicklistener;

public class BaseBackTitleTimeTransActionbar extends BaseActionbar {
    int time = 0;
    IMin iMin;
    Timer timer;
    TimerTask timerTask;

    public BaseBackTitleTimeTransActionbar(Context context) {
        super(context);
    }

    public BaseBackTitleTimeTransActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBackTitleTimeTransActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseBackTitleTimeTransActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(String title, Activity activity, IMin iMin) {
        this.iMin = iMin;
        // No background colour is set here, so the bar keeps whatever background it already has.
        setTitleColor(R.color.white);
        setTextColor(R.color.white);
        init(new TYPE[]{TYPE.LI, TYPE.T, TYPE.RT}, new int[]{R.mipmap.back, 0, 0}, new String[]{null, title, ""}, new OneClicklistener[]{new FinishClick(activity), null, null});
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                time++;
                // At 600, 1200 and so on, both checks pass and one() runs before ten().
                if (time % 60 == 0 && time != 0)
                    iMin.one();
                if (time % 600 == 0 && time != 0)
                    iMin.ten();
            }
        };
        // Waits one second, then repeats every second until stop() cancels it.
        timer.schedule(timerTask, 1000, 1000);
    }

    public void stop() {
        timerTask.cancel();
        timer.cancel();
    }

    public interface IMin {
        void one();

        void ten();
    }
}

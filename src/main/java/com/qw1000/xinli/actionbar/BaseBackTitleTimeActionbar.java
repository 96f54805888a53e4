/*
 * Builds a white action bar with a back icon, a title and an empty right-hand text. It then starts
 * a Timer that counts elapsed seconds once a second and reports each full minute and each tenth
 * minute through the IMin callback. The count lives in the time field and init does not reset it.
 * stop() cancels both the task and the timer.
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

public class BaseBackTitleTimeActionbar extends BaseActionbar {
    int time = 0;
    IMin iMin;
    Timer timer;
    TimerTask timerTask;

    public BaseBackTitleTimeActionbar(Context context) {
        super(context);
    }

    public BaseBackTitleTimeActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBackTitleTimeActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseBackTitleTimeActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(String title, Activity activity, IMin iMin) {
        this.iMin = iMin;
        setTitleColor(R.color.black);
        setTextColor(R.color.base);
        setBackgroundColor(getResources().getColor(R.color.white));
        init(new TYPE[]{TYPE.LI, TYPE.T, TYPE.RT}, new int[]{R.mipmap.back, 0, 0}, new String[]{null, title, ""}, new OneClicklistener[]{new FinishClick(activity), null, null});
        timer = new Timer();
        timerTask = new TimerTask() {

            @Override
            public void run() {
                // The first run comes one second after scheduling, so time is 1 then.
                time++;
                // At 600 both checks pass, so one() runs before ten(). At 60 only one() runs.
                if (time % 60 == 0 && time != 0)
                    iMin.one();
                if (time % 600 == 0 && time != 0)
                    iMin.ten();
            }
        };
        // java.util.Timer runs the task on its own background thread, so one() and ten() are not
        // called on the UI thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Call only after init, because init is the only place that creates both objects.
     */
    public void stop() {
        timerTask.cancel();
        timer.cancel();
    }

    public interface IMin {
        void one();

        void ten();
    }
}

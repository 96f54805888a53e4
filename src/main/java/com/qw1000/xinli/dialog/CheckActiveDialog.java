/*
 * Shows a non-cancellable notice as soon as it is built and starts a one-second Timer that
 * increments a shared counter. Tapping confirm cancels the timer, resets the counter and closes
 * the dialog. If the counter passes 5 first, the owning activity is finished instead. stop() ends
 * the same timer from outside.
 */
package com.qw1000.xinli.dialog;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import java.util.Timer;
import java.util.TimerTask;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class CheckActiveDialog {

    AlertDialog dialog;
    TextView info;
    TextView ok;

    BaseActivity activity;

    public CheckActiveDialog(BaseActivity activity) {
        this.activity = activity;
        dialog = create();
    }

    private AlertDialog create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_make_sure, null);
        info = view.findViewById(R.id.info);
        info.setText("您已经学习10分钟。");

        ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Cancelling both the task and the Timer stops further ticks, so the activity is
                // not finished after the user has confirmed.
                timerTask.cancel();
                timer.cancel();
                time = 0;
                dialog.dismiss();
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(view)
                .create();
        dialog.show();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time = time + 1;
                // The counter reads 1, 2, … once per tick; the check first passes on the sixth
                // tick, about six seconds after the dialog appears.
                if (time > 5) {
                    timerTask.cancel();
                    timer.cancel();
                    activity.finish();
                    dialog.dismiss();
                }
            }
        };
        timer.schedule(timerTask, 1000, 1000);
        return dialog;
    }

    Timer timer;
    TimerTask timerTask;

    int time = 0;


    /**
     * Cancels the timer before dismissing, so a pending tick cannot later finish the activity.
     */
    public void stop() {
        timerTask.cancel();
        timer.cancel();
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}

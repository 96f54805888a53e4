/*
 * Shows a two-button confirmation dialog with a caller-supplied message. Confirm runs the required
 * success callback, and cancel runs an optional cancel callback. Both buttons then dismiss the
 * dialog.
 */
package com.qw1000.xinli.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.utils.OneClicklistener;

public class YesOrNoDialog {

    AlertDialog dialog;
    Context activity;
    ISuccess iSuccess;
    TextView info;
    TextView ok;
    TextView cancel;
    String message = "";

    /**
     * Optional; null means cancel only closes the dialog.
     */
    ICancel iCancel;

    /**
     * The field is read at click time, so it can be set after construction while the dialog is
     * already showing.
     */
    public void setiCancel(ICancel iCancel) {
        this.iCancel = iCancel;
    }

    public YesOrNoDialog(Context activity, String message, ISuccess iSuccess) {
        this.activity = activity;
        this.iSuccess = iSuccess;
        this.message = message;
        dialog = create();
    }

    private AlertDialog create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_yes_or_no, null);
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Guards the optional callback so that cancel works even if no cancel callback was
                // ever set.
                if (iCancel != null)
                    iCancel.cancel();
                dialog.dismiss();
            }
        });
        info = view.findViewById(R.id.info);
        info.setText(message);
        ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                iSuccess.suc();
                dialog.dismiss();
            }
        });

        // setCancelable is not called, so the default applies: back or an outside tap closes the
        // dialog without calling either callback.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        dialog.show();
        return dialog;
    }

    public interface ISuccess {
        public void suc();
    }

    public interface ICancel {
        public void cancel();
    }
}

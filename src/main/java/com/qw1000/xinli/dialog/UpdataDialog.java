/*
 * Shows a non-cancellable dialog with caller-supplied text and two buttons that only forward to
 * the IUpdata callbacks. Neither button closes the dialog itself, so the caller must call
 * dismiss() from whichever callback should close it.
 */
package com.qw1000.xinli.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class UpdataDialog {

    AlertDialog dialog;
    TextView cancel;
    TextView content;
    TextView ok;
    String contentText = "";
    BaseActivity activity;
    IUpdata iUpdata;

    public UpdataDialog(BaseActivity activity, String content, IUpdata iUpdata) {
        this.activity = activity;
        this.iUpdata = iUpdata;
        this.contentText = content;
        dialog = create();
    }

    /**
     * Since the dialog is non-cancellable and neither button dismisses it, this is the only way it
     * closes.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    private AlertDialog create() {
        // Inflates through the activity's own inflater rather than LayoutInflater.from, so it
        // needs a BaseActivity instead of a plain Context.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_updata, null);
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Only notifies the caller; the dialog stays open until dismiss() is called.
                iUpdata.cancel();
            }
        });
        ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                iUpdata.updata();
            }
        });
        content = view.findViewById(R.id.content);
        content.setText(contentText);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(view)
                .create();
        dialog.show();
        return dialog;
    }

    public interface IUpdata {
        public void cancel();

        public void updata();
    }
}

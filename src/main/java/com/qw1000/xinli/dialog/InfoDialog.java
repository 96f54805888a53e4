/*
 * Builds and immediately shows a non-cancellable dialog with a caller-supplied title and message.
 * A single confirm button runs the callback and then closes the dialog.
 */
package com.qw1000.xinli.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.utils.OneClicklistener;

public class InfoDialog {

    AlertDialog dialog;
    Context activity;
    ISuccess iSuccess;
    TextView info;
    TextView ok;
    TextView title;
    String titleText = "";
    String message = "";

    /**
     * The title and content are stored before create() runs, because create() reads them to fill
     * the text views.
     */
    public InfoDialog(Context activity, String title, String content, ISuccess iSuccess) {
        this.activity = activity;
        this.iSuccess = iSuccess;
        this.message = content;
        this.titleText = title;
        dialog = create();
    }

    private AlertDialog create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_info, null);
        info = view.findViewById(R.id.info);
        info.setText(message);
        title = view.findViewById(R.id.title);
        title.setText(titleText);
        ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // The callback runs before dismiss, so it sees the dialog still open. A null
                // callback would throw here and leave the dialog on screen, since confirm is the
                // only way to close it.
                iSuccess.suc();
                dialog.dismiss();
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(view)
                .create();
        dialog.show();
        return dialog;
    }

    public interface ISuccess {
        public void suc();
    }
}

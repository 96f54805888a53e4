/*
 * Shows a non-cancellable agreement dialog with a web page and a checkbox. The confirm button does
 * nothing until the box is checked. Checking it installs a click listener that runs the callback
 * and closes the dialog, and unchecking removes that listener again.
 */
package com.qw1000.xinli.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.utils.OneClicklistener;

public class WebInfoDialog {

    AlertDialog dialog;
    Context activity;
    ISuccess iSuccess;
    WebView info;
    TextView ok;
    TextView title;

    public WebInfoDialog(Context activity, ISuccess iSuccess) {
        this.activity = activity;
        this.iSuccess = iSuccess;
        dialog = create();
    }

    private AlertDialog create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_web_info, null);
        info = view.findViewById(R.id.info);
        // Loads a fixed page when the dialog is created; the content depends on network access at
        // that moment.
        info.loadUrl("http://legal.example/kaptcha/legal.html");
        title = view.findViewById(R.id.title);
        title.setText("用户协议和使用条款");
        CheckBox check = view.findViewById(R.id.check);
        // No click listener is set here, so confirm is inert until the checkbox is first checked.
        ok = view.findViewById(R.id.ok);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A fresh listener is attached on every check, replacing any earlier one, so a
                    // single tap always produces a single callback.
                    ok.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            iSuccess.suc();
                            dialog.dismiss();
                        }
                    });
                    // The background changes together with the listener, so a grey button always
                    // means confirm does nothing.
                    ok.setBackgroundResource(R.drawable.base_22_selector);
                } else {
                    // Clearing the listener turns the button back into a no-op when consent is
                    // withdrawn.
                    ok.setOnClickListener(null);
                    ok.setBackgroundResource(R.drawable.grey_22_selector);

                }
            }
        });

        // Non-cancellable, so checking the box and confirming is the only way to close the dialog.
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

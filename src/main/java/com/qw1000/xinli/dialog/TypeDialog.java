/*
 * Shows a cancellable picker with four fixed options and hides any option whose code is not in the
 * given array. A tap parses the tapped view's tag as an integer, passes it to the callback and
 * closes the dialog. The two-argument constructor passes a null array, which leaves all four
 * options visible.
 */
package com.qw1000.xinli.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.utils.OneClicklistener;

public class TypeDialog {

    AlertDialog dialog;
    Context activity;
    ISuccess iSuccess;
    String[] typeArray;

    public TypeDialog(Context activity, String[] typeArray, ISuccess iSuccess) {
        this.activity = activity;
        this.iSuccess = iSuccess;
        this.typeArray = typeArray;
        dialog = create();
    }

    public TypeDialog(Context activity, ISuccess iSuccess) {
        this.activity = activity;
        this.iSuccess = iSuccess;
        // A null array skips the filtering in create(), so every option stays visible.
        this.typeArray = null;
        dialog = create();
    }

    private AlertDialog create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_type, null);
        TextView t1 = view.findViewById(R.id.t1);
        TextView t2 = view.findViewById(R.id.t2);
        TextView t3 = view.findViewById(R.id.t3);
        TextView t4 = view.findViewById(R.id.t4);
        t1.setOnClickListener(new TClick());
        t2.setOnClickListener(new TClick());
        t3.setOnClickListener(new TClick());
        t4.setOnClickListener(new TClick());

        // All four options are hidden first and then only the listed codes are shown again. For
        // {"2","4"}, only t2 and t4 remain. An empty array leaves nothing to tap.
        if (typeArray != null) {
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
            t4.setVisibility(View.GONE);

            // Strings other than "1" to "4" match no case and are ignored, and duplicates just set
            // the same view visible twice.
            for (String s : typeArray) {
                switch (s) {
                    case "1":
                        t1.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        t2.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        t3.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        t4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        // Cancellable, so back or an outside tap closes the dialog without calling the callback.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setView(view)
                .create();
        dialog.show();
        return dialog;
    }

    public interface ISuccess {
        public void suc(int type);
    }

    public class TClick extends OneClicklistener {
        @Override
        public void click(View v) {
            // The view's tag must hold an integer string; a missing tag throws a
            // NullPointerException, and a non-numeric tag throws a NumberFormatException.
            iSuccess.suc(Integer.parseInt(v.getTag().toString()));
            dialog.dismiss();
        }
    }
}

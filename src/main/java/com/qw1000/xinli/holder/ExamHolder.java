/*
 * Looks up the title and intro text views of an exam row once at construction, leaving callers to
 * fill them when binding.
 */
package com.qw1000.xinli.holder;

import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.EmptyHolder;

public class ExamHolder extends EmptyHolder {
    public TextView title;
    public TextView intro;
    public ExamHolder(View itemView) {
        super(itemView);
        this.title=itemView.findViewById(R.id.title);
        intro=itemView.findViewById(R.id.intro);
    }
}

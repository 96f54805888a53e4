/*
 * Finds the title, score and time views of a test-record row once at construction, so binding code
 * only has to set their text.
 */
package com.qw1000.xinli.holder;

import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.EmptyHolder;

public class TestRecordHolder extends EmptyHolder {
    public TextView title;
    public TextView score;
    public TextView time;
    public TestRecordHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.title);
        time=itemView.findViewById(R.id.time);
        score=itemView.findViewById(R.id.score);
    }
}

/*
 * Wraps a single-text row for a recycler list.
 */
package com.qw1000.xinli.holder;

import android.view.View;
import android.widget.TextView;

import me.tx.app.ui.widget.EmptyHolder;

public class HotSearchHolder extends EmptyHolder {
    public TextView text;
    public HotSearchHolder(View itemView) {
        super(itemView);
        // The root view itself is the text view here, so the inflated item must be a TextView or
        // this cast throws ClassCastException.
        text=(TextView) itemView;
    }
}

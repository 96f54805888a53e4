package me.tx.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists inside a scrolling page: it is as tall as all its rows and leaves the
 * scrolling to the page.
 */
public class NoScrollRecycler extends RecyclerView {

    public NoScrollRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A large AT_MOST height lets the layout manager lay out every row.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

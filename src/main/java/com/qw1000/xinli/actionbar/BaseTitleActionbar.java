/*
 * Sets up a white action bar with black text that holds a single title item with no click handler.
 */
package com.qw1000.xinli.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import com.qw1000.xinli.R;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.utils.OneClicklistener;

public class BaseTitleActionbar extends BaseActionbar {
    public BaseTitleActionbar(Context context) {
        super(context);
    }

    public BaseTitleActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTitleActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTitleActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(String title) {
        setTitleColor(R.color.black);
        setTextColor(R.color.black);
        setBackgroundColor(getResources().getColor(R.color.white));
        // Single-entry arrays: icon 0, the given title and a null listener.
        init(new TYPE[]{TYPE.T}, new int[]{0}, new String[]{title}, new OneClicklistener[]{null});

    }
}

/*
 * Builds a white action bar with black text: a back icon, a title and a right-hand text. Unlike
 * the other back bars, both the left and right click handlers come from the caller.
 */
package com.qw1000.xinli.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import com.qw1000.xinli.R;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.utils.OneClicklistener;

public class WriteActionbar extends BaseActionbar {
    public WriteActionbar(Context context) {
        super(context);
    }

    public WriteActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WriteActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(String title, String text, OneClicklistener left, OneClicklistener right) {
        setTitleColor(R.color.black);
        setTextColor(R.color.black);
        setBackgroundColor(getResources().getColor(R.color.white));
        // The left listener replaces the FinishClick used by the sibling bars, so closing the
        // screen is up to the caller.
        init(new TYPE[]{TYPE.LI, TYPE.T, TYPE.RT}, new int[]{R.mipmap.back, 0, 0}, new String[]{null, title, text}, new OneClicklistener[]{left, null, right});

    }
}

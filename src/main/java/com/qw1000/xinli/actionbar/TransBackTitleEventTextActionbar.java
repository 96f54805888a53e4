/*
 * Builds a transparent action bar with white text and three items. A white back icon uses a
 * FinishClick built from the activity, the title has no handler, and a right-hand text runs the
 * caller's listener.
 */
package com.qw1000.xinli.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.qw1000.xinli.R;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.utils.OneClicklistener;

public class TransBackTitleEventTextActionbar extends BaseActionbar {
    public TransBackTitleEventTextActionbar(Context context) {
        super(context);
    }

    public TransBackTitleEventTextActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransBackTitleEventTextActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransBackTitleEventTextActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(String title, String text, Activity activity, OneClicklistener oneClicklistener) {
        setTitleColor(R.color.white);
        setTextColor(R.color.white);
        // Color.TRANSPARENT lets the content behind the bar show through, so the white back icon
        // and text stay readable on dark headers.
        setBackgroundColor(Color.TRANSPARENT);
        init(new TYPE[]{TYPE.LI, TYPE.T, TYPE.RT}, new int[]{R.mipmap.back_white,0,0}, new String[]{null, title, text}, new OneClicklistener[]{new FinishClick(activity), null, oneClicklistener});

    }


}

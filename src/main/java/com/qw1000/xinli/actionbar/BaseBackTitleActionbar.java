/*
 * Sets up a white action bar with black text and two items. The first is a back icon whose handler
 * is a FinishClick built from the given activity. The second is the title, which has no handler.
 */
package com.qw1000.xinli.actionbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.qw1000.xinli.R;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.utils.OneClicklistener;

public class BaseBackTitleActionbar extends BaseActionbar {
    public BaseBackTitleActionbar(Context context) {
        super(context);
    }

    public BaseBackTitleActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBackTitleActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseBackTitleActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(String title, Activity activity) {
        setTitleColor(R.color.black);
        setTextColor(R.color.black);
        setBackgroundColor(getResources().getColor(R.color.white));
        // In each call, the four arrays have the same length and list one entry per item in the
        // same order.
        init(new TYPE[]{TYPE.LI, TYPE.T}, new int[]{R.mipmap.back, 0}, new String[]{null, title}, new OneClicklistener[]{new FinishClick(activity), null});

    }
}

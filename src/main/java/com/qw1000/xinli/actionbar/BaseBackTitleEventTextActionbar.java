/*
 * Builds a white action bar with black text and three items: a back icon with a FinishClick built
 * from the activity, the title with no handler, and a right-hand text whose click goes to the
 * caller's listener.
 */
package com.qw1000.xinli.actionbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.qw1000.xinli.R;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.utils.OneClicklistener;

public class BaseBackTitleEventTextActionbar extends BaseActionbar {
    public BaseBackTitleEventTextActionbar(Context context) {
        super(context);
    }

    public BaseBackTitleEventTextActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBackTitleEventTextActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseBackTitleEventTextActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(String title, String text, Activity activity, OneClicklistener oneClicklistener) {
        setTitleColor(R.color.black);
        setTextColor(R.color.black);
        setBackgroundColor(getResources().getColor(R.color.white));
        // The caller's listener is passed through as is. If it is null, the right-hand text gets
        // no handler.
        init(new TYPE[]{TYPE.LI, TYPE.T, TYPE.RT}, new int[]{R.mipmap.back, 0, 0}, new String[]{null, title, text}, new OneClicklistener[]{new FinishClick(activity), null, oneClicklistener});

    }
}

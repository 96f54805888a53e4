/*
 * Builds a white action bar with black text and three items. The first shows the app name with no
 * click handler. The second is a message icon, red when hasMessage is true. The third is a time
 * icon that opens SubjectRecordActivity.
 */
package com.qw1000.xinli.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.MessageActivity;
import com.qw1000.xinli.activity.SubjectRecordActivity;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class BaseAppEventActionbar extends BaseActionbar {
    public BaseAppEventActionbar(Context context) {
        super(context);
    }

    public BaseAppEventActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAppEventActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAppEventActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(BaseActivity activity,boolean hasMessage) {
        setTitleColor(R.color.black);
        setTextColor(R.color.black);
        setBackgroundColor(getResources().getColor(R.color.white));
        // Clears the views left by an earlier init so the rebuilt items do not pile up beside
        // them.
        removeAllViews();
        int messageIcon = R.mipmap.message;
        if (hasMessage)
            messageIcon = R.mipmap.message_red;
        init(new TYPE[]{TYPE.LT, TYPE.RI, TYPE.RI}, new int[]{0, messageIcon, R.mipmap.time}, new String[]{getContext().getString(R.string.app_name), null, null}, new OneClicklistener[]{null, new OneClicklistener() {
            @Override
            public void click(View view) {
                // Rebuilding with hasMessage false swaps the red icon back to the plain one before
                // MessageActivity starts.
                removeAllViews();
                init(activity,false);
                MessageActivity.start(getContext());
            }
        }, new OneClicklistener() {
            @Override
            public void click(View view) {
                SubjectRecordActivity.start(getContext());
            }
        }});

    }
}

/*
 * Builds a white action bar with a back icon, a title and a search icon. Back calls finish() on
 * the given activity. Search opens SearchActivity and passes it the current activity's "type"
 * extra.
 */
package com.qw1000.xinli.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.SearchActivity;

import me.tx.app.ui.actionbar.BaseActionbar;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class BaseBackTitleSearchActionbar extends BaseActionbar {
    public BaseBackTitleSearchActionbar(Context context) {
        super(context);
    }

    public BaseBackTitleSearchActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBackTitleSearchActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseBackTitleSearchActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(BaseActivity activity,String title) {
        setTitleColor(R.color.black);
        setTextColor(R.color.black);
        setBackgroundColor(getResources().getColor(R.color.white));
        init(new TYPE[]{TYPE.LI, TYPE.T, TYPE.RI}, new int[]{R.mipmap.back, 0, R.mipmap.search}, new String[]{null, title, null}, new OneClicklistener[]{new OneClicklistener() {
            @Override
            public void click(View view) {
                activity.finish();
            }
        }, null, new OneClicklistener() {
            @Override
            public void click(View view) {
                // The extra is read as an int and defaults to 0 when absent, so the search screen
                // gets "0" by default, or "3" for type 3.
                int type = activity.getIntent().getIntExtra("type",0);
                SearchActivity.start(activity,type+"");
            }
        }});

    }
}

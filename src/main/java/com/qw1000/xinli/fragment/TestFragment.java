/*
 * Builds a screen with an action bar, an update-time label and four image buttons, each of which
 * opens ExamListActivity for one category. getViewId names the layout that CommonFragment uses.
 * TestFragment_ViewBinding fills the view fields, and load then sets text and listeners, so load
 * must run after binding or the fields are still null.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseTitleActionbar;
import com.qw1000.xinli.activity.ExamListActivity;
import com.qw1000.xinli.base.CommonFragment;
import com.qw1000.xinli.utils.TimeUtil;

import me.tx.app.utils.OneClicklistener;

public class TestFragment extends CommonFragment {
    @BindView(R.id.actionbar)
    BaseTitleActionbar actionbar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.qx)
    ImageView qx;
    @BindView(R.id.zzzp)
    ImageView zzzp;
    @BindView(R.id.rz)
    ImageView rz;
    @BindView(R.id.xlzy)
    ImageView xlzy;

    @Override
    public int getViewId() {
        return R.layout.fragment_test;
    }

    public void load() {
        actionbar.init("量表");
        // The label is a fixed prefix, then the string from TimeUtil.getTime(), then a fixed
        // suffix, so only that helper's output changes it.
        time.setText("已更新至" + TimeUtil.getTime() + "系统量表库");

        // Category ids are passed as strings "1" to "4", not as ints, and each is paired with its
        // own title string.
        qx.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                ExamListActivity.start(getContext(), "1", "情绪调节");
            }
        });
        zzzp.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                ExamListActivity.start(getContext(), "2", "症状自评");
            }
        });
        rz.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                ExamListActivity.start(getContext(), "3", "认知");
            }
        });
        xlzy.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                ExamListActivity.start(getContext(), "4", "心理资源");
            }
        });
    }
}

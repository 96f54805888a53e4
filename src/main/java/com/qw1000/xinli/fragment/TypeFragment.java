/*
 * Shows fifteen text buttons, grouped by field-name prefix, and each one opens SubjectActivity
 * with a group and an index. getViewId names the layout, TypeFragment_ViewBinding fills the
 * fields, and load attaches the listeners, so load relies on binding having finished first. No
 * state is kept beyond the bound views.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseTitleActionbar;
import com.qw1000.xinli.activity.SubjectActivity;
import com.qw1000.xinli.base.CommonFragment;

import me.tx.app.utils.OneClicklistener;

/**
 * Field prefixes map to the first start argument: control is 1, heart is 2, rightmind is 3 and
 * resolve is 4. Suffixes map to the second: a is 0, v is 1, s is 2 and t is 3.
 */
public class TypeFragment extends CommonFragment {

    @BindView(R.id.actionbar)
    BaseTitleActionbar actionbar;
    @BindView(R.id.control_a)
    TextView control_a;
    @BindView(R.id.control_v)
    TextView control_v;
    @BindView(R.id.control_s)
    TextView control_s;
    @BindView(R.id.control_t)
    TextView control_t;
    @BindView(R.id.heart_a)
    TextView heart_a;
    @BindView(R.id.heart_v)
    TextView heart_v;
    @BindView(R.id.heart_s)
    TextView heart_s;
    @BindView(R.id.heart_t)
    TextView heart_t;
    @BindView(R.id.rightmind_a)
    TextView rightmind_a;
    @BindView(R.id.rightmind_v)
    TextView rightmind_v;
    @BindView(R.id.rightmind_s)
    TextView rightmind_s;
    @BindView(R.id.rightmind_t)
    TextView rightmind_t;
    @BindView(R.id.resolve_a)
    TextView resolve_a;
    @BindView(R.id.resolve_v)
    TextView resolve_v;
    @BindView(R.id.resolve_s)
    TextView resolve_s;

    @Override
    public int getViewId() {
        return R.layout.fragment_type;
    }

    /**
     * Sets the action bar title, then registers one listener per view. Every listener only calls
     * SubjectActivity.start with constants, so a tap never depends on data loaded earlier.
     */
    public void load() {
        actionbar.init("课程分类");
        control_a.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Example: tapping control_a starts SubjectActivity with group 1 and index 0, and
                // heart_s gives group 2 and index 2.
                SubjectActivity.start(getContext(), 1, 0);
            }
        });
        control_v.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 1, 1);
            }
        });
        control_s.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 1, 2);
            }
        });
        control_t.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 1, 3);
            }
        });
        heart_a.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 2, 0);
            }
        });
        heart_v.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 2, 1);
            }
        });
        heart_s.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 2, 2);
            }
        });
        heart_t.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 2, 3);
            }
        });
        // Group 3 uses the rightmind views in the same a, v, s, t order.
        rightmind_a.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 3, 0);
            }
        });
        rightmind_v.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 3, 1);
            }
        });
        rightmind_s.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 3, 2);
            }
        });
        rightmind_t.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 3, 3);
            }
        });
        // The resolve group has no t view, so group 4 offers only indices 0 to 2. Adding a fourth
        // needs a new field, a matching view id and a binding line.
        resolve_a.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 4, 0);
            }
        });
        resolve_v.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 4, 1);
            }
        });
        resolve_s.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                SubjectActivity.start(getContext(), 4, 2);
            }
        });
    }
}

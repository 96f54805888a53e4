/*
 * Shows a static rules page: it supplies the layout to inflate and gives the action bar its title,
 * passing this activity to init with it.
 */
package com.qw1000.xinli.activity.me;

import butterknife.BindView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonActivity;

public class StudyRuleActivity extends CommonActivity {
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;

    @Override
    public int setContentViewId() {
        return R.layout.activity_study_rule;
    }

    @Override
    public void setView() {
        actionbar.init("记录规则",this);
    }
}

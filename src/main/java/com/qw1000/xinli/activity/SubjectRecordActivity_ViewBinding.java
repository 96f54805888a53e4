/*
 * Binds SubjectRecordActivity's actionbar and tabLayout fields to the views with matching ids
 * under the given root, or under the decor view by default. A missing view or a view of the wrong
 * type fails at bind time.
 */
package com.qw1000.xinli.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class SubjectRecordActivity_ViewBinding implements Unbinder {
  private SubjectRecordActivity target;

  public SubjectRecordActivity_ViewBinding(SubjectRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectRecordActivity_ViewBinding(SubjectRecordActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    SubjectRecordActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tabLayout = null;
  }
}

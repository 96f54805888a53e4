/*
 * Connects SubjectActivity's actionbar and tabLayout fields to the views with matching ids, found
 * under the window's decor view unless another root is given, and clears them again on unbind.
 */
package com.qw1000.xinli.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleSearchActionbar;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleSearchActionbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tabLayout = null;
  }
}

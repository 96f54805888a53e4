/*
 * Binds ExamListActivity's single actionbar field to the R.id.actionbar view, searching the window
 * decor view by default or any given root. The lookup throws if the view is missing or is not a
 * BaseBackTitleActionbar. unbind() nulls the field, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.qw1000.xinli.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  public ExamListActivity_ViewBinding(ExamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamListActivity_ViewBinding(ExamListActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
  }

  @Override
  public void unbind() {
    ExamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
  }
}

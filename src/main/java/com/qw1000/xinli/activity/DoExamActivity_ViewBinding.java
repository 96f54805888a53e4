/*
 * Binds DoExamActivity's single actionbar field to the R.id.actionbar view, searching the window
 * decor view by default or any given root. The lookup throws if the view is missing or is not a
 * BaseBackTitleActionbar. unbind() nulls the field, and a second call throws
 * IllegalStateException.
 */
package com.qw1000.xinli.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class DoExamActivity_ViewBinding implements Unbinder {
  private DoExamActivity target;

  public DoExamActivity_ViewBinding(DoExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoExamActivity_ViewBinding(DoExamActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
  }

  @Override
  public void unbind() {
    DoExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
  }
}

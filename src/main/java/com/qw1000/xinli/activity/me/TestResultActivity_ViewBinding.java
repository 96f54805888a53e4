/*
 * Binds TestResultActivity's action bar and three text views by id under the given root, which
 * defaults to the window's decor view. unbind nulls the same four fields.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  public TestResultActivity_ViewBinding(TestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
    // Every lookup is required, so a layout that lacks any of these ids fails when binding.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.retest = Utils.findRequiredViewAsType(source, R.id.retest, "field 'retest'", TextView.class);
    target.checkclass = Utils.findRequiredViewAsType(source, R.id.checkclass, "field 'checkclass'", TextView.class);
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.info = null;
    target.retest = null;
    target.checkclass = null;
  }
}

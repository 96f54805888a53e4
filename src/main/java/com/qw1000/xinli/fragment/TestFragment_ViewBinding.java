/*
 * Looks up the six views of a TestFragment by resource id, assigns them to its fields, and clears
 * them again on unbind. The constructor fails at once if a required view is missing or has the
 * wrong type, and unbind may run only once per binding.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseTitleActionbar;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseTitleActionbar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.qx = Utils.findRequiredViewAsType(source, R.id.qx, "field 'qx'", ImageView.class);
    target.zzzp = Utils.findRequiredViewAsType(source, R.id.zzzp, "field 'zzzp'", ImageView.class);
    target.rz = Utils.findRequiredViewAsType(source, R.id.rz, "field 'rz'", ImageView.class);
    target.xlzy = Utils.findRequiredViewAsType(source, R.id.xlzy, "field 'xlzy'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.time = null;
    target.qx = null;
    target.zzzp = null;
    target.rz = null;
    target.xlzy = null;
  }
}

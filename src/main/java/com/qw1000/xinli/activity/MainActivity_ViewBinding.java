/*
 * Finds the guide RadioGroup by id, in the window's decor view when the single-argument
 * constructor is used, and assigns it to MainActivity. unbind sets the field back to null, and a
 * second unbind call throws IllegalStateException.
 */
package com.qw1000.xinli.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.guide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'guide'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide = null;
  }
}

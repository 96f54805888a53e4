/*
 * Butter Knife binding that fills MyStarActivity's action bar and tab layout from a root view,
 * which defaults to the decor view, and sets both back to null on unbind.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class MyStarActivity_ViewBinding implements Unbinder {
  private MyStarActivity target;

  public MyStarActivity_ViewBinding(MyStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStarActivity_ViewBinding(MyStarActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
    // The lookup throws if tab_layout is missing or is not a CommonTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MyStarActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.tabLayout = null;
  }
}

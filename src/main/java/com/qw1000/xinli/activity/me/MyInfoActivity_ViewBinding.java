/*
 * Butter Knife binding for MyInfoActivity. The constructor finds the action bar, avatar, name,
 * phone, name row and logout views in a root view, which defaults to the window's decor view, and
 * assigns them to the activity's fields. Each lookup throws if its id is missing or the view has a
 * different type. unbind sets all six fields back to null.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleEventTextActionbar;

import me.tx.app.ui.widget.banner.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The one-argument form searches the whole window, so each bound id should appear only once in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleEventTextActionbar.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.set_name = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'set_name'", RelativeLayout.class);
    target.quit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'quit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.head = null;
    target.name = null;
    target.phone = null;
    target.set_name = null;
    target.quit = null;
  }
}

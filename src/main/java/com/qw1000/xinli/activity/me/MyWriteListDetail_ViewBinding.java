/*
 * Connects a MyWriteListDetail screen to its action bar. The constructor finds the view by id
 * under the given root, which defaults to the window's decor view, and assigns it to the target's
 * actionbar field. unbind clears that field and throws if it is called a second time.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class MyWriteListDetail_ViewBinding implements Unbinder {
  private MyWriteListDetail target;

  public MyWriteListDetail_ViewBinding(MyWriteListDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWriteListDetail_ViewBinding(MyWriteListDetail target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
  }

  @Override
  public void unbind() {
    MyWriteListDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
  }
}

/*
 * Butter Knife binding that assigns MyDownloadActivity's action bar from a root view, which
 * defaults to the decor view, and clears it on unbind.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class MyDownloadActivity_ViewBinding implements Unbinder {
  private MyDownloadActivity target;

  public MyDownloadActivity_ViewBinding(MyDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDownloadActivity_ViewBinding(MyDownloadActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
  }

  @Override
  public void unbind() {
    MyDownloadActivity target = this.target;
    // This guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
  }
}

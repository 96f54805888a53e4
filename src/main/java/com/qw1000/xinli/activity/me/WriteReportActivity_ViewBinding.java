/*
 * Binds WriteReportActivity's four view fields to views found by id under a root view. The
 * one-argument constructor uses the window's decor view as that root. Each lookup throws if the id
 * is absent or the view has a different type. unbind nulls the fields and drops the target.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.TransBackTitleEventTextActionbar;

import me.tx.app.ui.widget.NoScrollRecycler;

public class WriteReportActivity_ViewBinding implements Unbinder {
  private WriteReportActivity target;

  public WriteReportActivity_ViewBinding(WriteReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteReportActivity_ViewBinding(WriteReportActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", TransBackTitleEventTextActionbar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.today_recycler = Utils.findRequiredViewAsType(source, R.id.today_recycler, "field 'today_recycler'", NoScrollRecycler.class);
    target.week_recycler = Utils.findRequiredViewAsType(source, R.id.week_recycler, "field 'week_recycler'", NoScrollRecycler.class);
  }

  @Override
  public void unbind() {
    WriteReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.time = null;
    target.today_recycler = null;
    target.week_recycler = null;
  }
}

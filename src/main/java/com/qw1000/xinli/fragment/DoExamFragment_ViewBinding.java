/*
 * Connects DoExamFragment's four view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * throwing when one is missing or of another class. unbind sets the fields back to null and can be
 * called only once.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.NoScrollRecycler;

public class DoExamFragment_ViewBinding implements Unbinder {
  private DoExamFragment target;

  public DoExamFragment_ViewBinding(DoExamFragment target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.answer_recycler = Utils.findRequiredViewAsType(source, R.id.answer_recycler, "field 'answer_recycler'", NoScrollRecycler.class);
  }

  @Override
  public void unbind() {
    DoExamFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.title = null;
    target.ok = null;
    target.answer_recycler = null;
  }
}

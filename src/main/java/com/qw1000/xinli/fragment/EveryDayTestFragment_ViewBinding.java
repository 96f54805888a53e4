/*
 * Connects EveryDayTestFragment's two headings and two recyclers to the views of its inflated
 * layout and clears them again. The constructor finds each id in source and casts it to the field
 * type, throwing when a view is missing or of another class. unbind sets the fields back to null
 * and throws if it is called a second time.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.NoScrollRecycler;

public class EveryDayTestFragment_ViewBinding implements Unbinder {
  private EveryDayTestFragment target;

  public EveryDayTestFragment_ViewBinding(EveryDayTestFragment target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.test_recycler = Utils.findRequiredViewAsType(source, R.id.test_recycler, "field 'test_recycler'", NoScrollRecycler.class);
    target.sound_recycler = Utils.findRequiredViewAsType(source, R.id.sound_recycler, "field 'sound_recycler'", NoScrollRecycler.class);
  }

  @Override
  public void unbind() {
    EveryDayTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are cleared makes a repeated unbind hit the check above.
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.test_recycler = null;
    target.sound_recycler = null;
  }
}

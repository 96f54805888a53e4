/*
 * Finds the write screen's action bar, web view, text input and image list in a root view and
 * assigns them to the activity's fields, then nulls them in unbind. A second unbind throws,
 * because the stored target is cleared first.
 */
package com.qw1000.xinli.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.WriteActionbar;

public class WriteDetailActivity_ViewBinding implements Unbinder {
  private WriteDetailActivity target;

  public WriteDetailActivity_ViewBinding(WriteDetailActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WriteDetailActivity_ViewBinding(WriteDetailActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", WriteActionbar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteDetailActivity target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.web = null;
    target.input = null;
    target.recycler = null;
  }
}

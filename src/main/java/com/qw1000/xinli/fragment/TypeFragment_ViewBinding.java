/*
 * Binds the sixteen views of a TypeFragment, the action bar plus fifteen text views, by resource
 * id, and later releases them. The constructor assigns every field in one pass, so once it
 * returns, load can use any of them. unbind nulls the same sixteen fields so the fragment stops
 * referencing its old view tree.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseTitleActionbar;

public class TypeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as its already-released marker.
   */
  private TypeFragment target;

  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view cannot be cast to the
    // requested class, and the message names the field. A layout change that drops a view
    // therefore fails here, not later in load.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseTitleActionbar.class);
    target.control_a = Utils.findRequiredViewAsType(source, R.id.control_a, "field 'control_a'", TextView.class);
    target.control_v = Utils.findRequiredViewAsType(source, R.id.control_v, "field 'control_v'", TextView.class);
    target.control_s = Utils.findRequiredViewAsType(source, R.id.control_s, "field 'control_s'", TextView.class);
    target.control_t = Utils.findRequiredViewAsType(source, R.id.control_t, "field 'control_t'", TextView.class);
    target.heart_a = Utils.findRequiredViewAsType(source, R.id.heart_a, "field 'heart_a'", TextView.class);
    target.heart_v = Utils.findRequiredViewAsType(source, R.id.heart_v, "field 'heart_v'", TextView.class);
    target.heart_s = Utils.findRequiredViewAsType(source, R.id.heart_s, "field 'heart_s'", TextView.class);
    target.heart_t = Utils.findRequiredViewAsType(source, R.id.heart_t, "field 'heart_t'", TextView.class);
    target.rightmind_a = Utils.findRequiredViewAsType(source, R.id.rightmind_a, "field 'rightmind_a'", TextView.class);
    target.rightmind_v = Utils.findRequiredViewAsType(source, R.id.rightmind_v, "field 'rightmind_v'", TextView.class);
    target.rightmind_s = Utils.findRequiredViewAsType(source, R.id.rightmind_s, "field 'rightmind_s'", TextView.class);
    target.rightmind_t = Utils.findRequiredViewAsType(source, R.id.rightmind_t, "field 'rightmind_t'", TextView.class);
    target.resolve_a = Utils.findRequiredViewAsType(source, R.id.resolve_a, "field 'resolve_a'", TextView.class);
    target.resolve_v = Utils.findRequiredViewAsType(source, R.id.resolve_v, "field 'resolve_v'", TextView.class);
    target.resolve_s = Utils.findRequiredViewAsType(source, R.id.resolve_s, "field 'resolve_s'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeFragment target = this.target;
    // Calling unbind twice hits this check and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.control_a = null;
    target.control_v = null;
    target.control_s = null;
    target.control_t = null;
    target.heart_a = null;
    target.heart_v = null;
    target.heart_s = null;
    target.heart_t = null;
    target.rightmind_a = null;
    target.rightmind_v = null;
    target.rightmind_s = null;
    target.rightmind_t = null;
    target.resolve_a = null;
    target.resolve_v = null;
    target.resolve_s = null;
  }
}

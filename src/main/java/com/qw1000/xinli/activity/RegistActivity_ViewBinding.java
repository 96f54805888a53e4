/*
 * Looks up RegistActivity's six views by id under a root view and assigns them to the activity's
 * fields. On unbind it nulls them all, so the activity no longer holds its views.
 */
package com.qw1000.xinli.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Defaults the root to the window's decor view, which holds the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleActionbar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", EditText.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a newly bound view needs a line
    // in both places.
    target.actionbar = null;
    target.phone = null;
    target.code = null;
    target.get_code = null;
    target.psw = null;
    target.ok = null;
  }
}

/*
 * Connects MeFragment's view fields to the views in its inflated layout and later detaches them.
 * The constructor looks up each id under the given source view, checks its type and assigns it to
 * the matching field. unbind sets all those fields, and the stored target, back to null.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.banner.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException that names the field when the
    // id is missing from the layout or the view has another type. A layout change that drops or
    // retypes one of these views therefore fails here, at bind time, instead of at first use.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.my_info = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'my_info'", LinearLayout.class);
    target.study_report = Utils.findRequiredViewAsType(source, R.id.study_report, "field 'study_report'", RelativeLayout.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", RelativeLayout.class);
    target.write_record = Utils.findRequiredViewAsType(source, R.id.write_record, "field 'write_record'", RelativeLayout.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", RelativeLayout.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", RelativeLayout.class);
    target.sendback = Utils.findRequiredViewAsType(source, R.id.sendback, "field 'sendback'", RelativeLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", RelativeLayout.class);
    target.test_record = Utils.findRequiredViewAsType(source, R.id.test_record, "field 'test_record'", ImageView.class);
    target.today_hour = Utils.findRequiredViewAsType(source, R.id.today_hour, "field 'today_hour'", TextView.class);
    target.today_minute = Utils.findRequiredViewAsType(source, R.id.today_minute, "field 'today_minute'", TextView.class);
    target.week_hour = Utils.findRequiredViewAsType(source, R.id.week_hour, "field 'week_hour'", TextView.class);
    target.week_minute = Utils.findRequiredViewAsType(source, R.id.week_minute, "field 'week_minute'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second call finds null and throws instead of
    // running twice. Nulling every field leaves the fragment holding no views after unbinding.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.level = null;
    target.my_info = null;
    target.study_report = null;
    target.collect = null;
    target.write_record = null;
    target.set = null;
    target.clear = null;
    target.sendback = null;
    target.download = null;
    target.test_record = null;
    target.today_hour = null;
    target.today_minute = null;
    target.week_hour = null;
    target.week_minute = null;
  }
}

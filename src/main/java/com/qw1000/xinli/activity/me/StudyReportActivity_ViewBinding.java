/*
 * Binds the eleven views of StudyReportActivity by id and later releases them. Each view is looked
 * up under the given root, cast to its declared type and assigned to the target's matching field.
 * unbind nulls every one of those fields.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.TransBackTitleEventTextActionbar;

public class StudyReportActivity_ViewBinding implements Unbinder {
  private StudyReportActivity target;

  /**
   * For an activity the root is its window's decor view, so the content view must already be set
   * before binding.
   */
  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type. Every field here is required, so one missing id fails the whole bind.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", TransBackTitleEventTextActionbar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.today_hour = Utils.findRequiredViewAsType(source, R.id.today_hour, "field 'today_hour'", TextView.class);
    target.today_minute = Utils.findRequiredViewAsType(source, R.id.today_minute, "field 'today_minute'", TextView.class);
    target.week_hour = Utils.findRequiredViewAsType(source, R.id.week_hour, "field 'week_hour'", TextView.class);
    target.week_minute = Utils.findRequiredViewAsType(source, R.id.week_minute, "field 'week_minute'", TextView.class);
    target.total_hour = Utils.findRequiredViewAsType(source, R.id.total_hour, "field 'total_hour'", TextView.class);
    target.total_minute = Utils.findRequiredViewAsType(source, R.id.total_minute, "field 'total_minute'", TextView.class);
    target.total_class = Utils.findRequiredViewAsType(source, R.id.total_class, "field 'total_class'", TextView.class);
    target.total_day = Utils.findRequiredViewAsType(source, R.id.total_day, "field 'total_day'", TextView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    StudyReportActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding is released.
    target.actionbar = null;
    target.time = null;
    target.today_hour = null;
    target.today_minute = null;
    target.week_hour = null;
    target.week_minute = null;
    target.total_hour = null;
    target.total_minute = null;
    target.total_class = null;
    target.total_day = null;
    target.line_chart = null;
  }
}

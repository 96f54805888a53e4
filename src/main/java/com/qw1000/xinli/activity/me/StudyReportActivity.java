/*
 * Shows a study report screen. setView titles the action bar, links its extra text to the rule
 * page and prints the current time, then requests the report with the saved user token. On success
 * the JSON is mapped onto MyStudyReport. Its today, week and cumulative figures fill the text
 * views, and its dataList becomes a single filled line on a chart with no axes, legend, border,
 * description or touch. On failure only a toast is shown, so the views keep their layout defaults.
 */
package com.qw1000.xinli.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.TransBackTitleEventTextActionbar;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.utils.TimeUtil;

import java.util.ArrayList;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.utils.OneClicklistener;

public class StudyReportActivity extends CommonActivity {
    @BindView(R.id.actionbar)
    TransBackTitleEventTextActionbar actionbar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.today_hour)
    TextView today_hour;
    @BindView(R.id.today_minute)
    TextView today_minute;
    @BindView(R.id.week_hour)
    TextView week_hour;
    @BindView(R.id.week_minute)
    TextView week_minute;
    @BindView(R.id.total_hour)
    TextView total_hour;
    @BindView(R.id.total_minute)
    TextView total_minute;
    @BindView(R.id.total_class)
    TextView total_class;
    @BindView(R.id.total_day)
    TextView total_day;
    @BindView(R.id.line_chart)
    LineChart line_chart;

    /**
     * Needs no extras, because the report is fetched with the saved token alone.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StudyReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_study_report;
    }

    @Override
    public void setView() {
        // The second string is passed with a click handler that opens StudyRuleActivity.
        actionbar.init("学习报告", "记录规则", this, new OneClicklistener() {
            @Override
            public void click(View v) {
                startActivity(new Intent(StudyReportActivity.this, StudyRuleActivity.class));
            }
        });
        time.setText("- " + TimeUtil.getTime() + " -");
        // The token is read from the user info saved for this context, and the reply is handled as
        // one JSON object by sucObj or failed.
        center.req(API.STUDY_REPORT, new ParamList().add("token", new ModelUserInfo().read(this).token), new IObjectForm(this) {
            @Override
            public void sucObj(JSONObject obj) {
                // Keys absent from the JSON keep the empty-string and empty-list defaults declared
                // in MyStudyReport.
                MyStudyReport myreport = obj.toJavaObject(MyStudyReport.class);
                // View updates are posted to the UI thread, so they run there whichever thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For "2:15", [0] gives "2" for hours and [1] gives "15" for minutes. The
                        // minutes split with a colon appended, so a time without one (or a missing
                        // time) shows as hours with empty minutes.
                        today_hour.setText(myreport.on.dayTime.split(":")[0]);
                        today_minute.setText((myreport.on.dayTime + ":").split(":", -1)[1]);
                        week_hour.setText(myreport.on.weekTime.split(":")[0]);
                        week_minute.setText((myreport.on.weekTime + ":").split(":", -1)[1]);
                        // Class and day counts are shown as sent, with no hour and minute
                        // splitting.
                        total_class.setText(myreport.under.classNumTime);
                        total_day.setText(myreport.under.dayNumTime);
                        total_hour.setText(myreport.under.oldYearTime.split(":")[0]);
                        total_minute.setText((myreport.under.oldYearTime + ":").split(":", -1)[1]);
                        setData(myreport.dataList);
                    }
                });
            }

            @Override
            public void failed(int c, String msg) {
                center.toast(msg);
            }
        });
    }

    /**
     * Plots one point per list item in list order, at x = 0, 1, 2 and so on, so three items give x
     * values 0 to 2. An empty list gives a chart with no points.
     */
    private void setData(ArrayList<MyStudyReport.Data> list) {
        ArrayList<Entry> values = new ArrayList<>();
        for(int i =0;i<list.size();i++){
            // Each time must parse as a float, so "1.5" becomes y = 1.5. Float.parseFloat throws
            // NumberFormatException on an empty or non-numeric string.
            float val = Float.parseFloat(list.get(i).time);
            values.add(new Entry(i, val, null));
        }
        XAxis xAxis = line_chart.getXAxis();
        // The axes, legend and border are all switched off, so only the line and its fill are
        // drawn.
        xAxis.setEnabled(false);
        xAxis.setDrawLabels(false);
        YAxis leftAxis = line_chart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setDrawLabels(false);
        line_chart.getAxisRight().setEnabled(false);
        line_chart.getAxisLeft().setEnabled(false);
        line_chart.getLegend().setEnabled(false);
        line_chart.setDrawBorders(false);
        // With touch, drag and pinch zoom disabled, the chart only displays and cannot be moved.
        line_chart.setTouchEnabled(false);
        line_chart.setDragEnabled(false);
        line_chart.setPinchZoom(false);
        // An empty description text stops the chart from drawing its default description label.
        Description ds = new Description();
        ds.setText("");
        line_chart.setDescription(ds);


        // The empty label never shows because the legend is disabled.
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setColor(Color.BLACK);
        set1.setCircleColor(getResources().getColor(R.color.base));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        // Form settings shape this set's legend entry, so they have no visible effect while the
        // legend is off.
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setValueTextSize(9f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setDrawFilled(true);
        // Fills down to the left axis minimum, so the shaded area reaches the bottom of the plot
        // even though that axis is hidden.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return line_chart.getAxisLeft().getAxisMinimum();
            }
        });



        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // set data
        line_chart.setData(data);
        line_chart.invalidate();
    }

    /**
     * Mirrors the report JSON. dataList feeds the chart, under holds cumulative totals, and on
     * holds today's and this week's times as colon-separated hour and minute strings.
     */
    public static class MyStudyReport {
        public ArrayList<Data> dataList = new ArrayList<>();
        public Under under = new Under();
        public On on = new On();

        public static class Data {
            public String createTime = "";
            public String time = "";
        }

        public static class Under {
            public String oldYearTime = "";//累计时长
            public String dayNumTime = ""; //累计天数
            public String classNumTime = ""; //累计课程数
        }

        public static class On {
            public String weekTime = "";
            public String dayTime = "";
        }
    }
}

/*
 * Shows a practice report screen. Setup configures the action bar, prints the current time, gives
 * both recyclers a vertical layout, and requests the report using the stored user token. A
 * successful reply becomes a WriteReport, and its day and week lists are built into the two
 * recyclers on the UI thread. A failure shows the server message as a toast. The action-bar event
 * text opens StudyRuleActivity.
 */
package com.qw1000.xinli.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.TransBackTitleEventTextActionbar;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.WriteRecordRecyclerBuilder;
import com.qw1000.xinli.utils.TimeUtil;

import java.util.ArrayList;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.widget.NoScrollRecycler;
import me.tx.app.utils.OneClicklistener;

public class WriteReportActivity extends CommonActivity{
    public static void start(Context context){
        context.startActivity(new Intent(context,WriteReportActivity.class));
    }

    @BindView(R.id.actionbar)
    TransBackTitleEventTextActionbar actionbar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.today_recycler)
    NoScrollRecycler today_recycler;
    @BindView(R.id.week_recycler)
    NoScrollRecycler week_recycler;

    @Override
    public void setView() {
        actionbar.init("练习报告", "记录规则", this, new OneClicklistener() {
            @Override
            public void click(View v) {
                WriteReportActivity.this.startActivity(new Intent(WriteReportActivity.this,StudyRuleActivity.class));
            }
        });

        // The time is wrapped in dashes, so a value T shows as "- T -".
        time.setText("- "+ TimeUtil.getTime()+" -");

        // A RecyclerView with no layout manager lays out no rows, so both recyclers get one before
        // any adapter is built.
        today_recycler.setLayoutManager(new LinearLayoutManager(this));
        week_recycler.setLayoutManager(new LinearLayoutManager(this));

        // The token is read from stored user info at request time, so it reflects whichever user
        // is saved at that moment.
        center.req(API.WRITE_REPORT,new ParamList().add("token",new ModelUserInfo().read(this).token), new IObjectForm(this) {
            @Override
            public void sucObj(JSONObject data) {
                // JSON keys "day" and "week" map onto the same-named fields. A missing key leaves
                // that list at its empty default rather than null.
                final WriteReport writeReport = data.toJavaObject(WriteReport.class);
                // The view updates are posted to the UI thread, so views are never touched from
                // whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The day list fills today_recycler with tag "1", and the week list fills
                        // week_recycler with tag "2". The builder receives these as passed.
                        WriteRecordRecyclerBuilder.build(WriteReportActivity.this,today_recycler,writeReport.day,"1");
                        WriteRecordRecyclerBuilder.build(WriteReportActivity.this,week_recycler,writeReport.week,"2");
                    }
                });

            }

            @Override
            public void failed(int status, String msg) {
                center.toast(msg);
            }
        });


    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_write_report;
    }

    /**
     * Holds the report reply. Both lists start empty so the builders never receive null for an
     * absent key.
     */
    public static class WriteReport {
        public ArrayList<WriteRecord> week = new ArrayList<>();
        public ArrayList<WriteRecord> day = new ArrayList<>();

        /**
         * Each field defaults to "", so a record missing a JSON field carries an empty string
         * instead of null.
         */
        public static class WriteRecord{
            public String img ="";
            public String num  = "";
            public String contentId ="";
            public String count = "";
            public String title = "";
        }
    }
}

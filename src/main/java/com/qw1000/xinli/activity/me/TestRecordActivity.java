/*
 * Lists the user's test records in a paged, refreshable list. load requests one page of 20 records
 * with the saved token, clears the list first when asked, appends the parsed records and calls
 * loadFinish. The adapter methods read from that same list, and tapping a row opens
 * TestResultActivity for that record's id.
 */
package com.qw1000.xinli.activity.me;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonRecyclerActivity;
import com.qw1000.xinli.holder.TestRecordHolder;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseRefreshRecyclerActivity;
import me.tx.app.utils.OneClicklistener;

public class TestRecordActivity extends CommonRecyclerActivity<TestRecordHolder> {
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;

    @Override
    public int setContentViewId() {
        return R.layout.activity_test_record;
    }

    @Override
    public void setRefreshRecyclerActivity() {
        actionbar.init("测评记录", this);
    }

    public static class TestRecord {
        public String score = "";
        public String createTime = "";
        public String examName = "";
        public String id = "";
    }


    /**
     * Shared by load and the adapter: its size is the item count, and it only grows unless a load
     * asks for clearing.
     */
    ArrayList<TestRecord> recordArrayList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return recordArrayList.size();
    }

    @Override
    public TestRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestRecordHolder(getLayoutInflater().inflate(R.layout.holder_test_record_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TestRecordHolder holder, final int position) {
        holder.title.setText(recordArrayList.get(position).examName);
        holder.score.setText(recordArrayList.get(position).score);
        holder.time.setText(recordArrayList.get(position).createTime);
        holder.itemView.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Takes the record at the position this row was bound with and passes its id as
                // the key for the result screen.
                TestResultActivity.start(TestRecordActivity.this, recordArrayList.get(position).id);
            }
        });
    }

    @Override
    public void load(int page, final BaseRefreshRecyclerActivity.IResult result, final boolean needClear) {
        // The page number is sent as a decimal string, so page 2 becomes "2". Each request asks
        // for 20 records.
        center.req(API.TEST_RECORD, new ParamList()
                .add("token", new ModelUserInfo().read(this).token)
                .add("page", page + "")
                .add("num", "20"), new IArrayForm(this) {
            @Override
            public void sucArray(JSONArray arr) {
                // When needClear is set, old rows are dropped before the page is added, so rows
                // are replaced instead of appended.
                if (needClear) {
                    recordArrayList.clear();
                }
                recordArrayList.addAll(arr.toJavaList(TestRecord.class));
                loadFinish();
            }

            @Override
            public void failed(int c, String msg) {
                center.toast(msg);
                // loadFinish also runs on failure, so the loading state ends whether or not data
                // arrived.
                loadFinish();
            }
        });
    }
}

/*
 * Lists exams of one type in a paged, refreshable list and starts an exam when a row is tapped.
 * load() asks EXAM_LIST for 20 items of the requested page and adds them to examList, clearing it
 * first when needClear is set; getItemCount and onBindViewHolder read the same list. A tap fetches
 * that exam's questions with GET_EXAM, converts them to DoExamActivity.Q objects and opens
 * DoExamActivity with the exam NAME as its title.
 */
package com.qw1000.xinli.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonRecyclerActivity;
import com.qw1000.xinli.holder.ExamHolder;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseRefreshRecyclerActivity;
import me.tx.app.utils.OneClicklistener;

public class ExamListActivity extends CommonRecyclerActivity<ExamHolder> {
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;

    /**
     * Backs the adapter methods. It grows page by page and is only reset by a load with needClear.
     */
    ArrayList<ExamList> examList = new ArrayList<>();

    public static void start(Context context, String type, String typeName) {
        Intent i = new Intent(context, ExamListActivity.class);
        i.putExtra("type", type);
        i.putExtra("typeName", typeName);
        context.startActivity(i);
    }

    @Override
    public void setRefreshRecyclerActivity() {
        // Shows the type name passed to start() as the title, while the type itself is sent with
        // each EXAM_LIST request.
        actionbar.init(getIntent().getStringExtra("typeName"), this);
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHolder(getLayoutInflater().inflate(R.layout.holder_exam_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamHolder holder, int position) {
        holder.title.setText(examList.get(position).NAME);
        holder.intro.setText(examList.get(position).title);
        // Each bind installs a fresh listener that requests that row's exam by id.
        holder.itemView.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                center.req(API.GET_EXAM,
                                new ParamList()
                                        .add("token", new ModelUserInfo().read(ExamListActivity.this).token)
                                        .add("examId", examList.get(position).id),
                                new IArrayForm(ExamListActivity.this) {
                                    @Override
                                    public void sucArray(JSONArray jsonArray) {
                                        // fastjson builds each Q from the array elements by field
                                        // name. score and selectId stay empty, which
                                        // DoExamActivity.commit() treats as unanswered.
                                        ArrayList<DoExamActivity.Q> list = (ArrayList<DoExamActivity.Q>) jsonArray.toJavaList(DoExamActivity.Q.class);
                                        DoExamActivity.start(ExamListActivity.this, list, examList.get(position).NAME);
                                    }

                                    @Override
                                    public void failed(int i, String s) {
                                        center.toast(s);
                                    }
                                }
                        );
            }
        });
    }

    @Override
    public void load(int page, BaseRefreshRecyclerActivity.IResult result, boolean needClear) {
        center.req(API.EXAM_LIST,
                new ParamList().add("token", new ModelUserInfo().read(this).token)
                        .add("page", page + "")
                        .add("num", "20")
                        .add("type", getIntent().getStringExtra("type")),
                new IArrayForm(ExamListActivity.this) {
                    @Override
                    public void sucArray(JSONArray jsonArray) {
                        // With needClear this page replaces the list. Otherwise, for example page
                        // 2 after page 1, the 20 new items go after the first 20.
                        if (needClear) {
                            examList.clear();
                        }
                        examList.addAll(jsonArray.toJavaList(ExamList.class));
                        loadFinish();
                    }

                    @Override
                    public void failed(int i, String s) {
                        center.toast(s);
                        // loadFinish() runs on failure as well as on success, so both outcomes
                        // reach the same completion step.
                        loadFinish();
                    }
                }
        );
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_exam_list;
    }

    /**
     * Row data from EXAM_LIST. NAME is the row title and is passed on as the exam title, title
     * fills the intro line, and id is sent as examId.
     */
    public static class ExamList {
        public String createTime = "";
        public String NAME = "";
        public String title = "";
        public String id = "";
    }
}

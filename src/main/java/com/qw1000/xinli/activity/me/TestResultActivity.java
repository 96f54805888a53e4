/*
 * Shows one test result fetched by the id passed to start, then wires two actions to it. After the
 * request succeeds, info shows the result text. checkclass opens a TypeDialog listing the
 * comma-separated typeTwo entries and starts SubjectActivity with the chosen index. retest fetches
 * the exam's questions by examId and starts DoExamActivity with them and the exam name. If the
 * result request fails, a toast is shown and the screen closes.
 */
package com.qw1000.xinli.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.activity.DoExamActivity;
import com.qw1000.xinli.activity.SubjectActivity;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.dialog.TypeDialog;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.utils.OneClicklistener;

public class TestResultActivity extends CommonActivity {
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.retest)
    TextView retest;
    @BindView(R.id.checkclass)
    TextView checkclass;

    public static class Result {
        public String score = "";
        public String typeTwo = "";
        public String createTime = "";
        public String examId = "";
        public String id = "";
        public String text = "";
        public String userId = "";
        public String examName = "";
    }


    /**
     * The id extra is the only input; setView reads it back under the same key.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TestResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_test_result;
    }

    @Override
    public void setView() {
        actionbar.init("测试结果", this);
        center.req(API.TEST_RESULT, new ParamList()
                .add("token", new ModelUserInfo().read(this).token)
                .add("id", getIntent().getStringExtra("id")), new IObjectForm(this) {
            @Override
            public void sucObj(JSONObject obj) {
                // Final, so the nested click listeners can still use it after this callback
                // returns.
                final Result result = obj.toJavaObject(Result.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        info.setText(result.text);
                        // Both listeners are attached only after a result arrives, so the two
                        // buttons have no handler until then.
                        checkclass.setOnClickListener(new OneClicklistener() {
                            @Override
                            public void click(View v) {
                                // A typeTwo of "a,b,c" gives the dialog three entries, and an
                                // empty typeTwo gives one empty entry.
                                String[] types = result.typeTwo.split(",");
                                new TypeDialog(TestResultActivity.this, types, new TypeDialog.ISuccess() {
                                    @Override
                                    public void suc(int position) {
                                        // Passes the index tapped in the dialog, not the type
                                        // text, so the second entry sends 1.
                                        SubjectActivity.start(TestResultActivity.this, position);
                                    }
                                });
                            }
                        });
                        retest.setOnClickListener(new OneClicklistener() {
                            @Override
                            public void click(View v) {
                                // Each tap sends a new request for the questions of the same exam.
                                center.req(API.GET_EXAM, new ParamList()
                                        .add("token", new ModelUserInfo().read(TestResultActivity.this).token)
                                        .add("examId", result.examId), new IArrayForm(TestResultActivity.this) {
                                    @Override
                                    public void sucArray(JSONArray arr) {
                                        // toJavaList is declared to return a List, so it is cast
                                        // to the ArrayList that DoExamActivity.start takes.
                                        ArrayList<DoExamActivity.Q> qs = (ArrayList<DoExamActivity.Q>) arr.toJavaList(DoExamActivity.Q.class);
                                        DoExamActivity.start(TestResultActivity.this, qs, result.examName);
                                    }

                                    @Override
                                    public void failed(int c, String msg) {
                                        center.toast(msg);
                                    }
                                });
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(int c, String msg) {
                center.toast(msg);
                // Closing here means the screen is never left open without a result and with its
                // buttons unwired.
                finish();
            }
        });
    }
}

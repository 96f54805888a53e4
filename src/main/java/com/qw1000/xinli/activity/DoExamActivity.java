/*
 * Runs an exam. The question list arrives in the intent as Parcelable Q objects, the pager gets
 * one DoExamFragment per Q, and select() writes the user's answers back into the same list.
 * commit() refuses to submit while any question has an empty score; otherwise it posts the whole
 * list as JSON with the first question's examId and opens the result screen with the returned id.
 * setView() reads list from the intent before calling super.setView().
 */
package com.qw1000.xinli.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.activity.me.TestResultActivity;
import com.qw1000.xinli.base.CommonRecyclerPagerActivity;
import com.qw1000.xinli.fragment.DoExamFragment;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.ui.fragment.BaseFragment;

public class DoExamActivity extends CommonRecyclerPagerActivity<DoExamActivity.Q> {
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    ArrayList<Q> list;

    /**
     * True only for the final index: with 5 questions, only position 4 returns true.
     */
    public boolean isLastQ(int position) {
        if (position == list.size() - 1) {
            return true;
        }
        return false;
    }

    @Override
    public int getViewPagerId() {
        return R.id.pager;
    }

    public void commit() {
        // Finds the first unanswered question. If questions 1 and 2 are answered but 3 is not, has
        // becomes 2 and the toast reports question 3, because the index is shown 1-based.
        int has = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).score.isEmpty()) {
                has = i;
                break;
            }
        }
        if (has >= 0) {
            center.toast("第" + (has + 1) + "题未完成");
            return;
        }

        // Every question is sent as one JSON array together with its chosen score and selectId.
        // The exam id is taken from element 0 only.
        center.req(API.EXAM_COMMIT,
                new ParamList()
                        .add("token", new ModelUserInfo().read(this).token)
                        .add("examId", list.get(0).examId)
                        .add("json", JSON.toJSONString(list)),
                new IObjectForm(this) {
                    @Override
                    public void sucObj(JSONObject jsonObject) {
                        center.toast("提交成功");
                        // The returned id is handed to TestResultActivity, and finish() takes the
                        // exam screen off the back stack.
                        TestResultActivity.start(DoExamActivity.this, jsonObject.getString("id"));
                        finish();
                    }

                    @Override
                    public void failed(int i, String s) {
                        center.toast(s);
                    }
                });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_do_exam;
    }

    /**
     * Overwrites any earlier choice for that question. score also serves as the answered flag that
     * commit() checks.
     */
    public void select(int position, String score, String selectId) {
        list.get(position).score = score;
        list.get(position).selectId = selectId;
    }

    /**
     * Q must stay Parcelable for this extra, and name becomes the action bar title in load().
     */
    public static void start(Context context, ArrayList<Q> list, String name) {
        Intent i = new Intent(context, DoExamActivity.class);
        i.putParcelableArrayListExtra("list", list);
        i.putExtra("name", name);
        context.startActivity(i);
    }

    /**
     * One question with its answer options and the user's pick. score and selectId start empty and
     * are filled by select().
     */
    public static class Q implements Parcelable {
        public String score = "";
        public String selectId = "";

        public String question = "";
        public String dimensionId = "";
        public String examName = "";
        public String examId = "";
        public String id = "";
        public String dimensionName = "";
        public ArrayList<A> answerS = new ArrayList<>();

        /**
         * One answer option, written to and read from a Parcel as id, score, answer in that order.
         */
        public static class A implements Parcelable {
            public String id = "";
            public String score = "";
            public String answer = "";

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.score);
                dest.writeString(this.answer);
            }

            public A() {
            }

            protected A(Parcel in) {
                this.id = in.readString();
                this.score = in.readString();
                this.answer = in.readString();
            }

            public final static Creator<A> CREATOR = new Creator<A>() {
                @Override
                public A createFromParcel(Parcel source) {
                    return new A(source);
                }

                @Override
                public A[] newArray(int size) {
                    return new A[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here must match the Parcel constructor exactly, because Parcel values
         * are read back by position. Any new field has to be added at the same place in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.score);
            dest.writeString(this.selectId);
            dest.writeString(this.question);
            dest.writeString(this.dimensionId);
            dest.writeString(this.examName);
            dest.writeString(this.examId);
            dest.writeString(this.id);
            dest.writeString(this.dimensionName);
            dest.writeTypedList(this.answerS);
        }

        public Q() {
        }

        protected Q(Parcel in) {
            this.score = in.readString();
            this.selectId = in.readString();
            this.question = in.readString();
            this.dimensionId = in.readString();
            this.examName = in.readString();
            this.examId = in.readString();
            this.id = in.readString();
            this.dimensionName = in.readString();
            // Rebuilds the option list with A.CREATOR, mirroring writeTypedList above.
            this.answerS = in.createTypedArrayList(A.CREATOR);
        }

        public static final Creator<Q> CREATOR = new Creator<Q>() {
            @Override
            public Q createFromParcel(Parcel source) {
                return new Q(source);
            }

            @Override
            public Q[] newArray(int size) {
                return new Q[size];
            }
        };
    }

    @Override
    public List<Q> getData() {
        return list;
    }

    @Override
    public BaseFragment setBaseFragmentWithBundle(Q object, int position) {
        return DoExamFragment.getInstance(object, position);
    }

    @Override
    public void load() {
        // Uses the exam name passed to start() as the title.
        actionbar.init(getIntent().getStringExtra("name"), this);
    }

    @Override
    public void setView() {
        // getData() and isLastQ() both read this list, so it is loaded before the base setup runs.
        list = getIntent().getParcelableArrayListExtra("list");
        super.setView();
    }
    /**
     * score	得分（提交时要用的）
     * selectId	答案ID（提交时要用的）
     * question	问题
     * answerS	选项列表
     */
}

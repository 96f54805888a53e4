/*
 * Shows one multiple-choice question of an exam as a page: its number, its text, a check box for
 * each answer and a button at the bottom. getInstance packs the question and its index into the
 * fragment arguments, and load reads them back before building the views, so a page has to be
 * created through getInstance. Answer taps keep at most one box checked through the shared
 * lastCheck holder and report each choice, or its clearing, to the hosting DoExamActivity. That
 * activity also decides whether the button submits the exam or turns to the next page.
 */
package com.qw1000.xinli.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.DoExamActivity;
import com.qw1000.xinli.base.CommonFragment;

import me.tx.app.ui.widget.NoScrollRecycler;
import me.tx.app.utils.OneClicklistener;

public class DoExamFragment extends CommonFragment {
    @BindView(R.id.num)
    TextView     num;
    @BindView(R.id.title)
    TextView     title;
    @BindView(R.id.ok)
    TextView     ok;
    /**
     * Question shown on this page; it is set only in load, from the "q" argument.
     */
    DoExamActivity.Q q;
    @BindView(R.id.answer_recycler)
    NoScrollRecycler answer_recycler;
    /**
     * Holder whose box is currently checked, or null when no answer is chosen; all rows share it
     * so a new tap can uncheck the old one.
     */
    AnswerHolder lastCheck  = null;

    /**
     * Stores the question as a Parcelable under "q" and its zero-based index under "p"; load reads
     * the same keys.
     */
    public static DoExamFragment getInstance(DoExamActivity.Q q,int position) {
        DoExamFragment f = new DoExamFragment();
        Bundle         b = new Bundle();
        b.putParcelable("q", q);
        b.putInt("p",position);
        f.setArguments(b);
        return f;
    }

    /**
     * Zero-based index of this question among the exam pages. The adapter's own position parameter
     * shadows it, so row code reaches it as DoExamFragment.this.position.
     */
    int position=0;

    @Override
    public int getViewId() {
        return R.layout.fragment_do_exam;
    }

    /**
     * Prefixes picked by adapter position, so row 0 reads "A." followed by the answer text.
     */
    public String[] labels={"A.","B.","C.","D.","E.","F.","G.","H.","I.","J.","K."};

    @Override
    public void load() {
        // Arguments exist only when the page was made by getInstance; a fragment created any other
        // way has none to read here.
        Bundle b = getArguments();
        q = b.getParcelable("q");
        position=b.getInt("p",0);

        // Shows the index counted from one, so position 0 shows "1".
        num.setText((position+1)+"");
        title.setText(q.question);
        answer_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        answer_recycler.setAdapter(new RecyclerView.Adapter<AnswerHolder>() {
            @NonNull
            @Override
            public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AnswerHolder(getLayoutInflater().inflate(R.layout.holder_answer,parent,false));
            }

            @Override
            public void onBindViewHolder(@NonNull final AnswerHolder holder, final int position) {
                // Restores an earlier choice when the page is built again, as the last check so
                // that a new tap clears it. On a first bind no listener is attached yet, so this
                // check does not report a selection to the activity again.
                if(!(q.selectId.isEmpty()) && q.selectId.equals(q.answerS.get(position).id)){
                    holder.check.setChecked(true);
                    lastCheck = holder;
                }
                holder.check.setText(labels[position] + q.answerS.get(position).answer);
                holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // only one answer may stay checked
                            if (lastCheck != null) {
                                // Skips re-checking the same row. Unchecking the previous row
                                // calls its listener with false, which clears the choice before
                                // the new one is stored below.
                                if (!holder.equals(lastCheck)) {
                                    lastCheck.check.setChecked(false);
                                }
                            }
                            // Score and id come from the tapped row's answer, while the question
                            // index passed with them is the fragment's field, not the row
                            // position.
                            lastCheck = holder;
                            ((DoExamActivity) getBaseActivity()).select(DoExamFragment.this.position, q.answerS.get(position).score,q.answerS.get(position).id);
                        } else if (holder.equals(lastCheck)) {
                            // Un-ticking the chosen answer leaves the question unanswered.
                            lastCheck = null;
                            ((DoExamActivity) getBaseActivity()).select(DoExamFragment.this.position, "", "");
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Row count follows the question's answer list; labels has prefixes for eleven
                // rows.
                return q.answerS.size();
            }
        });
        // The activity decides from the index whether this is the final question; only then does
        // the button submit the whole exam instead of turning the page.
        if(((DoExamActivity)getBaseActivity()).isLastQ(position)){
            ok.setText("提交");
            ok.setOnClickListener(new OneClicklistener() {
                @Override
                public void click(View view) {
                    ((DoExamActivity)getBaseActivity()).commit();
                }
            });
        }else{
            // Moves the host's pager to the following index, for example from index 2 to 3.
            ok.setText("下一题");
            ok.setOnClickListener(new OneClicklistener() {
                @Override
                public void click(View view) {
                    ((DoExamActivity)getBaseActivity()).setCurrentItem(DoExamFragment.this.position+1);
                }
            });
        }
    }

    /**
     * Row holder; the root view of the inflated holder_answer layout is itself cast to CheckBox,
     * so that root must be a CheckBox.
     */
    public static class AnswerHolder extends RecyclerView.ViewHolder{
        CheckBox check;
        public AnswerHolder(@NonNull View itemView) {
            super(itemView);
            check=(CheckBox)itemView;
        }
    }
}

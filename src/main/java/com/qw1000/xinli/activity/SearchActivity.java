/*
 * Search screen that lists hot search terms for the type passed in and returns a chosen keyword to
 * its caller. The caller starts it for a result with request code 1234. Pressing Enter with
 * non-empty text, or tapping a hot term, puts the text under "str", sets result code 200 and
 * finishes. load fills hotStringArrayList from the server, and the adapter methods read that list
 * for the count and the rows.
 */
package com.qw1000.xinli.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonRecyclerActivity;
import com.qw1000.xinli.holder.HotSearchHolder;
import com.qw1000.xinli.model.HotString;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.ui.activity.BaseRefreshRecyclerActivity;
import me.tx.app.utils.OneClicklistener;

public class SearchActivity extends CommonRecyclerActivity<HotSearchHolder> {


    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.input)
    EditText input;

    /**
     * Backs the adapter, and each successful load replaces its contents completely.
     */
    public ArrayList<HotString> hotStringArrayList = new ArrayList<>();

    public static void start(BaseActivity activity, String type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // load reads type back and sends it to the hot-search endpoint, so it decides which terms
        // are listed.
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    public void setRefreshRecyclerActivity() {
        // The action bar is collapsed to zero height, and the cancel view closes the screen
        // instead.
        actionbar.setHeight(0);
        actionbar.init("", this);
        cancel.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts only on key down, so one Enter press, which also delivers an up event,
                // submits once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (input.getText().toString().isEmpty()) {
                        center.toast("关键字不能为空");
                        return false;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("str", input.getText().toString());
                    // Result code 200 with the text under "str" is the same pair the hot-term tap
                    // returns.
                    setResult(200, intent);
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotStringArrayList.size();
    }

    @Override
    public HotSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotSearchHolder(getLayoutInflater().inflate(R.layout.holder_hot_str, parent, false));

    }

    @Override
    public void onBindViewHolder(HotSearchHolder holder, int position) {
        holder.text.setText(hotStringArrayList.get(position).name);
        holder.text.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent();
                // Reads the name from the list at click time, using whatever it holds at that
                // position then.
                intent.putExtra("str", hotStringArrayList.get(position).name);
                setResult(200, intent);
                finish();
            }
        });
    }

    @Override
    public void load(int page, BaseRefreshRecyclerActivity.IResult iResult, boolean isRefresh) {
        // Sends the stored user token and the type extra; page and isRefresh do not change the
        // request.
        center.req(API.HOT_SEARCH, new ParamList().add("token", new ModelUserInfo().read(this).token).add("type", getIntent().getStringExtra("type")), new IArrayForm(this) {
            @Override
            public void sucArray(JSONArray arr) {
                hotStringArrayList.clear();
                hotStringArrayList.addAll(arr.toJavaList(HotString.class));
                loadFinish();
            }

            @Override
            public void failed(int code, String msg) {
                center.toast(msg);
                // loadFinish also runs on failure, so the refresh state ends either way.
                loadFinish();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_search;
    }
}

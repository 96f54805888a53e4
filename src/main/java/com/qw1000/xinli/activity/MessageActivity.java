/*
 * Shows a paged list of messages. load fetches 20 per page with the saved token and appends them
 * to messageArrayList, or replaces the list when needClear is set; the adapter methods render that
 * list. Unread rows, with isLog "0", show a red marker. Tapping a row calls read, which marks the
 * message read on the server, then sets the local flag, hides the marker and shows the content the
 * server returns. The message body is never part of the list data; it appears only after read.
 */
package com.qw1000.xinli.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonRecyclerActivity;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseRefreshRecyclerActivity;
import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.utils.OneClicklistener;

//消息列表
public class MessageActivity extends CommonRecyclerActivity<MessageActivity.MyMessageHolder> {

    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;

    /**
     * Backing list shared by getItemCount, onBindViewHolder, load and read; adapter positions
     * index straight into it.
     */
    ArrayList<MyMessage> messageArrayList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setRefreshRecyclerActivity() {
        actionbar.init("消息", this);
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    @Override
    public MyMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyMessageHolder(getLayoutInflater().inflate(R.layout.holder_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MyMessageHolder holder, final int position) {
        holder.message_title.setText(messageArrayList.get(position).TITLE);
        holder.message_time.setText(messageArrayList.get(position).createTime);
        // Holders are recycled, so the content view is hidden on every bind. A row whose content
        // was opened collapses again when it is rebound.
        holder.message_info.setVisibility(View.GONE);
        // Any value other than "0" counts as read. The field defaults to "0", so a message sent
        // without the flag shows as unread.
        if(messageArrayList.get(position).isLog.equals("0")){
            holder.red.setVisibility(View.VISIBLE);
        }else{
            holder.red.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                // The position captured at bind time tells read which list entry to mark.
                read(holder.message_info,holder.red,position,messageArrayList.get(position).id);
            }
        });
    }

    @Override
    public void load(int page, final BaseRefreshRecyclerActivity.IResult iResult, boolean needClear) {
        // The page number comes from the base class, and "num" is fixed at 20. The token is read
        // from the ModelUserInfo that LoginActivity saved.
        center.req(API.MESSAGE, new ParamList().add("token", new ModelUserInfo().read(this).token).add("page", page + "").add("num", "20"), new IArrayForm(this) {
            @Override
            public void sucArray(JSONArray data) {
                // The list is cleared inside the callback, after the response arrives, so old rows
                // stay until new data replaces them.
                if (needClear) {
                    messageArrayList.clear();
                }
                // loadFinish is called on every path, including empty pages and failures.
                if (data.size() == 0) {
                    iResult.empty();
                    loadFinish();
                } else {
                    messageArrayList.addAll(data.toJavaList(MyMessage.class));
                    loadFinish();
                }
            }

            @Override
            public void failed(int code, String msg) {
                center.toast(msg);
                loadFinish();
            }
        });
    }

    /**
     * The field names must match the JSON keys that fastjson maps into them, including the
     * uppercase TITLE. When a key is missing, the default value stays.
     */
    public static class MyMessage {
        public String isLog = "0";
        public String TITLE = "";
        public String content = "";
        public String id = "";
        public String createTime = "";
    }


    public static class MyMessageHolder extends EmptyHolder {
        LinearLayout red;
        TextView message_title, message_time, message_info;

        public MyMessageHolder(View itemView) {
            super(itemView);
            red = itemView.findViewById(R.id.red);
            message_title = itemView.findViewById(R.id.message_title);
            message_time = itemView.findViewById(R.id.message_time);
            message_info = itemView.findViewById(R.id.message_info);

        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_message;
    }

    /**
     * On success isLog is set to "1", so later binds keep the marker hidden. The shown text is the
     * "content" key of this response, not the list item's content field. The view changes are
     * posted with runOnUiThread.
     */
    public void read(final TextView info, final LinearLayout red, final int position, String id){
        center.req(API.MESSAGE_READ,new ParamList().add("token",new ModelUserInfo().read(this).token).add("id",id), new IObjectForm(this) {
            @Override
            public void sucObj(final JSONObject data) {
                messageArrayList.get(position).isLog="1";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        red.setVisibility(View.GONE);
                        info.setVisibility(View.VISIBLE);
                        info.setText(data.getString("content"));
                    }
                });
            }

            @Override
            public void failed(int code, String msg) {
                center.toast(msg);
            }
        });
    }
}

/*
 * Feedback screen where the user types text and submits it together with the stored token. Empty
 * input is rejected with a toast before any request. On success a dialog is shown, and the screen
 * closes when the dialog's callback fires. A failure only shows the server's message and keeps the
 * text for another try.
 */
package com.qw1000.xinli.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.dialog.InfoDialog;
import com.qw1000.xinli.model.ModelUserInfo;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.utils.OneClicklistener;

public class SendBackActivity extends CommonActivity {

    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.commit)
    TextView commit;

    public static void start(Context context) {
        Intent intent = new Intent(context, SendBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setView() {
        actionbar.init("意见反馈", this);
        commit.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Only empty text is rejected, so input made of spaces alone still goes to the
                // server.
                if (input.getText().toString().isEmpty()) {
                    center.toast("请填写反馈内容");
                    return;
                }
                center.req(API.SEND_BACK, new ParamList()
                        .add("token", new ModelUserInfo().read(SendBackActivity.this).token)
                        .add("content", input.getText().toString())
                        , new IObjectForm(SendBackActivity.this) {
                    @Override
                    public void sucObj(JSONObject obj) {
                        // Posting through runOnUiThread keeps the dialog creation on the main
                        // thread, whichever thread calls sucObj.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new InfoDialog(SendBackActivity.this, "提交成功", "感谢您对APP名称的信任与支持，\n我们将尽快为您解决！", new InfoDialog.ISuccess() {
                                    @Override
                                    public void suc() {
                                        // finish waits for the dialog's suc callback, so the
                                        // screen stays open while the message is visible.
                                        finish();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void failed(int code, String msg) {
                        // A failure leaves the screen and the typed text in place.
                        center.toast(msg);
                    }
                });
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_sendback;
    }
}

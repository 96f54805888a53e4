/*
 * Lets a user reset a forgotten password by phone. The get_code button asks the server to text a
 * verification code. The ok button validates the form, then sends the phone, the MD5 hash of the
 * new password and the typed code to the reset endpoint. Both requests go through the inherited
 * center helper with IObjectForm callbacks, and on failure the server's message is shown as a
 * toast. The view fields are filled by ForgetActivity_ViewBinding, and setView only attaches
 * listeners, so nothing is sent until a button is tapped.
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

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.utils.MD5;
import me.tx.app.utils.MinuteClicklistener;
import me.tx.app.utils.OneClicklistener;

public class ForgetActivity extends CommonActivity {

    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.new1)
    EditText new1;
    @BindView(R.id.new2)
    EditText new2;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Starts the screen with no extras; LoginActivity's forget link uses this.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setView() {
        actionbar.init(getString(R.string.app_name), this);
        get_code.setOnClickListener(new MinuteClicklistener(this) {
            @Override
            public void click(View view) {
                // Only the character count is checked, so any 11 characters pass, while a 10-digit
                // number such as "1381234567" is rejected before a request is made.
                if (phone.getText().toString().length() != 11) {
                    center.toast("手机号格式错误");
                } else {
                    // Success only toasts; the code is never kept locally, because the server
                    // checks it when the reset form sends it back as newCode.
                    center.req(API.GET_CODE, new ParamList().add("phone", phone.getText().toString()), new IObjectForm(ForgetActivity.this) {
                        @Override
                        public void sucObj(JSONObject data) {
                            center.toast("发送成功");
                        }

                        @Override
                        public void failed(int code, String msg) {
                            center.toast(msg);
                        }
                    });
                }
            }
        });

        ok.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                // The checks run in order and stop at the first failure, so only one toast
                // appears. The two passwords must match exactly, with no trimming, so "abc" and
                // "abc " count as different.
                if (phone.getText().toString().length() != 11) {
                    center.toast("手机号格式错误");
                } else if (code.getText().toString().isEmpty()) {
                    center.toast("请输入验证码");
                } else if (new1.getText().toString().isEmpty()) {
                    center.toast("请输入新密码");
                } else if (new2.getText().toString().isEmpty()) {
                    center.toast("请确认新密码");
                } else if (!new2.getText().toString().equals(new1.getText().toString())) {
                    center.toast("两次输入的新密码不一致");
                } else {

                    // Only new1 is sent, as its MD5 hash; new2 serves only the match check above.
                    center.req(API.FORGET, new ParamList().add("phone", phone.getText().toString())
                                    .add("pwd", MD5.md5(new1.getText().toString()))
                                    .add("newCode", code.getText().toString())
                            , new IObjectForm(ForgetActivity.this) {
                                @Override
                                public void sucObj(JSONObject data) {
                                    center.toast("修改成功");
                                    // On success the screen closes and the user returns to
                                    // whatever started it, normally the login screen.
                                    ForgetActivity.this.finish();
                                }

                                @Override
                                public void failed(int code, String msg) {
                                    center.toast(msg);
                                }
                            });
                }
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_forget;
    }
}

/*
 * Validates the phone and password, then posts the phone and the MD5 hash of the password to the
 * login endpoint. On success it stores the returned user data as ModelUserInfo, opens MainActivity
 * and closes itself. The forget and register links only start ForgetActivity or RegistActivity and
 * leave this screen on the back stack, so backing out of them returns here. Later requests read
 * the token saved here, as MessageActivity does.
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
import com.qw1000.xinli.actionbar.BaseTitleActionbar;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.model.ModelUserInfo;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.utils.MD5;
import me.tx.app.utils.OneClicklistener;

//登录页面
public class LoginActivity extends CommonActivity {


    @BindView(R.id.actionbar)
    BaseTitleActionbar actionbar;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.regist)
    TextView regist;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setView() {
        actionbar.init(getString(R.string.app_name));
        forget.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                ForgetActivity.start(LoginActivity.this);
            }
        });
        regist.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                RegistActivity.start(LoginActivity.this);
            }
        });
        login.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                // Both checks show the same toast, so the user is not told which field is wrong.
                // Any 11 characters pass the phone check.
                if (phone.getText().toString().length() != 11) {
                    center.toast("账号密码错误");
                } else if (password.getText().toString().isEmpty()) {
                    center.toast("账号密码错误");
                } else {
                    center.req(API.LOGIN, new ParamList().add("phone", phone.getText().toString())
                                    .add("pwd", MD5.md5(password.getText().toString()))
                            , new IObjectForm(LoginActivity.this) {
                                @Override
                                public void sucObj(JSONObject data) {
                                    // The user info is saved before MainActivity starts, so the
                                    // stored token is already there for screens that read it, such
                                    // as MessageActivity.
                                    data.toJavaObject(ModelUserInfo.class).save(LoginActivity.this);
                                    MainActivity.start(LoginActivity.this);
                                    // Finishing here keeps the login screen off the back stack, so
                                    // pressing back in MainActivity does not return to it.
                                    LoginActivity.this.finish();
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
        return R.layout.activity_login;
    }
}

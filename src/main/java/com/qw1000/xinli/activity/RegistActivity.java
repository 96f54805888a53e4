/*
 * Registration screen: the user enters an 11-character phone number, asks for a verification code,
 * then submits the code and a password to create an account. Both buttons check their inputs
 * locally and return early with a toast before any request is made. The code request posts only
 * the phone, and the registration request posts the phone, the hashed password and the code. A
 * server success closes the screen after registration, and any failure shows the server's message.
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

public class RegistActivity extends CommonActivity {

    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.psw)
    EditText psw;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Starts the screen with no extras, and nothing is returned to the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegistActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setView() {
        actionbar.init(getString(R.string.app_name), this);

        get_code.setOnClickListener(new MinuteClicklistener(this) {
                                        @Override
                                        public void click(View v) {
                                            // Only the length is tested here, so 10 or 12
                                            // characters show a toast and stop before any request
                                            // is sent.
                                            if (phone.getText().toString().length() != 11) {
                                                center.toast("手机号格式错误");
                                                return;
                                            }
                                            // Sends just the phone number; on failure the server's
                                            // msg is shown as it stands.
                                            center.req(
                                                    API.GET_CODE,
                                                    new ParamList()
                                                            .add("phone", phone.getText().toString()),
                                                    new IObjectForm(RegistActivity.this) {
                                                        @Override
                                                        public void sucObj(JSONObject obj) {
                                                            center.toast("发送成功");
                                                        }

                                                        @Override
                                                        public void failed(int code, String msg) {
                                                            center.toast(msg);
                                                        }
                                                    }
                                            );
                                        }
                                    }
        );
        // Fields are validated in the order phone, code, then password, so only the toast for the
        // first failing field appears.
        ok.setOnClickListener(new OneClicklistener() {
                                  @Override
                                  public void click(View v) {
                                      if (phone.getText().toString().length() != 11) {
                                          center.toast("手机号格式错误");
                                          return;
                                      }
                                      if (code.getText().toString().isEmpty()) {
                                          center.toast("请输入验证码");
                                          return;
                                      }
                                      if (psw.getText().toString().isEmpty()) {
                                          center.toast("请输入新密码");
                                          return;
                                      }
                                      // The password goes through MD5.md5 before it is added as
                                      // pwd, and the entered code is sent under the key newCode.
                                      center.req(API.REGIST,
                                              new ParamList()
                                                      .add("phone", phone.getText().toString())
                                                      .add("pwd", MD5.md5(psw.getText().toString()))
                                                      .add("newCode", code.getText().toString()),
                                              new IObjectForm(RegistActivity.this) {
                                                  @Override
                                                  public void sucObj(JSONObject obj) {
                                                      center.toast("注册成功");
                                                      // Closing on success returns the user to whichever
                                                      // activity started this screen.
                                                      finish();
                                                  }

                                                  @Override
                                                  public void failed(int code, String msg) {
                                                      // Here the int parameter code shadows the code
                                                      // EditText field, so inside this method code means
                                                      // the failure code.
                                                      center.toast(msg);
                                                  }
                                              }
                                      );
                                  }
                              }
        );
    }

    @Override
    public int setContentViewId() {
        // The layout must contain every id bound above, or the binding constructor throws when it
        // looks up the views.
        return R.layout.activity_regist;
    }
}

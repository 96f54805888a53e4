/*
 * Launch screen that decides where the user goes next. A "start" flag in the "start"
 * SharedPreferences file marks the first run. On the first run a WebInfoDialog is shown, and
 * routing continues only after its suc() callback stores the flag as false. next waits two seconds
 * on a background thread. It then opens login when no token is stored, or checks the token with
 * the ME request and opens the main screen on success.
 */
package com.qw1000.xinli.activity;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.dialog.WebInfoDialog;
import com.qw1000.xinli.model.ModelUserInfo;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;

public class StartActivity extends CommonActivity {

    /**
     * Set back to true each time this screen's setView runs. Nothing in this class reads it.
     */
    public static boolean checkFace = true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_start;
    }

    @Override
    public void setView() {
        checkFace = true;
        final SharedPreferences sp = getSharedPreferences("start", MODE_PRIVATE);
        // The flag defaults to true when nothing is stored, so only the first launch shows the
        // dialog. If suc() is never called, next() is not reached from here.
        if (sp.getBoolean("start", true)) {
            new WebInfoDialog(this, new WebInfoDialog.ISuccess() {
                @Override
                public void suc() {
                    sp.edit().putBoolean("start", false).commit();
                    next();
                }
            });
        } else {
            // Writing false again leaves the stored flag unchanged on every later launch.
            sp.edit().putBoolean("start", false).commit();
            next();
        }
    }

    private void next() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keeps the launch screen up for 2000 ms before routing. An interrupt only
                    // cuts the wait short.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (new ModelUserInfo().read(StartActivity.this).token.isEmpty()) {
                    LoginActivity.start(StartActivity.this);
                    finish();
                } else {
                    // A failed token check only toasts. This activity neither finishes nor
                    // navigates then.
                    center.req(API.ME, new ParamList().add("token", new ModelUserInfo().read(StartActivity.this).token), new IObjectForm(StartActivity.this) {
                        @Override
                        public void sucObj(JSONObject t) {
                            MainActivity.start(StartActivity.this);
                            finish();
                        }

                        @Override
                        public void failed(int errCode, String msg) {
                            center.toast(msg);
                        }
                    });
                }
            }
        }).start();
    }
}

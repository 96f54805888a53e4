/*
 * Shows the signed-in user's profile screen: avatar, name, a level label, and today's and this
 * week's time split into hours and minutes, plus entries that open related screens.
 * setSwipFragment wires each entry to its target screen. load asks the server for the user's data
 * with the stored token, saves the reply locally and fills the views on the UI thread. The profile
 * and settings entries both launch the info screen with request code 1234, and onActivityResult
 * either reloads the profile or finishes the host activity, depending on the result code that
 * screen returns.
 */
package com.qw1000.xinli.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.LoginActivity;
import com.qw1000.xinli.activity.SendBackActivity;
import com.qw1000.xinli.activity.me.MyDownloadActivity;
import com.qw1000.xinli.activity.me.MyInfoActivity;
import com.qw1000.xinli.activity.me.MyStarActivity;
import com.qw1000.xinli.activity.me.StudyReportActivity;
import com.qw1000.xinli.activity.me.TestRecordActivity;
import com.qw1000.xinli.activity.me.WriteReportActivity;
import com.qw1000.xinli.base.CommonSwipeFragment;
import com.qw1000.xinli.dialog.YesOrNoDialog;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.utils.DataCleanManager;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.widget.banner.CircleImageView;
import me.tx.app.utils.OneClicklistener;

public class MeFragment extends CommonSwipeFragment {
    @BindView(R.id.clear)
    RelativeLayout clear;
    @BindView(R.id.collect)
    RelativeLayout collect;
    @BindView(R.id.download)
    RelativeLayout download;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.my_info)
    LinearLayout my_info;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sendback)
    RelativeLayout sendback;
    @BindView(R.id.set)
    RelativeLayout set;
    @BindView(R.id.study_report)
    RelativeLayout study_report;
    @BindView(R.id.test_record)
    ImageView test_record;
    @BindView(R.id.today_hour)
    TextView today_hour;
    @BindView(R.id.today_minute)
    TextView today_minute;
    @BindView(R.id.week_hour)
    TextView week_hour;
    @BindView(R.id.week_minute)
    TextView week_minute;
    @BindView(R.id.write_record)
    RelativeLayout write_record;

    @Override
    public int getViewId() {
        return R.layout.fragment_me;
    }

    @Override
    public void setSwipFragment(View contentView) {

        // The profile entry here and the settings entry below start the same info screen with
        // request code 1234, so onActivityResult treats their results the same way.
        my_info.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                MyInfoActivity.start(MeFragment.this, 1234);
            }
        });

        study_report.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                StudyReportActivity.start(getContext());
            }
        });

        collect.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                MyStarActivity.start(getContext());
            }
        });

        write_record.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                WriteReportActivity.start(getContext());
            }
        });

        set.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                MyInfoActivity.start(MeFragment.this, 1234);
            }
        });

        sendback.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                SendBackActivity.start(getContext());
            }
        });

        download.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                startActivity(new Intent(getContext(), MyDownloadActivity.class));
            }
        });

        test_record.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                startActivity(new Intent(getContext(), TestRecordActivity.class));
            }
        });

        // Clearing data asks for confirmation first; the dialog text warns that downloaded videos
        // are removed along with the cache.
        clear.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {

                new YesOrNoDialog(getContext(), "清除缓存包括下载的视频\n确认要执行该操作吗？", new YesOrNoDialog.ISuccess() {
                    @Override
                    public void suc() {
                        // Once the user confirms, the app's stored data is wiped, the login screen
                        // is opened and the host activity is closed, so this screen does not stay
                        // open over data that was just removed.
                        DataCleanManager.cleanApplicationData(getBaseActivity());
                        LoginActivity.start(getContext());
                        getBaseActivity().finish();
                    }
                });
            }
        });

    }

    /**
     * Fetches the profile from API.ME with the token read from the locally saved ModelUserInfo.
     * loadFinish is called on both the success and the failure path, so every request ends the
     * load either way.
     */
    @Override
    public void load() {
        getBaseActivity().center.req(API.ME, new ParamList().add("token",
                new ModelUserInfo().read(getContext()).token), new IObjectForm(getBaseActivity()) {
            @Override
            public void sucObj(JSONObject obj) {
                final ModelUserInfo modelUserInfo = obj.toJavaObject(ModelUserInfo.class);
                // The parsed reply takes the token from the local copy before it is saved, so the
                // stored record keeps the current token whatever the reply holds for that field.
                modelUserInfo.token = new ModelUserInfo().read(getContext()).token;
                modelUserInfo.save(getContext());
                // Parsing and saving run directly in the callback, but the view updates are posted
                // to the UI thread. loadFinish is called right after posting, so it can run before
                // the views are filled.
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBaseActivity().center.loadImg(modelUserInfo.avatar, head);
                        name.setText(modelUserInfo.name);
                        level.setText("等级" + modelUserInfo.money);
                        // dayTime and weekTime have the form "hours:minutes", e.g. "2:15" shows
                        // 2 and 15. The minutes split with a ':' appended, so a value without one
                        // shows as hours with empty minutes.
                        today_hour.setText(modelUserInfo.dayTime.split(":")[0]);
                        today_minute.setText((modelUserInfo.dayTime + ":").split(":", -1)[1]);
                        week_hour.setText(modelUserInfo.weekTime.split(":")[0]);
                        week_minute.setText((modelUserInfo.weekTime + ":").split(":", -1)[1]);
                    }
                });
                loadFinish();
            }

            @Override
            public void failed(int code, String des) {
                getBaseActivity().center.toast(des);
                loadFinish();
            }
        });
    }

    /**
     * Only request code 1234 is handled. Result 200 reloads the profile so changes made on the
     * info screen show at once, and result 404 closes the host activity. Any other result does
     * nothing beyond the superclass call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == 200) {
            load();
        }
        if (requestCode == 1234 && resultCode == 404) {
            getBaseActivity().finish();
        }

    }
}

/*
 * Shows and edits the signed-in user's profile (name, avatar and phone) from the stored
 * ModelUserInfo. A new name comes from ChangeNameActivity (request 1234), and a new avatar comes
 * from the image picker (request 5678) followed by an upload. Both are only kept as pending values
 * in nameChange and headChange. Save sends them with the token to API.CHANGE_INFO and returns
 * result 200. Logout clears the stored user data, opens the login screen and returns 404 to the
 * starting fragment.
 */
package com.qw1000.xinli.activity.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleEventTextActionbar;
import com.qw1000.xinli.activity.LoginActivity;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.model.ModelUserInfo;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;

import me.tx.app.network.IData;
import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.widget.banner.CircleImageView;
import me.tx.app.utils.OneClicklistener;
import me.tx.app.utils.UploadHelper;

public class MyInfoActivity extends CommonActivity {
    /**
     * Started from a Fragment, so the result is delivered to that fragment under requestCode.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), MyInfoActivity.class), requestCode);
    }
    @BindView(R.id.actionbar)
    BaseBackTitleEventTextActionbar actionbar;
    /**
     * Uploaded avatar file name returned by the server; empty means the avatar is unchanged.
     */
    public String headChange = "";
    /**
     * New nickname from ChangeNameActivity; empty means unchanged.
     */
    public String nameChange = "";
    @Override
    public void setView() {
        actionbar.init("个人信息", "保存", this, new OneClicklistener() {
            @Override
            public void click(View v) {
                ParamList paramList = new ParamList();
                // With nothing changed, Save closes without a request and without setting a
                // result.
                if (headChange.isEmpty() && nameChange.isEmpty()) {
                    finish();
                    return;
                }
                // An unchanged field is sent as an empty string rather than left out, so the
                // request always carries both avatarImg and userName.
                if (!headChange.isEmpty()) {
                    paramList.add("avatarImg", headChange);
                } else {
                    paramList.add("avatarImg", "");
                }
                if (!nameChange.isEmpty()) {
                    paramList.add("userName", nameChange);
                } else {
                    paramList.add("userName", "");
                }
                paramList.add("token", new ModelUserInfo().read(MyInfoActivity.this).token);
                center.req(API.CHANGE_INFO, paramList, new IObjectForm(MyInfoActivity.this) {
                    @Override
                    public void sucObj(JSONObject jsonObject) {
                        center.toast("修改成功");
                        // Result code 200 marks a successful save for the caller.
                        setResult(200);
                        finish();
                    }

                    @Override
                    public void failed(int i, String s) {
                        center.toast(s);
                    }
                });
            }
        });
        quit.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Stored user data is cleared before the login screen starts, and 404 is the
                // result code reported for logout.
                new ModelUserInfo().clear(MyInfoActivity.this);
                LoginActivity.start(MyInfoActivity.this);
                setResult(404);
                finish();
            }
        });
        // Each of these three calls reads ModelUserInfo again, to fill the name, the avatar and
        // the phone.
        name.setText(new ModelUserInfo().read(MyInfoActivity.this).name);
        center.loadImg(new ModelUserInfo().read(MyInfoActivity.this).avatar, head);
        phone.setText(new ModelUserInfo().read(MyInfoActivity.this).account);

        head.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                //判断权限
                if (center.loadPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选
                            .multiSelect(false)
                            // 是否记住上次选中记录
                            .rememberSelected(false)
                            // “确定”和“取消”按钮的背景色
                            .btnBgColor(Color.GRAY)
                            // “确定”和“取消”按钮的文字颜色
                            .btnTextColor(Color.BLUE)
                            // 状态栏颜色
                            .statusBarColor(Color.parseColor("#3F51B5"))
                            .backResId(R.drawable.ic_back)
                            // 标题
                            .title("图片")
                            // 标题文字颜色
                            .titleColor(Color.WHITE)
                            // TitleBar背景色
                            .titleBgColor(Color.parseColor("#3F51B5"))
                            .needCrop(false)
                            .needCamera(true)
                            .maxNum(1)
                            .build();
                    // The loader is set on the shared ISNav instance on every tap, before the list
                    // opens, so picker thumbnails are drawn through center.loadImg.
                    ISNav.getInstance().init(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, String path, ImageView imageView) {
                            center.loadImg(new File(path), imageView, 5.0F, 5.0F);
                        }
                    });
                    // Request code 5678 must match the check in onActivityResult.
                    ISNav.getInstance().toListActivity(MyInfoActivity.this, config, 5678);
                }
            }
        });
        set_name.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                ChangeNameActivity.start(MyInfoActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from ChangeNameActivity: request 1234 with result 200 carries the text in "str".
        // It is shown at once but saved only when Save is pressed.
        if (requestCode == 1234 && resultCode == 200){
            name.setText(data.getStringExtra("str"));
            nameChange = data.getStringExtra("str");
        }
        // Picker result: the chosen paths arrive in the "result" extra, and the picker is
        // configured for a single image.
        if (requestCode == 5678 && resultCode == RESULT_OK && data != null) {
            ArrayList<File> arrayList = new ArrayList<>();
            for (String s : data.getStringArrayListExtra("result"))  {
                arrayList.add(new File(s));
            }
            // An empty selection skips the upload.
            if (arrayList.size() == 0) return;
            center.getUploadHelper().uploadImgs(API.UPLOAD, this, arrayList, new UploadHelper.IProgress() {
                @Override
                public void suc(IData iData) {
                    // headChange takes the response's fileName value, which Save later sends as
                    // avatarImg. The image update is posted through runOnUiThread so that it
                    // touches the view on the UI thread.
                    headChange = JSON.parseObject(iData.getData()).getString("fileName");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            center.loadImg(headChange, head);
                        }
                    });
                }

                @Override
                public void fail(String msg) {
                    center.toast(msg);
                }
            });
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_my_info;
    }

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.set_name)
    RelativeLayout set_name;
    @BindView(R.id.quit)
    TextView quit;
}

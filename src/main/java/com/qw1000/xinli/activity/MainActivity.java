/*
 * Main tabbed screen. CommonPagerActivity puts the four fragments from setFragment into the pager
 * with id pager, and the guide RadioGroup switches between them. load requests camera and storage
 * permissions, attaches the tab listener and starts a version check. The check sends the installed
 * versionCode, and when the server returns an update record it is turned into a DownloadInfo for
 * the auto-update library. The app closes only when back is pressed twice within two seconds.
 */
package com.qw1000.xinli.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.base.CommonPagerActivity;
import com.qw1000.xinli.fragment.HomeFragment;
import com.qw1000.xinli.fragment.MeFragment;
import com.qw1000.xinli.fragment.TestFragment;
import com.qw1000.xinli.fragment.TypeFragment;
import com.qw1000.xinli.model.ModelUpdata;

import java.util.ArrayList;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.fragment.BaseFragment;

public class MainActivity extends CommonPagerActivity {


    @BindView(R.id.guide)
    RadioGroup guide;
    /**
     * The same list is reused; setFragment clears it first so repeated calls do not pile up
     * duplicate fragments.
     */
    ArrayList<BaseFragment>arrayList=new ArrayList();
    /**
     * Time of the last back press that only toasted. Starting at 0 means the first press always
     * just toasts, since the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getViewPagerId() {
        return R.id.pager;
    }


    @Override
    public void onScroll(int position) {

    }

    @Override
    public ArrayList<BaseFragment> setFragment() {
        arrayList.clear();
        // The list order sets the page indices: 0 home, 1 type, 2 test, 3 me. The radio buttons'
        // tags must use the same numbers.
        arrayList.add(new HomeFragment());
        arrayList.add(new TypeFragment());
        arrayList.add(new TestFragment());
        arrayList.add(new MeFragment());
        return arrayList;
    }

    @Override
    public void load() {
        center.loadPermission(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE});
        guide.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button's tag must be a numeric string equal to its page index, so tag
                // "2" shows TestFragment. A missing tag makes getTag() null, and a non-numeric tag
                // makes parseInt throw NumberFormatException.
                int fragpoint=Integer.parseInt(guide.findViewById(checkedId).getTag().toString());
                setCurrentItem(fragpoint,false);
            }
        });
       checkUpdate();

    }
    //设备返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {   //判断是否是“回退键”被按下去
            // Worked trace: a press at t=10000 with exitTime 0 toasts and sets exitTime to 10000.
            // A press at 11500 is 1500 ms later, so the activity finishes. A press at 13000
            // instead would be 3000 ms later and would only toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                center.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not close the
            // screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public int setContentViewId() {
        return R.layout.activity_main;
    }
    //版本检测更新
    public void checkUpdate() {
        // Sends status "1" and the installed versionCode as a string, and the server decides
        // whether an update exists. If getVersionCode fails it sends "0". Failure is ignored, with
        // no toast.
        center.req(API.UPDATA, new ParamList().add("status", "1").add("version", getVersionCode(this) + ""), new IObjectForm(this) {

            @Override
            public void sucObj(JSONObject data) {
                // The update library is set up only after the server returns a record, just before
                // the check runs.
                UpdateConfig updateConfig = new UpdateConfig()
                        .setDebug(false)
                        .setDataSourceType(10)
                        .setShowNotification(true)
                        .setNotificationIconRes(R.drawable.icon)
                        .setUiThemeType(301)
                        .setAutoDownloadBackground(false)
                        .setNeedFileMD5Check(false);
                AppUpdateUtils.init(MainActivity.this.getApplication(), updateConfig);
                ModelUpdata model = data.toJavaObject(ModelUpdata.class);
                final DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setFileSize(500000L);
                // The download URL is API.HOST joined with the relative file path from the
                // response. The version name, code and log also come from the response.
                downloadInfo.setApkUrl(API.HOST + model.file);
                downloadInfo.setForceUpdateFlag(0);
                downloadInfo.setUpdateLog(model.content);
                downloadInfo.setProdVersionName(model.name);
                downloadInfo.setProdVersionCode(model.version);
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Stored update data is cleared first, so the check uses only the
                        // DownloadInfo built just now.
                        AppUpdateUtils.getInstance().clearAllData();
                        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);

                    }
                });

            }

            @Override
            public void failed(int code, String msg) {

            }
        });
    }


    //版本代码
    public  int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    //版本名
    public  String getVersionName(Context context) {
        // Returns an empty string when the lookup fails; this file never calls it.
        String versionName = "";
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }




}

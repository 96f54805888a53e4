/*
 * Plays a single video. start puts a title and a path into the intent. setView shows the title in
 * the action bar and gives the path to the JzvdStd player. The back key goes to the player first,
 * and all videos are released when the screen pauses.
 */
package com.qw1000.xinli.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonActivity;

//播放页面
public class PlayActivity extends CommonActivity {


    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.video)
    JzvdStd jzvdStd;

    /**
     * The extra keys "name" and "path" must match the getStringExtra calls in setView.
     */
    public static void start(Context context,String name,String path){
        Intent intent=new Intent(context,PlayActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }

    @Override
    public void setView() {
        actionbar.init(getIntent().getStringExtra("name"),this);
        jzvdStd.setUp(getIntent().getStringExtra("path"), "");
    }
    //返回键先交给播放器处理
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the key itself; only otherwise does
        // the activity close.
        if (Jzvd.backPress()) {
            return;
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback from continuing after the screen leaves
        // the foreground.
        Jzvd.releaseAllVideos();

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_play;
    }
}

/*
 * Shows the user's favourites as a three-page pager of article, video and audio lists, with a
 * matching tab strip. The fragment order and the tab order must agree, because selecting a tab
 * moves the pager to the same index and scrolling the pager selects the tab at the same index.
 * load sets the title and builds the tabs.
 */
package com.qw1000.xinli.activity.me;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonPagerActivity;
import com.qw1000.xinli.base.TabEnty;
import com.qw1000.xinli.fragment.ArticleStarListFragment;
import com.qw1000.xinli.fragment.SoundStarListFragment;
import com.qw1000.xinli.fragment.VideoStarListFragment;

import java.util.ArrayList;

import me.tx.app.ui.fragment.BaseFragment;

public class MyStarActivity extends CommonPagerActivity {

    public static void start(Context context){
        context.startActivity(new Intent(context, MyStarActivity.class));
    }

    /**
     * Index 0 is articles, 1 is video and 2 is audio; keep this order in step with the tabs added
     * in load.
     */
    @Override
    public ArrayList<BaseFragment> setFragment() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new ArticleStarListFragment());
        list.add(new VideoStarListFragment());
        list.add(new SoundStarListFragment());
        return list;
    }

    /**
     * Pager index i selects tab i, which keeps the strip in sync when the user swipes.
     */
    @Override
    public void onScroll(int i) {
        tabLayout.setCurrentTab(i);
    }

    @Override
    public void load() {
        actionbar.init("我的收藏", this);
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        list.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "我的文章";
            }
        });
        list.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "我的视频";
            }
        });
        list.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "我的音频";
            }
        });
        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                MyStarActivity.this.setCurrentItem(position);
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getViewPagerId() {
        return R.id.pager;
    }

    @Override
    public int setContentViewId() {
        // This reuses the activity_subject_record layout, which must contain the actionbar,
        // tab_layout and pager ids.
        return R.layout.activity_subject_record;
    }
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
}

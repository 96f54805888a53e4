/*
 * Shows the user's learning records as a three-page pager of article, video and sound record lists
 * with a matching tab strip. setFragment supplies the pages and load sets the actionbar title and
 * the tab titles. The tab listener and onScroll keep tab strip and pager on the same index in both
 * directions. Unlike SubjectActivity it reads no extras, so it always opens on the pager's initial
 * page.
 */
package com.qw1000.xinli.activity;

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
import com.qw1000.xinli.fragment.ArticleRecordListFragment;
import com.qw1000.xinli.fragment.SoundRecordListFragment;
import com.qw1000.xinli.fragment.VideoRecordListFragment;

import java.util.ArrayList;

import me.tx.app.ui.fragment.BaseFragment;

public class SubjectRecordActivity extends CommonPagerActivity {
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    public static void start(Context context){
        Intent intent = new Intent(context,SubjectRecordActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_subject_record;
    }

    @Override
    public ArrayList<BaseFragment> setFragment() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new ArticleRecordListFragment());
        list.add(new VideoRecordListFragment());
        list.add(new SoundRecordListFragment());
        return list;
    }

    @Override
    public int getViewPagerId() {
        return R.id.pager;
    }

    @Override
    public void onScroll(int i) {
        tabLayout.setCurrentTab(i);
    }

    @Override
    public void load() {
        // This actionbar takes the title first, then the activity.
        actionbar.init("学习记录",this);
        // Tabs follow the fragment order in setFragment, because the selected tab index is passed
        // straight to setCurrentItem.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "文章学习";
            }
        });
        tabEntities.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "视频学习";
            }
        });
        tabEntities.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "音频学习";
            }
        });

        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

}

/*
 * Shows one content category as a pager of list fragments with a matching tab strip. The category
 * type, an optional search key and an optional start page arrive as intent extras from the start
 * helpers. setFragment builds the pages and load builds the tab titles, the actionbar title and
 * the two-way link between tabs and pager; both drop the fourth page when type is 4. A search
 * result returned to onActivityResult opens a fresh instance with the same type and the new key.
 */
package com.qw1000.xinli.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleSearchActionbar;
import com.qw1000.xinli.base.CommonPagerActivity;
import com.qw1000.xinli.base.TabEnty;
import com.qw1000.xinli.fragment.ArticleListFragment;
import com.qw1000.xinli.fragment.EveryDayTestFragment;
import com.qw1000.xinli.fragment.SoundListFragment;
import com.qw1000.xinli.fragment.VideoListFragment;

import java.util.ArrayList;

import me.tx.app.ui.fragment.BaseFragment;

public class SubjectActivity extends CommonPagerActivity {

    @BindView(R.id.actionbar)
    BaseBackTitleSearchActionbar actionbar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * Category read from the extras in load; it defaults to 0 when none was passed, and 0 matches
     * no title case.
     */
    int type=0;
    /**
     * An empty key means no search filter; load replaces it only when a key extra is present.
     */
    String key = "";

    public static void start(Context context,int type){
        Intent intent = new Intent(context,SubjectActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    public static void start(Context context,int type,String search){
        Intent intent = new Intent(context,SubjectActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("key",search);
        context.startActivity(intent);
    }
    /**
     * page is a pager index applied at the end of load: 0 to 3 normally, 0 to 2 when type is 4,
     * since that category has three pages.
     */
    public static void start(Context context,int type,int page){
        Intent intent = new Intent(context,SubjectActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("page",page);
        context.startActivity(intent);
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_subject;
    }

    @Override
    public ArrayList<BaseFragment> setFragment() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(new ArticleListFragment());
        list.add(new VideoListFragment());
        list.add(new SoundListFragment());
        // Reads the extra directly with the same default as load, so the page count here matches
        // the tab count built there.
        if(getIntent().getIntExtra("type",0)!=4)
            list.add(new EveryDayTestFragment());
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
        type = getIntent().getIntExtra("type",0);
        if(getIntent().hasExtra("key"))
            key = getIntent().getStringExtra("key");
        // The key is appended in parentheses when present, so type 2 with key "abc" gives
        // 积极心理(abc). Any other type skips actionbar.init here.
        switch (type){
            case 1:
                actionbar.init(this,"情绪调节" + ((key.isEmpty()) ? "":("(" + key + ")")));
                break;
            case 2:
                actionbar.init(this,"积极心理" + ((key.isEmpty()) ? "":("(" + key + ")")));
                break;
            case 3:
                actionbar.init(this,"正念" + ((key.isEmpty()) ? "":("(" + key + ")")));
                break;
            case 4:
                actionbar.init(this,"解惑" + ((key.isEmpty()) ? "":("(" + key + ")")));
                break;

        }


        // Tab order must match the fragment order in setFragment, because a selected tab index
        // goes straight to setCurrentItem.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "文章";
            }
        });
        tabEntities.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "视频";
            }
        });
        tabEntities.add(new TabEnty() {
            @Override
            public String getTabTitle() {
                return "音频";
            }
        });
        if (type!=4)
            tabEntities.add(new TabEnty() {
                @Override
                public String getTabTitle() {
                    return "日常练习";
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
        if(getIntent().hasExtra("page")){
            setCurrentItem(getIntent().getIntExtra("page",0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1234 with result 200 carries the search text in the str extra; it starts a new
        // instance with the current type and that text as its key.
        if (requestCode == 1234){
            if(resultCode == 200){
                String search = data.getStringExtra("str");
                SubjectActivity.start(this,type,search);
            }
        }
    }
}

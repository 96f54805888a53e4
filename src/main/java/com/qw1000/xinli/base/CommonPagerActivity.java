package com.qw1000.xinli.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import me.tx.app.ui.fragment.BaseFragment;

/**
 * CommonActivity whose layout holds a ViewPager (getViewPagerId()) showing the fragments of
 * setFragment(); a selected page is reported to onScroll. load() runs after the pager exists.
 */
public abstract class CommonPagerActivity extends CommonActivity {
    private ViewPager pager;

    public abstract ArrayList<BaseFragment> setFragment();

    public abstract int getViewPagerId();

    /** Called when a page becomes the selected one. */
    public abstract void onScroll(int position);

    @Override
    public void setView() {
        final ArrayList<BaseFragment> fragments = setFragment();
        pager = findViewById(getViewPagerId());
        // Every page stays alive, so a page keeps its list and position when left.
        pager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onScroll(position);
            }
        });
    }

    /** Shows page i; an index past the end shows the last page. */
    public void setCurrentItem(int i) {
        pager.setCurrentItem(i);
    }

    public void setCurrentItem(int i, boolean smooth) {
        pager.setCurrentItem(i, smooth);
    }
}

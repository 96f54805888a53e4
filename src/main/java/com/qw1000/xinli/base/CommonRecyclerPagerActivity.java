package com.qw1000.xinli.base;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.ui.fragment.BaseFragment;

/**
 * Pager screen with one fragment per item of getData(); subclasses fill their data before
 * setView() builds the pages.
 */
public abstract class CommonRecyclerPagerActivity<T> extends CommonPagerActivity {

    public abstract List<T> getData();

    public abstract BaseFragment setBaseFragmentWithBundle(T object, int position);

    @Override
    public ArrayList<BaseFragment> setFragment() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        List<T> data = getData();
        for (int i = 0; i < data.size(); i++) {
            fragments.add(setBaseFragmentWithBundle(data.get(i), i));
        }
        return fragments;
    }

    @Override
    public void onScroll(int position) {

    }
}

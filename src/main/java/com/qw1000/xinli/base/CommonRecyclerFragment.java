package com.qw1000.xinli.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import me.tx.app.ui.fragment.RefreshRecyclerFragment;
import me.tx.app.ui.widget.EmptyHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Refreshing-list counterpart of CommonFragment with the same binding and bus lifetime: a vertical
 * list with one row type; subclasses supply the holder type T.
 */
public abstract class CommonRecyclerFragment<T extends EmptyHolder> extends RefreshRecyclerFragment<T> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentEvent(FragmentEventType type) {

    }
}

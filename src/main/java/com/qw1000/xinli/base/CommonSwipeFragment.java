package com.qw1000.xinli.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qw1000.xinli.R;

/**
 * CommonFragment whose layout holds a SwipeRefreshLayout {@code swipe}: every pull runs load()
 * again, and load() ends with loadFinish().
 */
public abstract class CommonSwipeFragment extends CommonFragment {
    private SwipeRefreshLayout swipe;

    /** One-time setup with the bound root view; runs before the first load. */
    public abstract void setSwipFragment(View rootView);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setSwipFragment(view);
        swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // Runs the first load.
        super.onViewCreated(view, savedInstanceState);
    }

    /** Stops the refresh indicator; callable from any thread. */
    public void loadFinish() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(false);
            }
        });
    }
}

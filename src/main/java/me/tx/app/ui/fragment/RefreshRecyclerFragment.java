package me.tx.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.ui.widget.RefreshAdapter;

/**
 * Fragment twin of BaseRefreshRecyclerActivity: its layout holds {@code swipe} around
 * {@code recycler}; subclasses supply the rows and load pages of 20, calling {@link #loadFinish()}.
 */
public abstract class RefreshRecyclerFragment<T extends EmptyHolder> extends BaseFragment
        implements RefreshAdapter.Source<T, RefreshRecyclerFragment.IResult> {
    private RefreshAdapter<T, IResult> adapter;

    /** Given to load; empty() says there are no more pages. */
    public interface IResult {
        void empty();
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /** One-time setup with the root view; runs before the first load. */
    public abstract void setSwipeRecyclerFragment(View view);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new RefreshAdapter<>(view, getLayoutManager(), this, new IResult() {
            @Override
            public void empty() {
                adapter.empty();
            }
        });
        setSwipeRecyclerFragment(view);
        load();
    }

    /** Loads the first page, replacing the rows. */
    @Override
    public void load() {
        adapter.refresh();
    }

    /** Ends the refresh or load state and redraws the list; callable from any thread. */
    public void loadFinish() {
        adapter.loadFinish();
    }
}

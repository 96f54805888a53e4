package me.tx.app.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.ui.widget.RefreshAdapter;

/**
 * Screen around a pull-to-refresh list: its layout holds a SwipeRefreshLayout {@code swipe} around a
 * RecyclerView {@code recycler}. Subclasses supply the rows (the {@link RefreshAdapter.Source}
 * methods) and load pages of 20 through {@code load(page, result, needClear)}, calling
 * {@link #loadFinish()} when a page has arrived or failed.
 */
public abstract class BaseRefreshRecyclerActivity<T extends EmptyHolder> extends BaseActivity
        implements RefreshAdapter.Source<T, BaseRefreshRecyclerActivity.IResult> {
    private RefreshAdapter<T, IResult> adapter;

    /** Given to load; empty() says there are no more pages. */
    public interface IResult {
        void empty();
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    /** One-time screen setup; runs after the list is wired and before the first load. */
    public abstract void setRefreshRecyclerActivity();

    @Override
    public void setView() {
        adapter = new RefreshAdapter<>(findViewById(android.R.id.content), getLayoutManager(), this, new IResult() {
            @Override
            public void empty() {
                adapter.empty();
            }
        });
        setRefreshRecyclerActivity();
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

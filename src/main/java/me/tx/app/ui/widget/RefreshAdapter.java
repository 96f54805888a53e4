package me.tx.app.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.tx.app.R;

/**
 * The list and paging logic shared by the refreshing list screen and fragment: it wires the
 * {@code swipe} and {@code recycler} views of a root view, forwards the adapter calls to its
 * {@link Source}, and asks it for page 1 on refresh and for the next page when the last row shows.
 * Paging stops after {@link #empty()} or after a page that added no rows, until the next refresh.
 */
public class RefreshAdapter<T extends EmptyHolder, I> extends RecyclerView.Adapter<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Source<T, I> source;
    private final I result;
    private final SwipeRefreshLayout swipe;
    private int page = 1;
    /** Row count when the running load started; a page that does not exceed it ends paging. */
    private int before;
    private boolean loading;
    private boolean ended;

    /** What the owning screen supplies; I is its own IResult type, passed back to its load. */
    public interface Source<T, I> {
        int getItemCount();

        T onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(T holder, int position);

        int getItemViewType(int position);

        /** needClear is true for a refresh (page 1) and false for a further page. */
        void load(int page, I result, boolean needClear);
    }

    public RefreshAdapter(View root, RecyclerView.LayoutManager manager, Source<T, I> source, I result) {
        this.source = source;
        this.result = result;
        swipe = root.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(this);
    }

    /** Loads page 1 in place of the current rows. */
    public void refresh() {
        ended = false;
        start(1, true, 0);
    }

    /** Stops further pages until the next refresh. */
    public void empty() {
        ended = true;
    }

    /** Ends the refresh or load state and redraws the rows; callable from any thread. */
    public void loadFinish() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finish();
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    private void start(int page, boolean needClear, int before) {
        this.page = page;
        this.before = before;
        loading = true;
        source.load(page, result, needClear);
    }

    private void finish() {
        loading = false;
        swipe.setRefreshing(false);
        if (source.getItemCount() <= before) {
            ended = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return source.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return source.getItemViewType(position);
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return source.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        source.onBindViewHolder(holder, position);
        if (position == getItemCount() - 1 && !loading && !ended) {
            // Posted, because the next load may change the rows while the list is laying out.
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!loading && !ended) {
                        start(page + 1, false, getItemCount());
                    }
                }
            });
        }
    }
}

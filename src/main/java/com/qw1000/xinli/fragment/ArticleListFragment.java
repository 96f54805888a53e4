/*
 * Lists searchable articles in a paged recycler fragment. load() reads a category and an optional
 * search key from the host activity's intent and requests 20 items per page. On success, the list
 * is replaced when reloading and appended to otherwise, and the fragment is told loading has
 * finished. On failure, the fragment shows the error and still reports that loading has finished.
 * Tapping a row opens that article's detail screen.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.ArticleDetailActivity;
import com.qw1000.xinli.base.CommonRecyclerFragment;
import com.qw1000.xinli.holder.ArticleHolder;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.ArticleRecyclerBuilder;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.fragment.RefreshRecyclerFragment;
import me.tx.app.utils.OneClicklistener;

public class ArticleListFragment extends CommonRecyclerFragment<ArticleHolder> {

    /**
     * Holds every loaded page in order; getItemCount and binding read from here.
     */
    List<ArticleRecyclerBuilder.Article> articleList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return articleList.size();
    }

    @Override
    public void onBindViewHolder(ArticleHolder viewHolder, int i) {
        // Binding fills the image, title, time and read count from the row at position i.
        getBaseActivity().center.loadImg(articleList.get(i).img, viewHolder.img);
        viewHolder.title.setText(articleList.get(i).title);
        viewHolder.time.setText(articleList.get(i).createTime);
        viewHolder.read.setText("阅读:" + articleList.get(i).num);
        viewHolder.itemView.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // Uses the position captured at bind time to look up the article id when the row
                // is tapped.
                ArticleDetailActivity.start(getContext(), articleList.get(i).id);
            }
        });
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ArticleHolder(getLayoutInflater().inflate(R.layout.holder_article, viewGroup, false));
    }

    @Override
    public void load(int page, RefreshRecyclerFragment.IResult iResult, final boolean reload) {
        // With no "key" extra, the search key is empty, so the title filter gets an empty string.
        String key = getBaseActivity().getIntent().hasExtra("key") ? getBaseActivity().getIntent().getStringExtra("key") : "";
        // The token comes from saved user info. The category defaults to 0 when the intent has no
        // "type" extra, and typeTwo is fixed at 1. The page number is passed through, with 20
        // items per page.
        getBaseActivity().center.req(API.LIST, new ParamList()
                .add("token", new ModelUserInfo().read(getContext()).token)
                .add("type", getBaseActivity().getIntent().getIntExtra("type", 0) + "")
                .add("typeTwo", 1 + "")
                .add("page", page + "")
                .add("num", "20")
                .add("title", key)
                , new IObjectForm(getBaseActivity()) {
                    @Override
                    public void sucObj(JSONObject object) {
                        // On reload the old rows are dropped first. Without reload, page 2 appends
                        // up to 20 rows after the first 20.
                        if (reload)
                            articleList.clear();
                        // The response object's "list" field is parsed as an array of articles.
                        articleList.addAll(JSONArray.parseArray(object.getString("list"), ArticleRecyclerBuilder.Article.class));
                        loadFinish();
                    }

                    @Override
                    public void failed(int code, String errorMessage) {
                        getBaseActivity().center.toast(errorMessage);
                        // loadFinish() is called on failure as well, so the refresh or load state
                        // always ends.
                        loadFinish();
                    }
                });
    }

    /**
     * Intentionally empty: no extra view setup is needed.
     */
    @Override
    public void setSwipeRecyclerFragment(View view) {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_article_list;
    }
}

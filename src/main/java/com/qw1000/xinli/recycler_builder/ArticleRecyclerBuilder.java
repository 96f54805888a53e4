/*
 * Installs on a RecyclerView an adapter that shows one row per Article in the given list, reading
 * that list at bind and count time rather than copying it. Each bind loads the image through the
 * activity's center, sets title, time and read count, and wires a row click that passes the
 * article id to the caller's IClick.
 */
package com.qw1000.xinli.recycler_builder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.holder.ArticleHolder;

import java.util.List;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class ArticleRecyclerBuilder {
    public static class Article{
        public String img="";
        public String createTime="";
        public String num="";
        public String id="";
        public String title="";
    }
    public interface IClick{
        void click(String id);
    }

    public static void build(BaseActivity activity, RecyclerView recyclerView, List<Article> articleList,IClick iClick){
        recyclerView.setAdapter(new RecyclerView.Adapter<ArticleHolder>() {
            @NonNull
            @Override
            public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ArticleHolder(activity.getLayoutInflater().inflate(R.layout.holder_article,parent,false));
            }

            @Override
            public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
                activity.center.loadImg(articleList.get(position).img,holder.img,4,2.8f);
                holder.title.setText(articleList.get(position).title);
                holder.time.setText(articleList.get(position).createTime);
                // The label is "阅读:" followed by num, so an empty num still shows the prefix.
                holder.read.setText("阅读:"+articleList.get(position).num);
                holder.itemView.setOnClickListener(new OneClicklistener() {
                    @Override
                    public void click(View v) {
                        // position was captured at bind time, so a click reports the id found at
                        // that index of the list when the click happens.
                        iClick.click(articleList.get(position).id);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // An empty list gives zero rows, so onBindViewHolder is never called for it.
                return articleList.size();
            }
        });
    }
}

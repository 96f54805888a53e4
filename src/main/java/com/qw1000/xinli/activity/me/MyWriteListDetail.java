/*
 * Shows the user's published posts, each as its text plus a horizontal strip of images. start
 * passes an id and a type as extras. load sends them with the stored token to API.MY_WRITE and
 * replaces the list with the returned array. Each post's img field is a comma-separated list of
 * image references, which the row's inner adapter splits to count and load the images.
 */
package com.qw1000.xinli.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.base.CommonRecyclerActivity;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseRefreshRecyclerActivity;
import me.tx.app.ui.widget.EmptyHolder;

public class MyWriteListDetail extends CommonRecyclerActivity<MyWriteListDetail.WriteHolder> {
    /**
     * Row holder that looks up the text view and the nested image list once, when the row is
     * created.
     */
    public static class WriteHolder extends EmptyHolder {
        public WriteHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            img_recycler = itemView.findViewById(R.id.img_recycler);
        }
        public TextView content;
        public RecyclerView img_recycler;
    }
    /**
     * Image holder; the item_img layout's root must itself be an ImageView, because it is cast
     * directly.
     */
    public static class ImgHolder extends RecyclerView.ViewHolder{
        public ImgHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView;
        }
        public ImageView img;
    }

    @Override
    public void setRefreshRecyclerActivity() {
        actionbar.init("我的发布", this);
    }

    ArrayList<MyWrite> myWriteArrayList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return myWriteArrayList.size();
    }

    @Override
    public WriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WriteHolder(getLayoutInflater().inflate(R.layout.holder_my_write, parent, false));
    }

    @Override
    public void onBindViewHolder(WriteHolder holder, int position) {
        holder.content.setText(myWriteArrayList.get(position).content);
        // Hiding is needed because splitting an empty string still yields one empty element, which
        // the inner adapter would try to load.
        if (myWriteArrayList.get(position).img.isEmpty()) {
            holder.img_recycler.setVisibility(View.GONE);
        } else {
            holder.img_recycler.setVisibility(View.VISIBLE);
        }
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // shows the previous post's images.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.img_recycler.setLayoutManager(linearLayoutManager);
        holder.img_recycler.setAdapter(new RecyclerView.Adapter<ImgHolder>() {
            @Override
            public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ImgHolder(getLayoutInflater().inflate(R.layout.item_img, parent, false));
            }

            @Override
            public void onBindViewHolder(ImgHolder holder, int position1) {
                // position is the post index and position1 is the image index. For example, img
                // "a.jpg,b.jpg" gives two items, and position1 1 loads "b.jpg".
                center.loadImg(myWriteArrayList.get(position).img.split(",")[position1], holder.img);
            }

            @Override
            public int getItemCount() {
                // The string is split on every call, so the count always matches the post's
                // current img value.
                return myWriteArrayList.get(position).img.split(",").length;
            }
        });
    }

    @Override
    public void load(int index, final BaseRefreshRecyclerActivity.IResult iResult, boolean needClear) {
        // Paging and needClear are ignored: each call fetches the whole list, and the list is
        // cleared before the results are added.
        center.req(API.MY_WRITE, new ParamList().add("token", new ModelUserInfo().read(this).token).add("id", getIntent().getStringExtra("id")).add("type", getIntent().getStringExtra("type")), new IArrayForm(this) {
            @Override
            public void sucArray(JSONArray jsonArray) {
                myWriteArrayList.clear();
                myWriteArrayList.addAll(jsonArray.toJavaList(MyWrite.class));
                loadFinish();
            }

            @Override
            public void failed(int i, String s) {
                center.toast(s);
                // loadFinish is also called on failure, so the refresh state ends either way.
                loadFinish();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_my_write_list;
    }
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;


    /**
     * Row model that fastjson fills from the response's img and content keys; both start as empty
     * strings.
     */
    public static class MyWrite{
        public String img = "";
        public String content = "";
    }

    public static void start(Context context, String id, String type){
        Intent intent = new Intent(context, MyWriteListDetail.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}

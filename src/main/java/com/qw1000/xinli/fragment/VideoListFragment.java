/*
 * Fetches a paged list of videos, filtered by type and an optional title key taken from the host
 * activity's intent, and shows them two per row in a recycler. load requests a page and fills
 * videoList, and onBindViewHolder reads that list by row to fill each holder's two slots.
 * videoList is the only state they share. Clicking a slot opens VideoDetailActivity with that
 * video's id.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.VideoDetailActivity;
import com.qw1000.xinli.base.CommonRecyclerFragment;
import com.qw1000.xinli.holder.VideoHolder;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.VideoRecyclerBuilder;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.fragment.RefreshRecyclerFragment;
import me.tx.app.utils.OneClicklistener;

public class VideoListFragment extends CommonRecyclerFragment<VideoHolder> {

    /**
     * Holds videos in server order; row r shows entries 2r and 2r+1.
     */
    List<VideoRecyclerBuilder.Video> videoList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Rows are half the list size rounded up: 5 videos give 5/2 + 5%2 = 2 + 1 = 3 rows, and an
        // empty list gives 0.
        return videoList.size() / 2 + videoList.size() % 2;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(getLayoutInflater().inflate(R.layout.holder_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        holder.item1.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                VideoDetailActivity.start(getBaseActivity(), videoList.get(position * 2).id);

            }
        });
        getBaseActivity().center.loadImg(videoList.get(position * 2).imgUrl, holder.img1);
        holder.name1.setText(videoList.get(position * 2).title);
        holder.time1.setText(videoList.get(position * 2).createTime);
        holder.watch1.setText(videoList.get(position * 2).num + "人观看");

        // The right slot is filled only if a second video exists for this row. With 5 videos, row
        // 2 shows index 4 and finds index 5 out of range.
        if ((position * 2) + 1 < videoList.size()) {
            holder.item2.setVisibility(View.VISIBLE);
            getBaseActivity().center.loadImg(videoList.get(position * 2 + 1).imgUrl, holder.img2);
            holder.name2.setText(videoList.get(position * 2 + 1).title);
            holder.time2.setText(videoList.get(position * 2 + 1).createTime);
            holder.watch2.setText(videoList.get(position * 2 + 1).num + "人观看");
            holder.item2.setOnClickListener(new OneClicklistener() {
                @Override
                public void click(View v) {
                    VideoDetailActivity.start(getBaseActivity(), videoList.get((position * 2) + 1).id);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the slot's space in the row layout.
            holder.item2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void load(int page, final RefreshRecyclerFragment.IResult result, final boolean needClear) {
        // Without a key extra the title filter is sent as an empty string, and type defaults to 0
        // when the intent has no type extra.
        String key = getBaseActivity().getIntent().hasExtra("key") ? getBaseActivity().getIntent().getStringExtra("key") : "";
        getBaseActivity().center.req(API.LIST, new ParamList()
                .add("token", new ModelUserInfo().read(getContext()).token)
                .add("type", getBaseActivity().getIntent().getIntExtra("type", 0)+"")
                .add("typeTwo","2").add("page", page + "").add("num", "20").add("title", key), new IObjectForm(getBaseActivity()) {
            @Override
            public void sucObj(JSONObject object) {
                // A refresh clears the list before appending, so the first page replaces old rows.
                // Later pages append, and each request asks for 20 items.
                if (needClear) videoList.clear();
                videoList.addAll(JSONArray.parseArray(object.getString("list"), VideoRecyclerBuilder.Video.class));
                loadFinish();
            }

            @Override
            public void failed(int code, String message) {
                getBaseActivity().center.toast(message);
                loadFinish();
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void setSwipeRecyclerFragment(View root) {
    }
}

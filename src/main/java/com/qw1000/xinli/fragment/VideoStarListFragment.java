/*
 * Lists videos returned by API.STAR_LIST for the current user, two per row, and opens
 * VideoDetailActivity for a tapped one. load pulls a page into videoList, then getItemCount and
 * onBindViewHolder read that list by row. The list is the only state they share, and a refresh
 * clears it before new entries are added.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.VideoDetailActivity;
import com.qw1000.xinli.base.CommonRecyclerFragment;
import com.qw1000.xinli.holder.VideoHolder;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.VideoRecyclerBuilder;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.fragment.RefreshRecyclerFragment;
import me.tx.app.utils.OneClicklistener;

/**
 * 我收藏的视频
 */

public class VideoStarListFragment extends CommonRecyclerFragment<VideoHolder> {

    List<VideoRecyclerBuilder.Video> videoList = new ArrayList<>();

    public int getItemCount() {
        // Pairs entries into rows, rounding up: 7 videos give 3 + 1 = 4 rows.
        return videoList.size() / 2 + videoList.size() % 2;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(getLayoutInflater().inflate(R.layout.holder_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        // The listener reads videoList at click time, using the position captured at bind time, so
        // the left slot maps to index 2 * position.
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

        // On the last row of an odd-sized list the right slot has no video and is made invisible.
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
            holder.item2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void load(int page, final RefreshRecyclerFragment.IResult result, final boolean needClear) {

        // The token comes from the stored ModelUserInfo, type is fixed at 2, and 20 items are
        // requested per page. The result arrives as a JSON array mapped to Video objects.
        getBaseActivity().center.req(API.STAR_LIST, new ParamList()
                .add("token", new ModelUserInfo().read(getContext()).token)
                .add("type", 2 + "")
                .add("page", page + "").add("num", "20"), new IArrayForm(getBaseActivity()) {
            @Override
            public void sucArray(JSONArray m) {
                if (needClear) videoList.clear();
                videoList.addAll(m.toJavaList(VideoRecyclerBuilder.Video.class));
                loadFinish();
            }

            @Override
            public void failed(int code, String message) {
                // Errors show only as a toast, and loadFinish is called on both paths so the
                // finish step runs either way.
                getBaseActivity().center.toast(message);
                loadFinish();
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_video_list;
    }

    /**
     * Left empty, so this fragment does nothing here with the root view.
     */
    @Override
    public void setSwipeRecyclerFragment(View root) {
    }
}

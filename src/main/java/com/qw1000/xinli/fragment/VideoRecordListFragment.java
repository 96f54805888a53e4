/*
 * Shows a paged list of videos from the API.LIST_RECORD endpoint, two per row, and opens
 * VideoDetailActivity for a tapped video. load fetches a page with the user's token and a fixed
 * type of 2 and adds it to videoList. getItemCount and onBindViewHolder derive rows from that
 * list, so the list is the only state linking them.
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

public class VideoRecordListFragment extends CommonRecyclerFragment<VideoHolder> {

    List<VideoRecyclerBuilder.Video> videoList = new ArrayList<>();

    public int getItemCount() {
        // Rows are the list size halved and rounded up, so 3 videos give 1 + 1 = 2 rows, and the
        // second row holds only index 2.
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

        // The right slot is filled only when index 2 * position + 1 exists; otherwise it is hidden
        // but keeps its space.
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

        // Unlike VideoListFragment, no title filter is sent, and the response is a bare JSON array
        // rather than an object with a list field.
        getBaseActivity().center.req(API.LIST_RECORD, new ParamList()
                .add("token", new ModelUserInfo().read(getContext()).token)
                .add("type", 2 + "")
                .add("page", page + "").add("num", "20"), new IArrayForm(getBaseActivity()) {
            @Override
            public void sucArray(JSONArray m) {
                // needClear makes this page replace the list; otherwise its items are appended
                // after those from earlier pages.
                if (needClear) videoList.clear();
                videoList.addAll(m.toJavaList(VideoRecyclerBuilder.Video.class));
                loadFinish();
            }

            @Override
            public void failed(int code, String message) {
                // On failure the message is shown as a toast, the list keeps its current contents,
                // and loadFinish still runs.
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

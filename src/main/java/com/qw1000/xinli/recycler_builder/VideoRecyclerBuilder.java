/*
 * Installs an adapter that shows Video entries in pairs, each row binding cover, title, duration
 * and a viewer label to its two slots. The second slot is filled only when its entry exists and is
 * otherwise made invisible. Clicking a filled slot hands that video's id to the caller's IClick.
 */
package com.qw1000.xinli.recycler_builder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.holder.VideoHolder;

import java.util.List;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class VideoRecyclerBuilder {

    public static class Video{
        public String id= "";
        public String imgUrl= "";
        public String duration= "";
        public String title= "";
        public String num= "";
        public String createTime= "";
        public String fileId= "";

    }
    public interface IClick{
        void click(String id);
    }

    /**
     * Packs videos two per row, so row position shows entries position*2 and position*2+1.
     */
    public static void build(BaseActivity activity, RecyclerView recyclerView,List<Video> videoList,IClick iClick){
        recyclerView.setAdapter(new RecyclerView.Adapter<VideoHolder>() {
            @NonNull
            @Override
            public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VideoHolder(activity.getLayoutInflater().inflate(R.layout.holder_video,parent,false));
            }
            @Override
            public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
                holder.item1.setOnClickListener(new OneClicklistener() {
                    @Override
                    public void click(View v) {
                        iClick.click(videoList.get(position*2).id);
                    }
                });
                activity.center.loadImg(videoList.get(position*2).imgUrl,holder.img1,3.6f,2);
                holder.name1.setText(videoList.get(position*2).title);
                holder.time1.setText(videoList.get(position*2).duration);
                holder.watch1.setText(videoList.get(position*2).num+"人观看");
                // With 5 videos, row 2 shows index 4; 5 is not below 5, so item2 is hidden.
                if(position*2+1<videoList.size()){
                    // Made visible again because a recycled holder may still be INVISIBLE from an
                    // earlier short last row.
                    holder.item2.setVisibility(View.VISIBLE);
                    activity.center.loadImg(videoList.get(position*2+1).imgUrl,holder.img2,3.6f,2);
                    holder.name2.setText(videoList.get(position*2+1).title);
                    holder.time2.setText(videoList.get(position*2+1).duration);
                    holder.watch2.setText(videoList.get(position*2+1).num+"人观看");
                    holder.item2.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            iClick.click(videoList.get(position*2+1).id);
                        }
                    });
                }else{
                    // INVISIBLE keeps the slot's space in the layout instead of collapsing it.
                    holder.item2.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public int getItemCount() {
                // Rows = size/2 + size%2, a ceiling: 5 videos give 2+1 = 3 rows, 4 give 2, and 0
                // give none, so no bind runs on an empty list.
                return videoList.size()/2+videoList.size()%2;
            }
        });
    }
}

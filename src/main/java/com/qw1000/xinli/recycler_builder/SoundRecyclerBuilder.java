/*
 * Lays out Sound entries three per RecyclerView row, so row position shows entries position*3,
 * position*3+1 and position*3+2. The first slot always has an entry, since every row index is
 * below the row count; slots 2 and 3 are filled only when their entry exists and are otherwise
 * made invisible. Clicking a filled slot reports that entry's id to the caller's IClick.
 */
package com.qw1000.xinli.recycler_builder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.holder.SoundHolder;

import java.util.List;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class SoundRecyclerBuilder {
    public static class Sound{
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

    public static void build(BaseActivity activity, RecyclerView recyclerView,List<Sound> soundList,IClick iClick){
        recyclerView.setAdapter(new RecyclerView.Adapter<SoundHolder>() {
            @NonNull
            @Override
            public SoundHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SoundHolder(activity.getLayoutInflater().inflate(R.layout.holder_sound,parent,false));
            }

            @Override
            public void onBindViewHolder(@NonNull SoundHolder holder, int position) {
                holder.item1.setOnClickListener(new OneClicklistener() {
                    @Override
                    public void click(View v) {
                        iClick.click(soundList.get(position*3).id);
                    }
                });
                activity.center.loadImg(soundList.get(position*3).imgUrl,holder.img1,3,3);
                holder.name1.setText(soundList.get(position*3).title);
                holder.number1.setText(soundList.get(position*3).num);
                // Bounds check for slot 2: with 7 sounds, row 2 covers index 6, and 7 is not below
                // 7, so item2 is hidden.
                if(position*3+1<soundList.size()){
                    holder.item2.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            iClick.click(soundList.get(position*3+1).id);
                        }
                    });
                    activity.center.loadImg(soundList.get(position*3+1).imgUrl,holder.img2,3,3);
                    holder.name2.setText(soundList.get(position*3+1).title);
                    holder.number2.setText(soundList.get(position*3+1).num);
                    // Set back to VISIBLE because a recycled holder may still be hidden from an
                    // earlier bind of a short last row.
                    holder.item2.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                    holder.item2.setVisibility(View.INVISIBLE);
                }
                if(position*3+2<soundList.size()){
                    holder.item3.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            iClick.click(soundList.get(position*3+2).id);
                        }
                    });
                    activity.center.loadImg(soundList.get(position*3+2).imgUrl,holder.img3,3,3);
                    holder.name3.setText(soundList.get(position*3+2).title);
                    holder.number3.setText(soundList.get(position*3+2).num);
                    holder.item3.setVisibility(View.VISIBLE);
                }else{
                    holder.item3.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                // Ceiling of size/3: 7 sounds give 7/3 = 2 plus 1 for the remainder, so 3 rows; 6
                // give exactly 2; 0 give none.
                return soundList.size()/3+(soundList.size()%3==0?0:1);
            }
        });
    }
}

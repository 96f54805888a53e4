/*
 * Installs an adapter that shows Write entries in rows of three slots, each with an image and a
 * title, and reports a clicked entry's id to the caller's IClick. Slot 1 always has an entry,
 * because every row index is below the row count; slots 2 and 3 are checked against the list size
 * and made invisible when empty. Unlike the sound and video builders, loadImg is called here with
 * only the URL and the image view.
 */
package com.qw1000.xinli.recycler_builder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.holder.WriteHolder;

import java.util.List;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class WriteRecyclerBuilder {
    public static class Write {
        public String id = "";
        public String img = "";
        public String createTime = "";
        public String num = "";
        public String title = "";
    }

    public interface IClick {
        void click(String id);
    }

    /**
     * Packs entries three per row, as SoundRecyclerBuilder does.
     */
    public static void build(BaseActivity activity, RecyclerView recyclerView, List<Write> writeList, IClick iClick) {
        recyclerView.setAdapter(new RecyclerView.Adapter<WriteHolder>() {
            @NonNull
            @Override
            public WriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new WriteHolder(activity.getLayoutInflater().inflate(R.layout.holder_write, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull WriteHolder holder, int position) {
                holder.item1.setOnClickListener(new OneClicklistener() {
                    @Override
                    public void click(View v) {
                        iClick.click(writeList.get(position * 3).id);
                    }
                });
                activity.center.loadImg(writeList.get(position * 3).img, holder.img1);
                holder.name1.setText(writeList.get(position * 3).title);
                // With 4 entries, row 1 starts at index 3; 4 and 5 are not below 4, so slots 2 and
                // 3 are hidden.
                if (position * 3 + 1 < writeList.size()) {
                    holder.item2.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            iClick.click(writeList.get(position * 3 + 1).id);
                        }
                    });
                    activity.center.loadImg(writeList.get(position * 3 + 1).img, holder.img2);
                    holder.name2.setText(writeList.get(position * 3 + 1).title);
                    // Restores visibility on recycled holders that an earlier short last row left
                    // invisible.
                    holder.item2.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the slot's space in the row.
                    holder.item2.setVisibility(View.INVISIBLE);
                }
                if (position * 3 + 2 < writeList.size()) {
                    holder.item3.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            iClick.click(writeList.get(position * 3 + 2).id);
                        }
                    });
                    activity.center.loadImg(writeList.get(position * 3 + 2).img, holder.img3);
                    holder.name3.setText(writeList.get(position * 3 + 2).title);
                    holder.item3.setVisibility(View.VISIBLE);
                } else {
                    holder.item3.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                // Ceiling of size/3: 4 entries give 1+1 = 2 rows, 3 give 1, and 0 give none.
                return writeList.size() / 3 + (writeList.size() % 3 == 0 ? 0 : 1);
            }
        });
    }
}

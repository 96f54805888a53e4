/*
 * Shows a list of write records, or a single placeholder row when the list is empty. A null entry
 * marks the placeholder: it maps to view type 0 and the holder_record_null layout, while real
 * records use type 1 and holder_write_record. A record click opens MyWriteListDetail with its
 * contentId and the given type; a placeholder click opens a TypeDialog and then SubjectActivity
 * with the chosen type.
 */
package com.qw1000.xinli.recycler_builder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.SubjectActivity;
import com.qw1000.xinli.activity.me.MyWriteListDetail;
import com.qw1000.xinli.activity.me.WriteReportActivity;
import com.qw1000.xinli.dialog.TypeDialog;

import java.util.List;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.ui.widget.banner.RoundCornerImageView;
import me.tx.app.utils.OneClicklistener;

public class WriteRecordRecyclerBuilder {
    public static void build(BaseActivity activity, RecyclerView recyclerView, List<WriteReportActivity.WriteReport.WriteRecord> list, String type){
        // Adds null to the caller's own list, so after this call that list holds one null element,
        // which any later code reading it must expect.
        if(list.size()==0)list.add(null);
        recyclerView.setAdapter(new RecyclerView.Adapter<WriteRecordHolder>() {
            @NonNull
            @Override
            public WriteRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if(viewType==0){
                    return new WriteRecordHolder(activity.getLayoutInflater().inflate(R.layout.holder_record_null,parent,false));
                }else{
                    return new WriteRecordHolder(activity.getLayoutInflater().inflate(R.layout.holder_write_record,parent,false));
                }
            }

            @Override
            public void onBindViewHolder(@NonNull WriteRecordHolder holder, int position) {
                // Null entries take the placeholder branch, which touches only itemView, so the
                // holder's img, title and num are never read there.
                if(list.get(position)!=null){
                    activity.center.loadImg(list.get(position).img,holder.img,3,3);
                    holder.title.setText(list.get(position).title);
                    // The count is shown with an "X" prefix, so a count of 3 shows as "X3".
                    holder.num.setText("X"+list.get(position).count);
                    holder.itemView.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            MyWriteListDetail.start(activity,list.get(position).contentId,type);
                        }
                    });
                }else{
                    holder.itemView.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            new TypeDialog(activity, new TypeDialog.ISuccess() {
                                @Override
                                public void suc(int type) {
                                    SubjectActivity.start(activity,type,4);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
            @Override
            public int getItemViewType(int position) {
                // Type 0 must match the branch in onCreateViewHolder that inflates the placeholder
                // layout.
                if(list.get(position)==null)return 0;
                return 1;
            }
        });
    }

    /**
     * Used for both view types; findViewById runs on each, but only record rows read the views it
     * finds.
     */
    public static class WriteRecordHolder extends EmptyHolder{
        public RoundCornerImageView img;
        public TextView title;
        public TextView num;
        public WriteRecordHolder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
            title=itemView.findViewById(R.id.title);
            num=itemView.findViewById(R.id.num);
        }
    }
}

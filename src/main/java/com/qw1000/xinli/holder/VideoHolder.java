/*
 * Holds the two cells of one video row, each with a container, cover image, duration, title and
 * viewer-count view, found by id once. VideoRecyclerBuilder binds slot 1 and slot 2 to consecutive
 * entries, hiding item2 when the second entry does not exist.
 */
package com.qw1000.xinli.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.ui.widget.banner.RoundCornerImageView;

public class VideoHolder extends EmptyHolder {
    public TextView time1,time2;
    public LinearLayout item1,item2;
    public RoundCornerImageView img1,img2;
    public TextView name1,name2;
    public TextView watch1,watch2;
    public VideoHolder(View itemView) {
        super(itemView);
        item1=itemView.findViewById(R.id.item1);
        item2=itemView.findViewById(R.id.item2);
        img1=itemView.findViewById(R.id.img1);
        img2=itemView.findViewById(R.id.img2);
        time1=itemView.findViewById(R.id.time1);
        time2=itemView.findViewById(R.id.time2);
        name1=itemView.findViewById(R.id.name1);
        name2=itemView.findViewById(R.id.name2);
        watch1=itemView.findViewById(R.id.watch1);
        watch2=itemView.findViewById(R.id.watch2);
    }
}

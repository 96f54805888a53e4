/*
 * Holds the three side-by-side cells of one sound row: for each slot 1 to 3 a container, image,
 * name and count view, all found by id once. SoundRecyclerBuilder fills slot n with list entry
 * position*3+n-1 and hides containers 2 and 3 when the list runs out.
 */
package com.qw1000.xinli.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.ui.widget.banner.RoundCornerImageView;

public class SoundHolder extends EmptyHolder {
    public LinearLayout item1,item2,item3;
    public RoundCornerImageView img1,img2,img3;
    public TextView name1,name2,name3;
    public TextView number1,number2,number3;
    public SoundHolder(View itemView) {
        super(itemView);
        item1=itemView.findViewById(R.id.item1);
        item2=itemView.findViewById(R.id.item2);
        item3=itemView.findViewById(R.id.item3);
        img1=itemView.findViewById(R.id.img1);
        img2=itemView.findViewById(R.id.img2);
        img3=itemView.findViewById(R.id.img3);
        name1=itemView.findViewById(R.id.name1);
        name2=itemView.findViewById(R.id.name2);
        name3=itemView.findViewById(R.id.name3);
        number1=itemView.findViewById(R.id.number1);
        number2=itemView.findViewById(R.id.number2);
        number3=itemView.findViewById(R.id.number3);
    }
}

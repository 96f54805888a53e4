/*
 * Caches the article row's image, title, time and read-count views by id when the holder is
 * created, so ArticleRecyclerBuilder's bind step can fill them without searching the layout again
 * on each bind.
 */
package com.qw1000.xinli.holder;

import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.R;

import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.ui.widget.banner.RoundCornerImageView;

public class ArticleHolder extends EmptyHolder {
    public RoundCornerImageView img;
    public TextView title;
    public TextView time;
    public TextView read;
    public ArticleHolder(View itemView) {
        super(itemView);
        img=itemView.findViewById(R.id.img);
        title=itemView.findViewById(R.id.title);
        time=itemView.findViewById(R.id.time);
        read=itemView.findViewById(R.id.read);
    }
}

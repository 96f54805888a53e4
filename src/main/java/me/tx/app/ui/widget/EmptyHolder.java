package me.tx.app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain row holder; the base of every holder the refreshing lists use.
 */
public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}

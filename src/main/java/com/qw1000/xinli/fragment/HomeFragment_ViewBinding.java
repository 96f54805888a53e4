/*
 * Connects HomeFragment's seventeen view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each id in source and casts the view to the field's
 * declared type. A layout without one of these ids, or with a view of another class under it,
 * therefore fails here with an exception before the fragment can use that field. unbind drops the
 * target reference first and then sets every field to null, so the fragment no longer holds the
 * views; a second call finds no target and throws.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseAppEventActionbar;
import com.youth.banner.Banner;

import me.tx.app.ui.widget.NoScrollRecycler;
import me.tx.app.ui.widget.banner.RoundCornerImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The text passed with each lookup names the field, so a failed lookup reports which field
    // could not be bound.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseAppEventActionbar.class);
    // The banner, action bar and rounded image are looked up as their own classes, so the views
    // under these ids must be of those classes or subclasses of them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.control = Utils.findRequiredViewAsType(source, R.id.control, "field 'control'", LinearLayout.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", LinearLayout.class);
    target.rightmind = Utils.findRequiredViewAsType(source, R.id.rightmind, "field 'rightmind'", LinearLayout.class);
    target.resolve = Utils.findRequiredViewAsType(source, R.id.resolve, "field 'resolve'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.recomand_more = Utils.findRequiredViewAsType(source, R.id.recomand_more, "field 'recomand_more'", LinearLayout.class);
    target.hot_more = Utils.findRequiredViewAsType(source, R.id.hot_more, "field 'hot_more'", LinearLayout.class);
    target.big_article = Utils.findRequiredViewAsType(source, R.id.big_article, "field 'big_article'", LinearLayout.class);
    target.recomand_recycler = Utils.findRequiredViewAsType(source, R.id.recomand_recycler, "field 'recomand_recycler'", NoScrollRecycler.class);
    target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", NoScrollRecycler.class);
    target.img_hot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'img_hot'", RoundCornerImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of clearing the
    // fields twice.
    this.target = null;

    target.actionbar = null;
    target.banner = null;
    target.control = null;
    target.heart = null;
    target.rightmind = null;
    target.resolve = null;
    target.text1 = null;
    target.text2 = null;
    target.recomand_more = null;
    target.hot_more = null;
    target.big_article = null;
    target.recomand_recycler = null;
    target.hot_recycler = null;
    target.img_hot = null;
    target.title = null;
    target.time = null;
    target.read = null;
  }
}

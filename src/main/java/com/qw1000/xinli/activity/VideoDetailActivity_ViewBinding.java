/*
 * Finds each view the video detail screen's fields need in a root view and stores it on the
 * activity, then clears those same fields in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup goes through Butter Knife's
 * Utils.findRequiredViewAsType, which fails when an id is absent or the view has the wrong type. A
 * binding can be released once, because unbind nulls its stored target first and throws if it is
 * called again.
 */
package com.qw1000.xinli.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleTimeTransActionbar;

import me.tx.app.ui.widget.NoScrollRecycler;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set before this
   * runs.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is cast to its field's declared type, and the quoted string names the field in the
   * error raised when an id is missing.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleTimeTransActionbar.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.video, "field 'jzvdStd'", JzvdStd.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", WebView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", NoScrollRecycler.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.like_img = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'like_img'", ImageView.class);
    target.like_text = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'like_text'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", LinearLayout.class);
    target.download_text = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'download_text'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object is
    // still held.
    target.actionbar = null;
    target.jzvdStd = null;
    target.name = null;
    target.text1 = null;
    target.intro = null;
    target.recycler = null;
    target.num = null;
    target.person = null;
    target.type = null;
    target.like_img = null;
    target.like_text = null;
    target.like = null;
    target.download = null;
    target.download_text = null;
  }
}

/*
 * Binds SoundDetailActivity's view fields to the views with matching ids, and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window decor view. The
 * two-argument one looks up each id under the given source and assigns it to the matching field.
 * unbind works on the same field list in reverse: it sets every bound field back to null.
 */
package com.qw1000.xinli.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleTimeActionbar;

import me.tx.app.ui.widget.banner.CircleImageView;

public class SoundDetailActivity_ViewBinding implements Unbinder {
  private SoundDetailActivity target;

  public SoundDetailActivity_ViewBinding(SoundDetailActivity target) {
    // The window decor view holds the activity's content, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SoundDetailActivity_ViewBinding(SoundDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, makes Butterknife throw
    // with the field description given here.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", BaseBackTitleTimeActionbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", WebView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.like_img = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'like_img'", ImageView.class);
    target.like_text = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'like_text'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LinearLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", LinearLayout.class);
    target.download_text = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'download_text'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", CircleImageView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.write = Utils.findRequiredViewAsType(source, R.id.write, "field 'write'", TextView.class);
  }

  @Override
  public void unbind() {
    SoundDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any callback that still touches these activity fields finds them null.
    target.actionbar = null;
    target.name = null;
    target.title = null;
    target.author = null;
    target.intro = null;
    target.num = null;
    target.person = null;
    target.type = null;
    target.like_img = null;
    target.like_text = null;
    target.like = null;
    target.download = null;
    target.download_text = null;
    target.play = null;
    target.start = null;
    target.progress = null;
    target.write = null;
  }
}

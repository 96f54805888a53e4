/*
 * Shows one article fetched by id, lets the user collect or uncollect it, and reports reading
 * through the action bar. start() stores the article id in the "id" extra, and setView() reads it
 * back for both the ARTICLE_DETAIL request and the READ_MINUTE report. When the detail arrives,
 * the response is kept in article and the like area gets either a LikeClick or an UnLikeClick.
 * Each of those installs the other one when its request succeeds, so the button alternates between
 * the two states. article stays null until the detail request succeeds.
 */
package com.qw1000.xinli.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleTimeActionbar;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.model.ModelUserInfo;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class ArticleDetailActivity extends CommonActivity {
    @BindView(R.id.actionbar)
    BaseBackTitleTimeActionbar actionbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.like_img)
    ImageView like_img;
    @BindView(R.id.like_text)
    TextView like_text;
    @BindView(R.id.like)
    LinearLayout like;
    /**
     * Holds the last loaded article. LikeClick writes the new collectId into it so that a later
     * UnLikeClick sends the right id. It stays null until ARTICLE_DETAIL succeeds, and the like
     * area only gets a listener after that.
     */
    ARTICLE article = null;

    /**
     * Callers must pass the article id here, because every request in this screen reads it back
     * from the "id" extra.
     */
    public static void start(Context context, String id) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_article_detail;

    }

    @Override
    public void setView() {
        // The IMin callback one() sends a READ_MINUTE report with type "1" and the article id as
        // belong. A success response is ignored and a failure only shows the server message; ten()
        // does nothing.
        actionbar.init("文章学习", this, new BaseBackTitleTimeActionbar.IMin() {
            @Override
            public void one() {
                center.req(API.READ_MINUTE,
                        new ParamList()
                                .add("token", new ModelUserInfo().read(ArticleDetailActivity.this).token)
                                .add("type", "1")
                                .add("belong", getIntent().getStringExtra("id")),
                        new IObjectForm(ArticleDetailActivity.this) {
                            @Override
                            public void sucObj(JSONObject jsonObject) {

                            }

                            @Override
                            public void failed(int i, String s) {
                                center.toast(s);
                            }
                        }
                );
            }

            @Override
            public void ten() {

            }
        });
        // JavaScript is enabled and overview mode is set before any content is loaded, so the
        // server's HTML can run its scripts and is first shown zoomed out to fit the screen width.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setLoadWithOverviewMode(true);
        center.req(API.ARTICLE_DETAIL,
                new ParamList()
                        .add("token", new ModelUserInfo().read(this).token)
                        .add("id", getIntent().getStringExtra("id")),
                new IObjectForm(this) {
                    @Override
                    public void sucObj(JSONObject jsonObject) {
                        // fastjson maps the response keys onto ARTICLE's public fields by name,
                        // and any key the server omits keeps its empty-string default.
                        article = jsonObject.toJavaObject(ARTICLE.class);
                        // The view updates are posted with runOnUiThread so they run on the main
                        // thread whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                title.setText(article.title);
                                time.setText(article.createdTime);
                                // The author view shows the link field, which the field notes
                                // below describe as the author or source.
                                author.setText(article.link);
                                // With a null base URL the HTML is loaded as inline data, so
                                // relative URLs in the content resolve against about:blank.
                                web.loadDataWithBaseURL(null, article.content, "text/html", "utf-8", null);
                                // isCollect "1" means the article is already collected: the filled
                                // icon and the collected label are shown, and a click removes the
                                // record by collectId. Any other value shows the uncollected
                                // state, and a click adds a record by article id.
                                if (article.isCollect.equals("1")) {
                                    center.loadImg(R.mipmap.like, like_img);
                                    like_text.setText("已收藏");
                                    like.setOnClickListener(new UnLikeClick(article.collectId, ArticleDetailActivity.this));
                                } else {
                                    center.loadImg(R.mipmap.unlike, like_img);
                                    like_text.setText("收藏");
                                    like.setOnClickListener(new LikeClick(article.id, ArticleDetailActivity.this));
                                }
                            }
                        });
                    }

                    @Override
                    public void failed(int i, String s) {
                        center.toast(s);
                        // On failure the message is shown and the screen closes, since nothing can
                        // be displayed without the article.
                        finish();
                    }
                });
    }

    /**
     * Click handler for the collected state. It sends UNLIKE with the stored collectId, and on
     * success switches the view back to the uncollected look and installs a LikeClick for
     * article.id. On failure the look and the listener stay as they were.
     */
    public class UnLikeClick extends OneClicklistener {

        /**
         * Holds the collect record id here, not the article id.
         */
        String id = "";
        BaseActivity activity;

        public UnLikeClick(String id, BaseActivity activity) {
            super();
            this.id = id;
            this.activity = activity;
        }

        @Override
        public void click(View v) {
            center.req(API.UNLIKE,
                    new ParamList()
                            .add("token", new ModelUserInfo().read(ArticleDetailActivity.this).token)
                            .add("collectId", id),
                    new IObjectForm(activity) {
                        @Override
                        public void sucObj(JSONObject jsonObject) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    center.loadImg(R.mipmap.unlike, like_img);
                                    like_text.setText("收藏");
                                    like.setOnClickListener(new LikeClick(article.id, activity));
                                }
                            });
                        }

                        @Override
                        public void failed(int i, String s) {
                            center.toast(s);
                        }
                    });
        }
    }

    /**
     * Click handler for the uncollected state. It sends LIKE with the article id under the
     * collectId key and type "1". On success it takes the new collectId from the response, stores
     * it in article and installs an UnLikeClick with it, so the next click removes that record.
     */
    public class LikeClick extends OneClicklistener {

        String id = "";
        BaseActivity activity;

        public LikeClick(String id, BaseActivity activity) {
            super();
            this.id = id;
            this.activity = activity;
        }

        @Override
        public void click(View v) {
            center.req(API.LIKE,
                    new ParamList()
                            .add("token", new ModelUserInfo().read(ArticleDetailActivity.this).token)
                            .add("collectId", id)
                            .add("type", "1"),
                    new IObjectForm(activity) {
                        @Override
                        public void sucObj(JSONObject jsonObject) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Must be stored before the UnLikeClick below is built from
                                    // article.collectId; otherwise the unlike request would carry
                                    // the old or empty id.
                                    article.collectId = jsonObject.getString("collectId");
                                    center.loadImg(R.mipmap.like, like_img);
                                    like_text.setText("已收藏");
                                    like.setOnClickListener(new UnLikeClick(article.collectId, activity));
                                }
                            });
                        }

                        @Override
                        public void failed(int i, String s) {
                            center.toast(s);
                        }
                    });
        }
    }

    @Override
    public void destroy() {
        // Stops the action bar that init() set up with the IMin callback before the base class
        // tears the screen down.
        actionbar.stop();
        super.destroy();
    }

    /**
     * Holds the ARTICLE_DETAIL response. Every field is a string that defaults to empty, and the
     * like logic compares isCollect against "1".
     */
    public static class ARTICLE {
        public String content = "";
        public String title = "";
        public String createdTime = "";

        public String collectId = "";
        public String isCollect = "";

        public String id = "";
        public String img = "";
        public String link = "";
    }

    /**
     * content		HTML 正文
     * title		标题
     * createdTime	发布时间
     * id		文章ID
     * link		作者（出处）
     */
}

/*
 * Shows one video fetched by the id passed to start. setView configures the views and requests
 * VIDEO_DETAIL; on success it parses the response into a VIDEO and fills the player, title, HTML
 * intro, viewer count, author, category, favourite button, download button and related-video list.
 * The favourite button flips between LikeClick and UnLikeClick, each installing the other after a
 * successful request, and video.collectId is the state they share. A finished or earlier download
 * turns the download button into a shortcut to MyDownloadActivity. Playback is released on pause,
 * and the player gets first claim on the back key.
 */
package com.qw1000.xinli.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleTimeTransActionbar;
import com.qw1000.xinli.activity.me.MyDownloadActivity;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.dialog.YesOrNoDialog;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.VideoRecyclerBuilder;

import java.util.ArrayList;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.ui.widget.NoScrollRecycler;
import me.tx.app.utils.DownloadInfo;
import me.tx.app.utils.Downloader;
import me.tx.app.utils.OneClicklistener;

public class VideoDetailActivity extends CommonActivity {


    @BindView(R.id.actionbar)
    BaseBackTitleTimeTransActionbar actionbar;
    @BindView(R.id.video)
    JzvdStd jzvdStd;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.intro)
    WebView intro;
    @BindView(R.id.recycler)
    NoScrollRecycler recycler;

    @BindView(R.id.like_img)
    ImageView like_img;
    @BindView(R.id.like_text)
    TextView like_text;
    @BindView(R.id.download_text)
    TextView download_text;

    /**
     * Null until the detail request succeeds; each listener that reads it is installed only after
     * that point.
     */
    VIDEO video;

    /**
     * The id extra feeds both the detail request and the READ_MINUTE report.
     */
    public static void start(BaseActivity act,String id){
        Intent intent = new Intent(act,VideoDetailActivity.class);
        intent.putExtra("id",id);
        act.startActivity(intent);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void setView() {
        // The title is empty. When the actionbar calls one(), a READ_MINUTE report is sent with
        // type 2 and this video's id as belong; it toasts on failure and ignores the success body.
        // ten() does nothing.
        actionbar.init("", this, new BaseBackTitleTimeTransActionbar.IMin() {
            @Override
            public void one() {
                center.req(API.READ_MINUTE, new ParamList().add("token", new ModelUserInfo().read(VideoDetailActivity.this).token)
                        .add("type","2").add("belong",getIntent().getStringExtra("id")), new IObjectForm(VideoDetailActivity.this) {
                    @Override
                    public void failed(int i, String s) {
                        center.toast(s);
                    }

                    @Override
                    public void sucObj(JSONObject jsonObject) {

                    }
                });
            }

            @Override
            public void ten() {

            }
        });
        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched back on next.
        text1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        text1.getPaint().setAntiAlias(true);
        // The intro is HTML from the server; JavaScript is enabled for it, and overview mode fits
        // the page to the view width.
        intro.getSettings().setJavaScriptEnabled(true);
        intro.getSettings().setLoadWithOverviewMode(true);
        // Set here so the recycler is ready before the detail response fills it.
        recycler.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this));


        // The whole page waits on this request: until it returns, only the actionbar and the
        // static settings are in place.
        center.req(API.VIDEO_DETAIL, new ParamList().add("token", new ModelUserInfo().read(this).token).
                        add("videoId", getIntent().getStringExtra("id")),
                new IObjectForm(VideoDetailActivity.this) {
                    @Override
                    public void sucObj(JSONObject jsonObject) {
                        video = jsonObject.toJavaObject(VIDEO.class);
                        // View updates are posted with runOnUiThread so they run on the main
                        // thread, whichever thread delivers sucObj.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jzvdStd.setUp(video.url, "");
                                name.setText(video.title);
                                // The base URL is empty and the encoding is utf-8; video.text is
                                // rendered as an HTML document.
                                intro.loadDataWithBaseURL("", video.text, "text/html", "utf-8", null);
                                center.loadImg(video.imgUrl, jzvdStd.thumbImageView);
                                num.setText(video.num + "人观看");
                                // VIDEO fields start as empty strings, so an author absent from
                                // the response shows the fallback text.
                                person.setText(video.author.isEmpty() ? "未知作者" : video.author);
                                String typeName = "";
                                // These are the same category codes as SubjectActivity's type; "3"
                                // maps to 正念, for example. Any code outside "1" to "4", including
                                // an empty one, falls to 其他类型.
                                switch (video.typeTwo) {
                                    case "1":
                                        typeName = "情绪调节";
                                        break;
                                    case "2":
                                        typeName = "积极心理";
                                        break;
                                    case "3":
                                        typeName = "正念";
                                        break;
                                    case "4":
                                        typeName = "解惑";
                                        break;
                                    default:
                                        typeName = "其他类型";
                                }
                                type.setText(typeName);
                                // Only the exact string "1" counts as collected. The collected
                                // state carries collectId so an unlike can name the record; the
                                // other state carries videoId for the like request.
                                if(video.isCollect.equals("1")){
                                    center.loadImg(R.mipmap.like,like_img);
                                    like_text.setText("已收藏");
                                    like.setOnClickListener(new UnLikeClick(video.collectId, VideoDetailActivity.this));
                                }
                                else {
                                    center.loadImg(R.mipmap.unlike,like_img);
                                    like_text.setText("收藏");
                                    like.setOnClickListener(new LikeClick(video.videoId, VideoDetailActivity.this));
                                }
                                // Downloader reports whether this videoId was downloaded before,
                                // and the button starts in the matching state.
                                Downloader downloader = new Downloader(VideoDetailActivity.this);
                                if(downloader.hasVideoId(video.videoId)){
                                    // When the video is already downloaded, the button only toasts
                                    // and opens MyDownloadActivity.
                                    download.setOnClickListener(new OneClicklistener() {
                                        @Override
                                        public void click(View v) {
                                            center.toast("您已经下载过该视频了");
                                            startActivity(new Intent(VideoDetailActivity.this, MyDownloadActivity.class));
                                        }
                                    });
                                    download_text.setText("已下载");
                                }else{
                                    download_text.setText("下载");
                                    download.setOnClickListener(new OneClicklistener() {
                                        @Override
                                        public void click(View v) {
                                          // A confirmation dialog guards the download; only suc()
                                          // starts it.
                                          new YesOrNoDialog(VideoDetailActivity.this,"是否下载此视频？", new YesOrNoDialog.ISuccess() {
                                              @Override
                                              public void suc() {
                                                  DownloadInfo info = new DownloadInfo();
                                                  info.vid = video.videoId;
                                                  info.url = video.url;
                                                  // Files go in a video folder under the app's
                                                  // external cache directory, and the title is passed
                                                  // as extraName.
                                                  info.path = getExternalCacheDir()+"/video/";
                                                  info.extraName = video.title;
                                                  center.download(info,new Downloader.IFinish(){
                                                      @Override
                                                      public void finish() {
                                                          // The button switch is posted to the main thread,
                                                          // while the jump to MyDownloadActivity below is
                                                          // started straight from the finish callback.
                                                          runOnUiThread(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  download.setOnClickListener(new OneClicklistener() {
                                                                      @Override
                                                                      public void click(View v) {
                                                                          center.toast("您已经下载过该视频了");
                                                                          startActivity(new Intent(VideoDetailActivity.this, MyDownloadActivity.class));
                                                                      }
                                                                  });
                                                                  download_text.setText("已下载");
                                                              }
                                                          });
                                                          startActivity(new Intent(VideoDetailActivity.this,MyDownloadActivity.class));
                                                      }
                                                  });
                                              }
                                          });

                                        }
                                    });
                                }
                                // Tapping a related video starts another VideoDetailActivity on
                                // top of this one instead of reloading this page.
                                VideoRecyclerBuilder.build(VideoDetailActivity.this, recycler, video.videos, new VideoRecyclerBuilder.IClick() {
                                    @Override
                                    public void click(String videoId) {
                                        start(VideoDetailActivity.this, videoId);
                                    }
                                });
                            }
                        });
                    }

                    // With no detail data the page has nothing to show, so it closes after
                    // toasting the error.
                    @Override
                    public void failed(int i, String s) {
                        center.toast(s);
                        finish();
                    }
                });
    }

    /**
     * Removes the favourite named by a collectId. On success it shows the uncollected icon and
     * text and hands the button back to a LikeClick for the current video.
     */
    public class UnLikeClick extends OneClicklistener{

        String id="";
        BaseActivity activity;
        public UnLikeClick(String collectId, BaseActivity activity){
            this.id = collectId;
            this.activity = activity;
        }

        @Override
        public void click(View v) {
            center.req(API.UNLIKE, new ParamList().add("token", new ModelUserInfo().read(VideoDetailActivity.this).token)
                    .add("collectId",id), new IObjectForm(activity) {
                @Override
                public void sucObj(JSONObject jsonObject) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            center.loadImg(R.mipmap.unlike,like_img);
                            like_text.setText("收藏");
                            // Passes video.videoId because LikeClick's request sends the video's
                            // id, not a collectId.
                            like.setOnClickListener(new LikeClick(video.videoId,activity));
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
     * Adds the video to favourites. The id field holds the videoId even though the request sends
     * it under the collectId key, with type 2.
     */
    public class LikeClick extends OneClicklistener{
        String id="";
        BaseActivity activity;

        public LikeClick(String id, BaseActivity activity){
            this.id = id;
            this.activity = activity;
        }

        @Override
        public void click(View v) {
            center.req(API.LIKE,new ParamList().add("token", new ModelUserInfo().read(VideoDetailActivity.this).token)
                    .add("collectId",id).add("type","2"), new IObjectForm(activity) {
                @Override
                public void sucObj(JSONObject jsonObject) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stores the server's new collectId on video so the UnLikeClick
                            // installed next removes the right record.
                            video.collectId = jsonObject.getString("collectId");
                            center.loadImg(R.mipmap.like,like_img);
                            like_text.setText("已收藏");
                            like.setOnClickListener(new UnLikeClick(video.collectId,activity));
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
     * Filled from the VIDEO_DETAIL response by field name. Strings default to empty and videos to
     * an empty list, so keys absent from the response leave empty values instead of null.
     */
    public static class VIDEO {
        public String imgUrl = "";
        public String duration = "";
        public String typeTwo = "";
        public String author = "";
        public String num = "";
        public String isCollect = "";
        public String videoId = "";
        public String text = "";
        public String state = "";
        public String title = "";
        public String url = "";
        public String collectId = "";
        public ArrayList<VideoRecyclerBuilder.Video> videos = new ArrayList<>();
    }


    @Override
    public void onBackPressed() {
        // The player handles the back key first, for example to leave its full-screen mode; the
        // activity closes only when the player did not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player so playback stops when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void destroy() {
        // The actionbar is stopped before the base teardown runs.
        actionbar.stop();
        super.destroy();
    }
}

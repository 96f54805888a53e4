/*
 * Shows the detail screen for one audio item named by the "id" extra, and lets the user play,
 * seek, collect and download it. setView sends the VIDEO_DETAIL request. On success it maps the
 * reply into a Sound, fills the views, wires the like and download buttons, and prepares the
 * shared MediaPlayer from the item URL. A Timer task reads the player position every 10 ms and
 * moves the SeekBar, except while the user drags it, which the isChanging flag marks. LikeClick
 * and UnLikeClick replace each other as the like listener after each successful request. destroy
 * cancels the timer, releases the player and stops the action bar.
 */
package com.qw1000.xinli.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleTimeActionbar;
import com.qw1000.xinli.activity.me.MyDownloadActivity;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.dialog.YesOrNoDialog;
import com.qw1000.xinli.model.ModelUserInfo;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.ui.widget.banner.CircleImageView;
import me.tx.app.utils.DownloadInfo;
import me.tx.app.utils.Downloader;
import me.tx.app.utils.OneClicklistener;

public class SoundDetailActivity extends CommonActivity {

    @BindView(R.id.actionbar)
    BaseBackTitleTimeActionbar actionbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.intro)
    WebView intro;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.person)
    TextView person;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.like_img)
    ImageView like_img;
    @BindView(R.id.like_text)
    TextView like_text;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.download_text)
    TextView download_text;
    @BindView(R.id.play)
    CircleImageView play;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.progress)
    SeekBar progress;
    @BindView(R.id.write)
    TextView write;
    /**
     * Stays null until VIDEO_DETAIL succeeds. The like listeners read sound.videoId from it, and
     * LikeClick writes the returned collectId back into it.
     */
    Sound sound;
    /**
     * One player is created with the activity and used for the whole screen. It gets its data
     * source only in the detail callback and is released in destroy through stopPlay.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Stays null if the detail request fails or setDataSource throws, which is why destroy checks
     * it before cancelling.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * True from the start to the end of a SeekBar drag. Meanwhile the timer task leaves the thumb
     * alone, so the user's position is not overwritten before it is sought to.
     */
    private boolean isChanging=false;

    /**
     * Opens the screen without the write entry, the same as passing false for showWrite.
     */
    public static void start(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, SoundDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("write", false);
        activity.startActivity(intent);
    }

    /**
     * showWrite decides whether the write button is shown. It travels as the "write" boolean extra.
     */
    public static void start(BaseActivity activity, String id, boolean showWrite) {
        Intent intent = new Intent(activity, SoundDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("write", showWrite);
        activity.startActivity(intent);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_sound_detail;
    }

    @Override
    public void setView() {
        // The title is empty. one() reports to READ_MINUTE with type "3" and the item id as
        // belong. It ignores success and only toasts a failure. ten() does nothing.
        actionbar.init("", this, new BaseBackTitleTimeActionbar.IMin() {
            @Override
            public void one() {
                center.req(API.READ_MINUTE, new ParamList().add("token", new ModelUserInfo().read(SoundDetailActivity.this).token).add("type", "3").add("belong", getIntent().getStringExtra("id")), new IObjectForm(SoundDetailActivity.this) {
                    @Override
                    public void sucObj(JSONObject t) {

                    }

                    @Override
                    public void failed(int errCode, String msg) {
                        center.toast(msg);
                    }
                });
            }

            @Override
            public void ten() {

            }
        });
        // The extra defaults to false, so the write button is made visible and wired only when a
        // caller passed true.
        if (getIntent().getBooleanExtra("write", false)) {
            write.setVisibility(View.VISIBLE);
            write.setOnClickListener(new OneClicklistener() {
                @Override
                public void click(View v) {
                    // Playback pauses (the player and the progress timer stay for this screen),
                    // then the write screen opens for the same id with "2".
                    pausePlay();
                    WriteDetailActivity.start(SoundDetailActivity.this,getIntent().getStringExtra("id"),"2");
                }
            });
        }
        actionbar.changeTitleColor(R.color.base);
        // The intro WebView later gets sound.text loaded as HTML, with JavaScript allowed to run
        // in it.
        intro.getSettings().setJavaScriptEnabled(true);
        intro.getSettings().setLoadWithOverviewMode(true);
        // The detail request sends the stored token and the item id. A failure toasts and finishes
        // the activity, so the screen is never left without data.
        center.req(API.VIDEO_DETAIL, new ParamList().add("token", new ModelUserInfo().read(this).token).add("videoId", getIntent().getStringExtra("id")), new IObjectForm(this) {
            @Override
            public void sucObj(JSONObject t) {
                // fastjson copies reply fields onto Sound's public fields by name. Fields missing
                // from the reply keep their "" defaults.
                sound = t.toJavaObject(Sound.class);
                // All view work from the reply is posted to the UI thread rather than done in the
                // network callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        center.loadImg(sound.imgUrl, play);
                        title.setText(sound.title);
                        // An empty author gives a fixed fallback label. The same rule fills the
                        // person view below.
                        author.setText(sound.author.isEmpty() ? "未知作者" : sound.author);
                        name.setText(sound.title);
                        // The HTML is loaded with an empty base URL as UTF-8.
                        intro.loadDataWithBaseURL("", sound.text, "text/html", "utf-8", null);
                        // The viewer count is the raw num string followed by a fixed label.
                        num.setText(sound.num + "人观看");
                        person.setText(sound.author.isEmpty() ? "未知作者" : sound.author);
                        String typeName = "";
                        // The codes "1" to "4" each pick a fixed category label. Any other value,
                        // including an empty one, gets the default label. For example, "3" gives
                        // the third label.
                        switch (sound.typeTwo) {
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
                                break;
                        }
                        type.setText(typeName);
                        // Only "1" counts as collected. That case shows the filled icon and an
                        // UnLikeClick holding collectId. Any other value shows the empty icon and
                        // a LikeClick holding videoId.
                        if (sound.isCollect.equals("1")) {
                            center.loadImg(R.mipmap.like, like_img);
                            like_text.setText("已收藏");
                            like.setOnClickListener(new UnLikeClick(sound.collectId,SoundDetailActivity.this));
                        } else {
                            center.loadImg(R.mipmap.unlike, like_img);
                            like_text.setText("收藏");
                            like.setOnClickListener(new LikeClick(sound.videoId,SoundDetailActivity.this));
                        }

                        // The Downloader looks up the videoId. An item already downloaded gets a
                        // button that only toasts and opens the download list.
                        if (new Downloader(SoundDetailActivity.this).hasVideoId(sound.videoId)) {
                            download.setOnClickListener(new OneClicklistener() {
                                @Override
                                public void click(View v) {
                                    center.toast("您已经下载过该音频了");
                                    startActivity(new Intent(SoundDetailActivity.this, MyDownloadActivity.class));
                                }
                            });
                            download_text.setText("已下载");
                        } else {
                            download_text.setText("下载");
                            download.setOnClickListener(new OneClicklistener() {
                                @Override
                                public void click(View v) {
                                    // The download starts only after the user confirms the dialog.
                                    new YesOrNoDialog(SoundDetailActivity.this, "是否下载此音频？", new YesOrNoDialog.ISuccess() {
                                        @Override
                                        public void suc() {
                                            DownloadInfo downloadInfo = new DownloadInfo();
                                            downloadInfo.vid = sound.videoId;
                                            downloadInfo.url = sound.url;
                                            // Files go into a "sound" folder under the app's
                                            // external cache directory, named by the item title.
                                            downloadInfo.path = getExternalCacheDir() + "/sound/";
                                            downloadInfo.extraName = sound.title;
                                            // When the download finishes, the button switches to
                                            // the downloaded state on the UI thread, as in the
                                            // branch above, and the download list opens.
                                            center.download(downloadInfo, new Downloader.IFinish() {
                                                @Override
                                                public void finish() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            download.setOnClickListener(new OneClicklistener() {
                                                                @Override
                                                                public void click(View v) {
                                                                    center.toast("您已经下载过该音频了");
                                                                    startActivity(new Intent(SoundDetailActivity.this, MyDownloadActivity.class));
                                                                }
                                                            });
                                                            download_text.setText("已下载");
                                                        }
                                                    });
                                                    startActivity(new Intent(SoundDetailActivity.this, MyDownloadActivity.class));
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }

                        try {
                            // An IOException from setDataSource skips the rest of this block, so
                            // no timer or seek listener is set up. It is shown, and the start
                            // button is left unwired.
                            mediaPlayer.setDataSource(sound.url);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // prepareAsync returns at once. The SeekBar maximum is set only when
                            // preparing finishes. Until then, start may be pressed on a player
                            // that is not yet prepared.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // The duration is in milliseconds, so the bar's units are
                                    // player milliseconds. For example, a 3-minute track gives a
                                    // maximum of 180000, and a thumb in the middle seeks to 90000.
                                    progress.setMax(mediaPlayer.getDuration());
                                }
                            });
                            mediaPlayer.setLooping(false);
                            // Seeking happens only when the drag ends. onProgressChanged does
                            // nothing, so the timer's own setProgress calls do not trigger seeks.
                            progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                    isChanging = true;
                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    // The player seeks to the thumb position first, then
                                    // isChanging is cleared so the timer resumes updates from the
                                    // new position.
                                    mediaPlayer.seekTo(seekBar.getProgress());
                                    isChanging = false;
                                }
                            });
                            // The Timer runs the task on its own thread, starting at once and
                            // repeating every 10 ms until destroy cancels it.
                            mTimer = new Timer();
                            mTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    if(isChanging){
                                        return;
                                    }
                                    // The current position in milliseconds matches the maximum set
                                    // in onPrepared, so the thumb moves in step with playback.
                                    progress.setProgress(mediaPlayer.getCurrentPosition());
                                }
                            };
                            mTimer.schedule(mTimerTask, 0, 10);
                        } catch (IOException e) {
                            e.printStackTrace();
                            center.toast("音频加载失败");
                            return;
                        }

                        // A single button toggles play and pause by the player's state. It is
                        // reached only when setDataSource did not throw.
                        start.setOnClickListener(new OneClicklistener() {
                            @Override
                            public void click(View v) {
                                if (!mediaPlayer.isPlaying()) {
                                    startPlay();
                                } else {
                                    pausePlay();
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void failed(int errCode, String msg) {
                center.toast(msg);
                finish();
            }
        });
    }

    /**
     * Removes the collect record whose id it holds. On success it shows the uncollected state and
     * installs a LikeClick for sound.videoId. On failure it toasts and stays the listener.
     */
    public class UnLikeClick extends OneClicklistener{
        String id = "";
        BaseActivity activity;
        public UnLikeClick(String id,BaseActivity activity){
            this.id = id;
            this.activity = activity;
        }
        @Override
        public void click(View v) {
            center.req(API.UNLIKE, new ParamList().add("token", new ModelUserInfo().read(SoundDetailActivity.this).token).add("collectId", id), new IObjectForm(activity) {
                @Override
                public void sucObj(JSONObject t) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            center.loadImg(R.mipmap.unlike, like_img);
                            like_text.setText("收藏");
                            like.setOnClickListener(new LikeClick(sound.videoId,activity));
                        }
                    });
                }

                @Override
                public void failed(int errCode, String msg) {
                    center.toast(msg);
                }
            });
        }
    }

    /**
     * Sends the item id under the collectId key with type "2". On success it stores the returned
     * collectId in sound, so the next UnLikeClick removes exactly that record.
     */
    public class LikeClick extends OneClicklistener{
        String id = "";
        BaseActivity activity;
        public LikeClick(String id,BaseActivity activity){
            this.id = id;
            this.activity = activity;
        }
        @Override
        public void click(View v) {
            center.req(API.LIKE, new ParamList().add("token", new ModelUserInfo().read(SoundDetailActivity.this).token).add("collectId", id).add("type", "2"), new IObjectForm(activity) {
                @Override
                public void sucObj(JSONObject t) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sound.collectId = t.getString("collectId");
                            center.loadImg(R.mipmap.like, like_img);
                            like_text.setText("已收藏");
                            like.setOnClickListener(new UnLikeClick(sound.collectId,activity));
                        }
                    });
                }
                @Override
                public void failed(int errCode, String msg) {
                    center.toast(msg);
                }
            });
        }
    }

    /**
     * Plain holder for the detail reply. Every field is a String defaulting to "". duration and
     * state are not read anywhere here.
     */
    public static class Sound {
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

    }

    /**
     * The guard keeps a second press from restarting playback. The button then shows the pause
     * glyph.
     */
    private void startPlay() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            start.setText("||");
        }
    }

    /**
     * Does nothing when the player is not playing, so the write button can call it in any state.
     */
    private void pausePlay() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            start.setText("▶");
        }
    }

    /**
     * Stops the player if it is playing, and releases it in every state.
     */
    private void stopPlay() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    /**
     * Jzvd gets the back press first. If it handles it, for example by leaving a full-screen
     * video, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Only Jzvd videos are released here. The audio MediaPlayer is left as it is when the screen
     * pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void destroy() {
        // Teardown order: the timer first (it exists only once the audio loaded), then the player,
        // then actionbar.stop().
        if (mTimer != null) {
            // The task is cancelled before the timer, so no further position reads reach the
            // player that stopPlay then releases.
            mTimerTask.cancel();
            mTimer.cancel();
        }
        stopPlay();
        actionbar.stop();
        super.destroy();
    }
}

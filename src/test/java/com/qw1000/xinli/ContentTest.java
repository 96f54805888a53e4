/*
 * Opens the article, video, sound and practice write-up detail screens and compares what they show
 * with the same items fetched through call(). It also checks the effects back on the backend: star
 * lists, read records, reading minutes, stored downloads and published write-ups. Each test signs
 * in into the token field, which first and array read, so signIn must run before them. Detail
 * screens are started from a SendBackActivity host, as lists start them, and taken with next().
 * The last test covers the reply failures: a refusal shown as a toast and an unreachable server
 * reported as code -1.
 */
package com.qw1000.xinli;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.actionbar.BaseBackTitleTimeActionbar;
import com.qw1000.xinli.activity.ArticleDetailActivity;
import com.qw1000.xinli.activity.SendBackActivity;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.activity.VideoDetailActivity;
import com.qw1000.xinli.activity.WriteDetailActivity;
import com.qw1000.xinli.activity.me.MyDownloadActivity;
import com.yuyh.library.imgsel.PickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.time.Duration;

import javax.imageio.ImageIO;

import me.tx.app.network.Http;
import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.DownloadInfo;
import me.tx.app.utils.Downloader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Content jobs: article, video and sound details, practice write-up; the reply envelope's failure paths. */
public class ContentTest extends AppTest {

    /**
     * Written by each test's signIn; first and array use it, so they only work after that call.
     */
    private String token;

    @Test
    public void articleDetailStarsAndCountsMinutes() throws Exception {
        token = signIn();
        // The id of the first article, typeTwo "1".
        String id = first("1", "list");
        JSONObject d = call(API.ARTICLE_DETAIL, "token", token, "id", id);
        ArticleDetailActivity.start(host(), id);
        ArticleDetailActivity a = next(ArticleDetailActivity.class);
        waitFor(() -> texts(a).contains(d.getString("title")));
        // The creation time and the link are shown on two consecutive lines.
        assertTrue(texts(a).contains(d.getString("createdTime") + "\n" + d.getString("link")));
        assertEquals(d.getString("content"), html(a));
        // Star list tabs differ by kind: articles use "3", videos "2", sounds "1".
        star(a, "3", id);
        // The action bar's private time counter is set to 59 so the next count completes a minute;
        // the wait then expects the article in the read record and the day's time on ME to read
        // "0:01".
        Field time = BaseBackTitleTimeActionbar.class.getDeclaredField("time");
        time.setAccessible(true);
        time.setInt(a.findViewById(R.id.actionbar), 59);
        waitFor(() -> array(API.LIST_RECORD, "type", "1").contains("\"id\":\"" + id + "\""));
        assertEquals("0:01", call(API.ME, "token", token).getString("dayTime"));
        a.destroy();
    }

    @Test
    public void videoDetailStarsDownloadsAndRelates() throws Exception {
        token = signIn();
        String id = first("2", "list");
        JSONObject d = call(API.VIDEO_DETAIL, "token", token, "videoId", id);
        VideoDetailActivity.start(host(), id);
        VideoDetailActivity a = next(VideoDetailActivity.class);
        waitFor(() -> texts(a).contains(d.getString("title")));
        // The count shown is one more than num in the reply fetched just before, e.g. num 5 gives
        // "6人观看".
        assertEquals((d.getIntValue("num") + 1) + "人观看\n心理讲师\n情绪调节", text(a, R.id.num) + "\n" + text(a, R.id.person) + "\n" + text(a, R.id.type));
        assertEquals(d.getString("text"), html(a));
        star(a, "2", id);

        click(a.findViewById(R.id.download));
        // Confirming the dialog starts the download.
        confirm("是否下载此视频？");
        waitFor(() -> text(a, R.id.download_text).equals("已下载"));
        File saved = new File(a.getExternalCacheDir(), "video/" + d.getString("url").replaceAll(".*/", ""));
        assertTrue(saved.isFile());
        // A finished download also starts the downloads screen, which lists the title.
        assertTrue(texts(next(MyDownloadActivity.class)).contains(d.getString("title")));
        // A new Downloader reads the stored records, so this checks the download persisted beyond
        // the screen.
        Downloader later = new Downloader(RuntimeEnvironment.getApplication());
        DownloadInfo record = later.getDownloadRecord().get(0);
        assertTrue(later.hasVideoId(id) && record.saveLocalPath.equals(saved.getPath()) && record.extraName.equals(d.getString("title")));

        String related = d.getJSONArray("videos").getJSONObject(0).getString("id");
        // The first related video's item1 opens another video detail for that related id.
        click(((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.item1));
        VideoDetailActivity other = next(VideoDetailActivity.class);
        assertEquals(related, other.getIntent().getStringExtra("id"));
        other.destroy();
        a.destroy();

        VideoDetailActivity.start(host(), id);
        VideoDetailActivity again = next(VideoDetailActivity.class);
        // Reopened, the screen shows the download state from the stored records.
        waitFor(() -> text(again, R.id.download_text).equals("已下载"));
        // A second download tap shows a toast and opens the downloads screen instead of asking
        // again.
        click(again.findViewById(R.id.download));
        waitForToast("您已经下载过该视频了");
        next(MyDownloadActivity.class);
        again.destroy();
    }

    @Test
    public void soundDetailTogglesStarAndPlayAndOpensWrite() throws Exception {
        token = signIn();
        String id = first("3", "list");
        // Every media source reports 60 s duration and no preparation delay, so playback can start
        // and its progress can move.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Starring through the API first makes the screen open starred, so star() unstars and then
        // stars again.
        call(API.LIKE, "token", token, "collectId", id, "type", "2");
        // true is the write flag that makes the write button visible.
        SoundDetailActivity.start(host(), id, true);
        SoundDetailActivity a = next(SoundDetailActivity.class);
        waitFor(() -> texts(a).contains("未知作者") && text(a, R.id.like_text).equals("已收藏"));
        star(a, "1", id);
        click(a.findViewById(R.id.start));
        // "||" shows while playing and "▶" while paused.
        assertEquals("||", text(a, R.id.start));
        assertTrue(a.findViewById(R.id.write).isShown());
        click(a.findViewById(R.id.write));
        // Opening the write-up pauses playback.
        assertEquals("▶", text(a, R.id.start));
        WriteDetailActivity w = next(WriteDetailActivity.class);
        // id and type joined by "/" so one assertion checks both; write-ups from a sound carry
        // type "2".
        assertEquals(id + "/2", w.getIntent().getStringExtra("id") + "/" + w.getIntent().getStringExtra("type"));
        click(a.findViewById(R.id.start));
        assertEquals("||", text(a, R.id.start));
        SeekBar seek = a.findViewById(R.id.progress);
        // Advancing the clock a second lets the progress updater see playback time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        waitFor(() -> seek.getProgress() > 0);
        click(a.findViewById(R.id.start));
        // mediaPlayer is private, so it is read by reflection after destroy; its shadow state END
        // shows destroy released the player.
        Field player = SoundDetailActivity.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        a.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(a)).getState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's graphics, which decode files through java.io
    public void practiceWriteUpWithImageDraftAndPublish() throws Exception {
        // The native graphics look up their buffer classes on first use; done here, on the main
        // thread, that lookup is not left to an image-loading thread, where it can abort the run.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        token = signIn();
        // Practices are listed under "practices" instead of "list".
        String id = first("4", "practices");
        WriteDetailActivity.start(host(), id, "1");
        WriteDetailActivity w = next(WriteDetailActivity.class);
        String body = call(API.ARTICLE_DETAIL, "token", token, "id", id).getString("content");
        // The write-up screen shows the practice's article content.
        waitFor(() -> body.equals(html(w)));
        // With nothing written, publishing only shows this toast.
        click(find(w.getWindow().getDecorView(), "发表"));
        waitForToast("请写点东西吧~");

        // Granted before tapping the image slot, which starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = w.findViewById(R.id.recycler);
        // The image list's first child is the add slot; its tap starts PickerActivity for a
        // result.
        click(images.getChildAt(0).findViewById(R.id.img));
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(PickerActivity.class.getName(), pick.getComponent().getClassName());
        // A single 8×8 PNG in external storage is the only image the picker finds.
        File png = new File(Environment.getExternalStorageDirectory(), "pick.png");
        png.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        PickerActivity picker = open(PickerActivity.class, pick);
        // The picker's grid is the second child of its content root.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Waits until the one cell has decoded its bitmap before clicking it.
        waitFor(() -> grid.getChildCount() == 1 && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(w).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the result the list holds the picked image plus the add slot, and the image shows
        // its remove button.
        waitFor(() -> images.getChildCount() == 2 && images.getChildAt(0).findViewById(R.id.exit).isShown());

        type(w.findViewById(R.id.input), "今天很平静");
        // Back with unsaved input asks whether to keep the edit; confirming finishes the screen
        // and keeps the draft, so reopening restores the text and both image slots.
        w.onBackPressed();
        confirm("保留此次编辑？");
        assertTrue(w.isFinishing());
        WriteDetailActivity.start(host(), id, "1");
        WriteDetailActivity again = next(WriteDetailActivity.class);
        assertEquals("今天很平静", text(again, R.id.input));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(find(again.getWindow().getDecorView(), "发表"));
        waitForToast("发表成功");
        // The published post appears in the report's day list by its contentId.
        assertTrue(call(API.WRITE_REPORT, "token", token).getJSONArray("day").toString().contains("\"contentId\":\"" + id + "\""));
        // Its images point to files uploaded to the backend.
        assertTrue(array(API.MY_WRITE, "id", id, "type", "1").contains("/files/upload-"));
    }

    @Test
    public void replyEnvelope_refusalMessageShownAndUnreachableServerFailsWithMinusOne() throws Exception {
        token = signIn();
        // Id "0" names no item; the backend's refusal text is shown as a toast and the screen
        // finishes.
        ArticleDetailActivity.start(host(), "0");
        ArticleDetailActivity a = next(ArticleDetailActivity.class);
        waitForToast("内容不存在");
        assertTrue(a.isFinishing());
        a.destroy();
        SoundDetailActivity.start(host(), "0");
        SoundDetailActivity sound = next(SoundDetailActivity.class);
        waitFor(sound::isFinishing);
        sound.destroy();

        SendBackActivity s = open(SendBackActivity.class);
        // Binding port 0 picks a free loopback port; closing it leaves a port nothing listens on,
        // so the request cannot connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        // A one-element array lets the anonymous callback store its outcome.
        String[] got = new String[1];
        s.center.req("http://127.0.0.1:" + closed.getLocalPort() + "/x", new ParamList(), new IObjectForm(s) {
            @Override
            public void sucObj(JSONObject data) {
                got[0] = "ok";
            }

            @Override
            public void failed(int code, String msg) {
                got[0] = code + ":" + msg;
            }
        });
        waitFor(() -> got[0] != null);
        // A connection failure reaches failed with code -1 and a non-empty message; the message is
        // passed for a readable failure.
        assertTrue(got[0], got[0].matches("-1:.+"));
    }

    /** Taps the star twice, checking after each tap that the label and the star list tab flipped. */
    private void star(Activity a, String tab, String id) throws Exception {
        for (int i = 0; i < 2; i++) {
            // on is the state this tap should produce: true when the label does not yet show
            // "已收藏".
            boolean on = !text(a, R.id.like_text).equals("已收藏");
            click(a.findViewById(R.id.like));
            waitFor(() -> text(a, R.id.like_text).equals(on ? "已收藏" : "收藏"));
            // After each tap the id is in the star list exactly when starred; two taps leave the
            // star where it began.
            assertEquals(on, array(API.STAR_LIST, "type", tab).contains("\"id\":\"" + id + "\""));
        }
    }

    /** The id of the first item of category 1 of a LIST kind. */
    private String first(String kind, String key) throws Exception {
        // Up to 50 items with an empty title filter; key names the array, "list" or "practices".
        return call(API.LIST, "token", token, "type", "1", "typeTwo", kind, "page", "1", "num", "50", "title", "")
                .getJSONArray(key).getJSONObject(0).getString("id");
    }

    /** An array endpoint's data as JSON text, asked with the token, page 1. */
    private String array(String url, String... keyValues) throws Exception {
        // Posts the form directly through Http and returns the data field as text, so callers
        // search it for an "id":"..." fragment; keyValues must come in pairs.
        ParamList p = new ParamList().add("token", token).add("page", "1").add("num", "20");
        for (int i = 0; i < keyValues.length; i += 2) {
            p.add(keyValues[i], keyValues[i + 1]);
        }
        return Http.post(url, "application/x-www-form-urlencoded", Http.form(p.list())).getString("data");
    }

    /** A screen to start others from, as the app's lists do. */
    private static BaseActivity host() {
        return open(SendBackActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String html(Activity a) {
        // Video detail shows its HTML in intro, the others in web.
        WebView web = a.findViewById(a instanceof VideoDetailActivity ? R.id.intro : R.id.web);
        // null until anything is loaded, so callers comparing with equals get false instead of an
        // exception.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Depth-first search for a TextView whose text equals the label exactly; returns the first in
     * child order, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

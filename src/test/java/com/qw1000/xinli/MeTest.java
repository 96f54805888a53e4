/*
 * Drives the Me tab and the screens it opens, checking each against the backend: reading minutes,
 * profile edits, study report, stars, practice report, feedback, downloads and clearing the cache.
 * Each test signs in for a fresh token, prepares state through call(), then opens screens and
 * compares them with fetched values. first gives the first item of a content kind, tap waits for a
 * label and clicks its nearest clickable ancestor, downloadVideo runs a download through the video
 * detail screen and returns its stored record, and meTab switches the main screen to the Me page.
 * Results between screens are delivered by hand with receiveResult.
 */
package com.qw1000.xinli;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.qw1000.xinli.activity.ArticleDetailActivity;
import com.qw1000.xinli.activity.LoginActivity;
import com.qw1000.xinli.activity.MainActivity;
import com.qw1000.xinli.activity.PlayActivity;
import com.qw1000.xinli.activity.SendBackActivity;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.activity.SubjectActivity;
import com.qw1000.xinli.activity.VideoDetailActivity;
import com.qw1000.xinli.activity.me.ChangeNameActivity;
import com.qw1000.xinli.activity.me.MyDownloadActivity;
import com.qw1000.xinli.activity.me.MyInfoActivity;
import com.qw1000.xinli.activity.me.MyStarActivity;
import com.qw1000.xinli.activity.me.MyWriteListDetail;
import com.qw1000.xinli.activity.me.StudyReportActivity;
import com.qw1000.xinli.activity.me.StudyRuleActivity;
import com.qw1000.xinli.activity.me.WriteReportActivity;
import com.qw1000.xinli.fragment.ArticleStarListFragment;
import com.qw1000.xinli.fragment.MeFragment;
import com.qw1000.xinli.fragment.SoundStarListFragment;
import com.qw1000.xinli.fragment.VideoStarListFragment;
import com.qw1000.xinli.model.ModelUserInfo;
import com.yuyh.library.imgsel.PickerActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import me.tx.app.network.Http;
import me.tx.app.utils.DownloadInfo;
import me.tx.app.utils.Downloader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me-tab jobs: profile, my info, study report, stars, practice report, feedback, downloads, clear cache. */
public class MeTest extends AppTest {

    /** The first item of a content kind (LIST typeTwo 1..4). */
    private static JSONObject first(String token, String kind) throws Exception {
        // Only one item is asked for; practices (kind "4") are listed under "practices", the other
        // kinds under "list".
        return call(API.LIST, "token", token, "type", "1", "typeTwo", kind, "page", "1", "num", "1", "title", "")
                .getJSONArray(kind.equals("4") ? "practices" : "list").getJSONObject(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits for a text under root, then taps what a person would: its nearest clickable view. */
    private static void tap(View root, String label) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            // findViewsWithText matches any text containing the label, ignoring case; the list
            // grows with each poll and only the first match is used.
            root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View v = found.get(0);
        // Climbs from the matched text to the first ancestor with a click listener, so a title tap
        // lands on its row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Downloads the first video through its detail screen's download button and confirm. */
    private static DownloadInfo downloadVideo(String token) throws Exception {
        VideoDetailActivity detail = open(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoDetailActivity.class).putExtra("id", first(token, "2").getString("id")));
        // A click listener on the download button shows the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.download).hasOnClickListeners());
        click(detail.findViewById(R.id.download));
        confirm("是否下载此视频？");
        waitFor(() -> text(detail.findViewById(R.id.download_text)).equals("已下载"));
        // The finished download starts the downloads screen; taking it here keeps it out of the
        // tests' later started() checks.
        started(MyDownloadActivity.class);
        detail.destroy();
        // A Downloader over the destroyed screen still reads the stored records; record 0 is
        // returned.
        return new Downloader(detail).getDownloadRecord().get(0);
    }

    private static View meTab(MainActivity main) {
        click(main.findViewById(R.id.tab_me));
        return page(main, MeFragment.class);
    }

    @Test
    public void meTabShowsProfileAndPullReloads() throws Exception {
        String token = signIn();
        String id = first(token, "1").getString("id");
        // Two reading minutes, so the week minutes must show "02", zero-padded.
        call(API.READ_MINUTE, "token", token, "type", "1", "belong", id);
        call(API.READ_MINUTE, "token", token, "type", "1", "belong", id);
        View me = meTab(open(MainActivity.class));
        waitFor(() -> text(me.findViewById(R.id.week_minute)).equals("02"));
        assertEquals(new ModelUserInfo().read(RuntimeEnvironment.getApplication()).name, text(me.findViewById(R.id.name)));
        // Level, today's hours and minutes joined as "等级1 0:02".
        assertEquals("等级1 0:02", text(me.findViewById(R.id.level)) + " " + text(me.findViewById(R.id.today_hour))
                + ":" + text(me.findViewById(R.id.today_minute)));
        // A third minute shows only after the pull reloads, as "03".
        call(API.READ_MINUTE, "token", token, "type", "1", "belong", id);
        SwipeRefreshLayout swipe = me.findViewById(R.id.swipe);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing() && text(me.findViewById(R.id.today_minute)).equals("03"));
    }

    @Test
    public void myInfoChangesNameAndAvatarThenLogsOut() throws Exception {
        String token = signIn();
        MainActivity main = open(MainActivity.class);
        View me = meTab(main);
        click(me.findViewById(R.id.my_info));
        MyInfoActivity info = next(MyInfoActivity.class);
        click(info.findViewById(R.id.set_name));
        ChangeNameActivity change = next(ChangeNameActivity.class);
        // Confirming with an empty name shows a toast and keeps the screen open.
        tap(change.findViewById(R.id.actionbar), "确定");
        waitForToast("请输入昵称");
        assertFalse(change.isFinishing());
        type(change.findViewById(R.id.input), "小明");
        tap(change.findViewById(R.id.actionbar), "确定");
        // Code 200 carries the new name; it is fed to the info screen using the change screen's
        // own intent as the request.
        assertEquals(200, shadowOf(change).getResultCode());
        shadowOf(info).receiveResult(change.getIntent(), 200, shadowOf(change).getResultIntent());
        assertEquals("小明", text(info.findViewById(R.id.name)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.head));
        Intent picker = started(PickerActivity.class);
        File png = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        // The picker result is given as RESULT_OK with a temporary PNG's path in the "result"
        // list.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(png.getPath()))));
        ImageView head = info.findViewById(R.id.head);
        // headChange holds the uploaded image's URL once the upload ends; the bytes fetched from
        // it must equal the file.
        waitFor(() -> !info.headChange.isEmpty() && head.getDrawable() instanceof BitmapDrawable);
        ByteArrayOutputStream uploaded = new ByteArrayOutputStream();
        Http.get(info.headChange, uploaded);
        assertArrayEquals(Files.readAllBytes(png.toPath()), uploaded.toByteArray());

        // Saving sends name and avatar; the backend's user must then hold both.
        tap(info.findViewById(R.id.actionbar), "保存");
        waitForToast("修改成功");
        assertEquals(200, shadowOf(info).getResultCode());
        JSONObject user = call(API.ME, "token", token);
        assertEquals("小明 " + info.headChange, user.getString("name") + " " + user.getString("avatar"));
        // Code 200 back on the main screen makes the Me page reload the new name.
        shadowOf(main).receiveResult(info.getIntent(), 200, null);
        waitFor(() -> text(me.findViewById(R.id.name)).equals("小明"));

        click(me.findViewById(R.id.set));
        MyInfoActivity again = next(MyInfoActivity.class);
        // Quitting empties the stored token, starts login and finishes with code 404.
        click(again.findViewById(R.id.quit));
        assertEquals("", new ModelUserInfo().read(again).token);
        next(LoginActivity.class);
        assertEquals(404, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
        // Code 404 delivered to the main screen finishes it too.
        shadowOf(main).receiveResult(again.getIntent(), 404, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void studyReportShowsTimesAndChart() throws Exception {
        String token = signIn();
        call(API.READ_MINUTE, "token", token, "type", "1", "belong", first(token, "1").getString("id"));
        call(API.READ_MINUTE, "token", token, "type", "2", "belong", first(token, "2").getString("id"));
        StudyReportActivity report = open(StudyReportActivity.class);
        // Two classes after one article minute and one video minute.
        waitFor(() -> text(report.findViewById(R.id.total_class)).equals("2"));
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.today_hour, R.id.today_minute, R.id.week_minute, R.id.total_minute, R.id.total_day}) {
            shown.append(text(report.findViewById(id))).append(' ');
        }
        // Today 0 hours and "02" minutes, week "02", total "02" and one day in all.
        assertEquals("0 02 02 02 1 ", shown.toString());
        LineData chart = ((LineChart) report.findViewById(R.id.line_chart)).getLineData();
        assertTrue(chart.getDataSets().get(0).getEntryCount() > 1);
        // The chart has more than one point and its highest value is the two minutes.
        assertEquals(2f, chart.getYMax(), 0f);
        tap(report.findViewById(R.id.actionbar), "记录规则");
        assertTrue(texts(next(StudyRuleActivity.class)).contains("每停留满一分钟，记为一分钟学习时间"));
    }

    @Test
    public void myStarsListEachKindAndOpenIt() throws Exception {
        String token = signIn();
        String[] kinds = {"1", "2", "3"};
        Class<?>[] tabs = {ArticleStarListFragment.class, VideoStarListFragment.class, SoundStarListFragment.class};
        Class<?>[] details = {ArticleDetailActivity.class, VideoDetailActivity.class, SoundDetailActivity.class};
        JSONObject[] items = new JSONObject[3];
        for (int i = 0; i < 3; i++) {
            items[i] = first(token, kinds[i]);
            // Starring uses type "1" for articles and "2" for videos and sounds.
            call(API.LIKE, "token", token, "collectId", items[i].getString("id"), "type", i == 0 ? "1" : "2");
        }
        MyStarActivity stars = open(MyStarActivity.class);
        for (int i = 0; i < 3; i++) {
            // Tapping the title in each kind's star tab must start that kind's detail with the
            // item's id.
            tap(page(stars, tabs[i]), items[i].getString("title"));
            assertEquals(items[i].getString("id"), started(details[i]).getStringExtra("id"));
        }
    }

    @Test
    public void practiceReportListsPostsAndEmptyRowPicksSubject() throws Exception {
        String token = signIn();
        WriteReportActivity empty = open(WriteReportActivity.class);
        RecyclerView none = empty.findViewById(R.id.today_recycler);
        // A new user's today list shows one placeholder row.
        waitFor(() -> none.getChildCount() == 1);
        click(none.getChildAt(0));
        // Its dialog choice t2 starts a subject of type 2 on page 4.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.t2));
        Intent subject = started(SubjectActivity.class);
        assertEquals("2 4", subject.getIntExtra("type", 0) + " " + subject.getIntExtra("page", 0));

        JSONObject practice = first(token, "4");
        String title = practice.getString("title");
        // The post is published directly with one image URL and a text.
        call(API.PUBLISH_WRITE, "token", token, "id", practice.getString("id"), "type", "1",
                "img", BACKEND.url() + "/files/article.png", "content", "今天练习了呼吸");
        WriteReportActivity report = open(WriteReportActivity.class);
        tap(report.findViewById(R.id.week_recycler), title);
        // The week row shows the title with the count "X1" on the next line.
        assertTrue(texts(report.findViewById(R.id.week_recycler)).contains(title + "\nX1"));
        tap(report.findViewById(R.id.today_recycler), title);
        MyWriteListDetail detail = next(MyWriteListDetail.class);
        waitFor(() -> texts(detail).contains("今天练习了呼吸"));
        // The image list is visible because the post has an image.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_recycler).getVisibility());
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() throws Exception {
        signIn();
        SendBackActivity back = open(SendBackActivity.class);
        // Committing with no text shows a toast and opens no dialog.
        click(back.findViewById(R.id.commit));
        waitForToast("请填写反馈内容");
        assertNull(ShadowDialog.getLatestDialog());
        type(back.findViewById(R.id.input), "希望增加夜间模式");
        click(back.findViewById(R.id.commit));
        // Success shows a dialog whose text contains "提交成功"; its ok button closes the screen.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertTrue(back.isFinishing());
    }

    @Test
    public void myDownloadsListStoredDownloadAndPlayIt() throws Exception {
        DownloadInfo info = downloadVideo(signIn());
        MyDownloadActivity downloads = open(MyDownloadActivity.class);
        // Tapping the stored title starts playback with the record's name and a local path.
        tap(downloads.findViewById(R.id.recycler), info.extraName);
        Intent play = started(PlayActivity.class);
        assertEquals(info.extraName, play.getStringExtra("name"));
        ByteArrayOutputStream media = new ByteArrayOutputStream();
        Http.get(info.url, media);
        // The local file must hold the same bytes as the record's url serves.
        assertArrayEquals(media.toByteArray(), Files.readAllBytes(Paths.get(play.getStringExtra("path"))));
    }

    @Test
    public void clearCacheAfterConfirmWipesUserAndDownloads() throws Exception {
        File file = new File(downloadVideo(signIn()).saveLocalPath);
        assertTrue(file.isFile());
        MainActivity main = open(MainActivity.class);
        View me = meTab(main);
        waitFor(() -> !text(me.findViewById(R.id.name)).isEmpty());
        click(me.findViewById(R.id.clear));
        // Cancelling the dialog must keep the stored token.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertFalse(new ModelUserInfo().read(main).token.isEmpty());
        click(me.findViewById(R.id.clear));
        // Confirming empties the token, the download records and the file, starts login and
        // finishes the main screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", new ModelUserInfo().read(main).token);
        assertTrue(new Downloader(main).getDownloadRecord().isEmpty());
        assertFalse(file.exists());
    }
}

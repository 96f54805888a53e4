/*
 * Drives the app's main shell and browsing screens under Robolectric and checks what each screen
 * shows and which screen, with which extras, a tap starts. Expected titles and ids come from the
 * same endpoints fetched through call(), so screen and assertion read one set of data. Every test
 * starts from user(), which signs in and grants camera and storage permissions. The private
 * helpers carry most steps: subject opens a subject screen for a type, list waits until a page's
 * RecyclerView has rows, row lays the window out so a wanted holder exists, and settle waits for
 * the latest loading dialog to close.
 */
package com.qw1000.xinli;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cretin.www.cretinautoupdatelibrary.UpdateActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.qw1000.xinli.activity.ArticleDetailActivity;
import com.qw1000.xinli.activity.MainActivity;
import com.qw1000.xinli.activity.MessageActivity;
import com.qw1000.xinli.activity.SearchActivity;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.activity.SubjectActivity;
import com.qw1000.xinli.activity.SubjectRecordActivity;
import com.qw1000.xinli.activity.VideoDetailActivity;
import com.qw1000.xinli.activity.WriteDetailActivity;
import com.qw1000.xinli.fragment.ArticleListFragment;
import com.qw1000.xinli.fragment.EveryDayTestFragment;
import com.qw1000.xinli.fragment.HomeFragment;
import com.qw1000.xinli.fragment.SoundListFragment;
import com.qw1000.xinli.fragment.VideoListFragment;
import com.qw1000.xinli.holder.HotSearchHolder;
import com.qw1000.xinli.holder.SoundHolder;
import com.qw1000.xinli.holder.VideoHolder;
import com.qw1000.xinli.holder.WriteHolder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main shell and browsing jobs: tabs and exit, update check, home, category grid, subjects, search; list paging. */
public class BrowseTest extends AppTest {

    /**
     * Set before each test by signIn and passed to the direct API calls that read the data the
     * screens should show.
     */
    private String token;

    /**
     * Runs before every test, so each screen opens as a signed-in user and screens that check the
     * camera or storage permissions find them already granted.
     */
    @Before
    public void user() throws Exception {
        token = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceExits() throws Exception {
        MainActivity main = open(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.pager);
        // The tabs are listed in reverse pager order: tab_me is page 3, tab_test 2, tab_type 1 and
        // tab_home 0, so step i expects page 3 - i and the loop ends on page 0.
        int[] tabs = {R.id.tab_me, R.id.tab_test, R.id.tab_type, R.id.tab_home};
        for (int i = 0; i < 4; i++) {
            click(main.findViewById(tabs[i]));
            assertEquals(3 - i, pager.getCurrentItem());
        }
        long t = SystemClock.uptimeMillis(); // a swipe leaves the page where the tabs put it
        float y = pager.getHeight() / 2f;
        // Nine events 10 ms apart: DOWN at 90% of the width, seven MOVEs stepping 10% left each,
        // and UP at 10%, a leftward drag across most of the pager.
        for (int i = 0; i <= 8; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, pager.getWidth() * (0.9f - i * 0.1f), y, 0));
        }
        assertEquals(0, pager.getCurrentItem());
        // One ACTION_DOWN back event is reused for all three presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first press only shows this toast and leaves the screen open.
        waitForToast("再按一次退出程序");
        Thread.sleep(2100); // the screen times the presses by the wall clock
        // Coming after the 2.1 s pause, this press counts as a first press again, so a second
        // toast is shown and the screen stays.
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This third press follows the second at once, inside the window, so the screen finishes.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOffersUpdateEqualOneNothing() throws Exception {
        open(MainActivity.class);
        // settle gives the update check its reply before asserting that nothing was started with
        // the default version.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The finally block clears the property so later tests see the default version again.
        System.setProperty("backend.version", "14");
        try {
            open(MainActivity.class);
            // peek leaves the started intent in the queue, so next(UpdateActivity.class) can still
            // take it.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertTrue(texts(next(UpdateActivity.class)).contains("修复已知问题"));
        } finally {
            System.clearProperty("backend.version");
        }
    }

    @Test
    public void homeShowsContentAndLinks() throws Exception {
        JSONObject home = call(API.HOME, "token", token);
        // The first "recommend" entry is the featured article whose title, id and read count the
        // page must show.
        JSONObject featured = home.getJSONArray("recommend").getJSONObject(0);
        View page = page(open(MainActivity.class), HomeFragment.class);
        RecyclerView videos = page.findViewById(R.id.recomand_recycler), hot = page.findViewById(R.id.hot_recycler);
        // The hot list's adapter is the sign that the home reply has arrived; the other views are
        // read only after it.
        waitFor(() -> hot.getAdapter() != null);
        // The banner's first child is its ViewPager; three banner pages are expected.
        assertEquals(3, ((ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(5, hot.getAdapter().getItemCount());
        assertEquals(featured.getString("title"), ((TextView) page.findViewById(R.id.title)).getText().toString());
        // row lays the list out so holder 1 exists; its tap must start the article detail for hot
        // item 1.
        click(row(hot, 1).itemView);
        assertEquals(home.getJSONArray("hot").getJSONObject(1).getString("id"), started(ArticleDetailActivity.class).getStringExtra("id"));
        click(((VideoHolder) row(videos, 0)).item1);
        assertEquals(home.getJSONArray("videos").getJSONObject(0).getString("id"), started(VideoDetailActivity.class).getStringExtra("id"));
        click(page.findViewById(R.id.big_article));
        assertEquals(featured.getString("id"), started(ArticleDetailActivity.class).getStringExtra("id"));
        // The four tiles map to types 1 to 4 in this order, so tile i expects type i + 1.
        int[] tiles = {R.id.control, R.id.heart, R.id.rightmind, R.id.resolve};
        for (int i = 0; i < 4; i++) {
            click(page.findViewById(tiles[i]));
            assertEquals(i + 1, started(SubjectActivity.class).getIntExtra("type", 0));
        }
        // Each "more" button opens a dialog; choosing t2 starts a subject of type 2 whose page is
        // the button's index: hot_more gives 0 and recomand_more gives 1.
        int[] more = {R.id.hot_more, R.id.recomand_more};
        for (int i = 0; i < 2; i++) {
            click(page.findViewById(more[i]));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.t2));
            Intent subject = started(SubjectActivity.class);
            assertEquals(2, subject.getIntExtra("type", 0));
            assertEquals(i, subject.getIntExtra("page", -1));
        }
        // The action bar's second child holds two buttons: the first starts the message screen,
        // the second the subject record screen.
        ViewGroup bar = page.findViewById(R.id.actionbar);
        click(((ViewGroup) bar.getChildAt(1)).getChildAt(0));
        started(MessageActivity.class);
        click(((ViewGroup) bar.getChildAt(1)).getChildAt(1));
        started(SubjectRecordActivity.class);
        // This detail call is expected to count one read, so after the pull the read label must
        // show num plus one, e.g. num 7 gives "8人阅读".
        call(API.ARTICLE_DETAIL, "token", token, "id", featured.getString("id"));
        pull(page.findViewById(R.id.swipe));
        TextView shown = page.findViewById(R.id.read);
        waitFor(() -> shown.getText().toString().equals(featured.getIntValue("num") + 1 + "人阅读"));
    }

    @Test
    public void categoryCellOpensSubjectOnItsTypeAndPage() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.tab_type));
        int[] cells = {R.id.control_a, R.id.heart_v, R.id.resolve_s, R.id.rightmind_t};
        // Pairs of {type, page}: control_a gives type 1 page 0, heart_v 2 and 1, resolve_s 4 and
        // 2, rightmind_t 3 and 3, so the type does not follow the cell order.
        int[][] expected = {{1, 0}, {2, 1}, {4, 2}, {3, 3}};
        // Keeps the last started intent (type 3, page 3) to reopen the subject screen below.
        Intent intent = null;
        for (int i = 0; i < 4; i++) {
            click(main.findViewById(cells[i]));
            intent = started(SubjectActivity.class);
            assertEquals(expected[i][0], intent.getIntExtra("type", 0));
            assertEquals(expected[i][1], intent.getIntExtra("page", -1));
        }
        // Reopening with that intent checks that the page extra selects pager item 3 and that the
        // tab layout is on the same tab.
        SubjectActivity subject = open(SubjectActivity.class, intent);
        assertEquals(3, ((ViewPager) subject.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(3, ((CommonTabLayout) subject.findViewById(R.id.tab_layout)).getCurrentTab());
    }

    @Test
    public void subjectTabsFollowPagerAndRowsOpenDetails() throws Exception {
        SubjectActivity subject = subject(1);
        assertTrue(texts(subject.findViewById(R.id.actionbar)).contains("情绪调节"));
        CommonTabLayout tabs = subject.findViewById(R.id.tab_layout);
        ViewPager pager = subject.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        // The tab titles are read as one text with the line breaks between them removed.
        assertEquals("文章视频音频日常练习", texts(tabs).replace("\n", ""));
        // The tab layout's first child holds the tab views; clicking the fourth moves the pager to
        // 3, and moving the pager to 1 moves the tab back, so each follows the other.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());

        // Id 0 picks each page's refreshing list; the daily practice page has two lists, named by
        // their ids.
        click(row(list(subject, ArticleListFragment.class, 0), 0).itemView);
        started(ArticleDetailActivity.class);
        click(((VideoHolder) row(list(subject, VideoListFragment.class, 0), 0)).item1);
        started(VideoDetailActivity.class);
        click(((SoundHolder) row(list(subject, SoundListFragment.class, 0), 0)).item1);
        // The default is the opposite of the expected value, so a sound opened from the sound list
        // fails the check unless it carries write false.
        assertFalse(started(SoundDetailActivity.class).getBooleanExtra("write", true));
        click(((WriteHolder) row(list(subject, EveryDayTestFragment.class, R.id.test_recycler), 0)).item1);
        started(WriteDetailActivity.class);
        click(((SoundHolder) row(list(subject, EveryDayTestFragment.class, R.id.sound_recycler), 0)).item1);
        // The same sound holder on the practice page must pass write true instead.
        assertTrue(started(SoundDetailActivity.class).getBooleanExtra("write", false));

        // Type 4 has only three tabs and three pager pages.
        SubjectActivity resolve = subject(4);
        assertTrue(texts(resolve.findViewById(R.id.actionbar)).contains("解惑"));
        assertEquals(3, ((CommonTabLayout) resolve.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(3, ((ViewPager) resolve.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void searchReturnsWordAndSubjectReopensFiltered() throws Exception {
        SubjectActivity subject = subject(1);
        // The search button is the first child of the action bar's second group; it starts search
        // for a result.
        click(((ViewGroup) ((ViewGroup) subject.findViewById(R.id.actionbar)).getChildAt(1)).getChildAt(0));
        // ask keeps the request intent so a second search screen can be opened from it and its
        // result fed back.
        Intent ask = shadowOf(subject).peekNextStartedActivityForResult().intent;
        SearchActivity search = next(SearchActivity.class);
        RecyclerView words = search.findViewById(R.id.recycler);
        // Four hot words are expected; row 1 holds "情绪".
        waitFor(() -> words.getAdapter().getItemCount() == 4);
        TextView word = ((HotSearchHolder) row(words, 1)).text;
        assertEquals("情绪", word.getText().toString());
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        // Enter on empty input shows the toast and must leave the screen open.
        search.findViewById(R.id.input).dispatchKeyEvent(enter);
        waitForToast("关键字不能为空");
        // A second empty Enter checks again that the screen stays open.
        search.findViewById(R.id.input).dispatchKeyEvent(enter);
        assertFalse(search.isFinishing());
        click(word);
        // Tapping a hot word finishes search with result code 200 and the word under "str".
        assertEquals(200, shadowOf(search).getResultCode());
        assertEquals("情绪", shadowOf(search).getResultIntent().getStringExtra("str"));

        // A second search screen from the same request, this time with a typed word.
        SearchActivity typed = open(SearchActivity.class, ask);
        type(typed.findViewById(R.id.input), "焦虑");
        typed.findViewById(R.id.input).dispatchKeyEvent(enter);
        assertTrue(typed.isFinishing());
        // Feeding the typed result to the subject screen must start a new subject screen whose
        // title appends the word in brackets.
        shadowOf(subject).receiveResult(ask, shadowOf(typed).getResultCode(), shadowOf(typed).getResultIntent());
        SubjectActivity found = next(SubjectActivity.class);
        assertTrue(texts(found.findViewById(R.id.actionbar)).contains("情绪调节(焦虑)"));
        RecyclerView articles = list(found, ArticleListFragment.class, 0);
        // The filtered article list has six rows and the last one's title contains the word.
        waitFor(() -> articles.getAdapter().getItemCount() == 6);
        assertTrue(((TextView) row(articles, 5).itemView.findViewById(R.id.title)).getText().toString().contains("焦虑"));
    }

    @Test
    public void refreshListPagesAtTheEndStopsAfterEmptyPageUntilPulled() throws Exception {
        SubjectActivity subject = subject(1);
        RecyclerView list = list(subject, ArticleListFragment.class, 0);
        // The first page holds 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        // Showing the last row asks for the next page, which brings four more, 24 in all.
        row(list, 19);
        waitFor(() -> list.getAdapter().getItemCount() == 24);
        // Showing row 23 asks for another page, which comes back empty.
        row(list, 23);
        settle();
        // The count of dialogs shown so far; an unchanged count after showing row 23 again proves
        // no further request went out.
        int asked = ShadowDialog.getShownDialogs().size();
        row(list, 23);
        settle();
        assertEquals(asked, ShadowDialog.getShownDialogs().size());
        assertEquals(24, list.getAdapter().getItemCount());
        // Scrolling to the top first, where a SwipeRefreshLayout lets a pull start a refresh.
        row(list, 0);
        // The refreshing list sits directly inside its SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        pull(swipe);
        // The pull reloads only the first page of 20, and paging must work again from there.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && !swipe.isRefreshing());
        row(list, 19);
        waitFor(() -> list.getAdapter().getItemCount() == 24);
    }

    private static SubjectActivity subject(int type) {
        // Only the type extra is set, so no page extra is passed.
        return open(SubjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class).putExtra("type", type));
    }

    /** A list of a page (id 0: its refreshing list), once its rows have arrived. */
    private static RecyclerView list(AppCompatActivity screen, Class<?> kind, int id) throws Exception {
        // Id 0 stands for R.id.recycler, the page's refreshing list.
        RecyclerView list = page(screen, kind).findViewById(id == 0 ? R.id.recycler : id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Scrolls the list to row i and lays the screen out, as the next frame does; returns the row. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        View root = list.getRootView();
        // Measuring and laying out the root at a fixed 1080×1920 makes the RecyclerView bind
        // holders now, so findViewHolderForAdapterPosition returns row i instead of null until a
        // frame runs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i);
    }

    /** Runs the main looper until every request of the latest screen has its reply. */
    private static void settle() throws Exception {
        waitFor(() -> {
            // Done when no dialog has been shown or the latest one is hidden; only the latest
            // dialog is checked.
            Dialog loading = ShadowDialog.getLatestDialog();
            return loading == null || !loading.isShowing();
        });
    }
}

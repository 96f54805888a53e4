/*
 * Drives the app end to end under Robolectric through the message list, the study records, the
 * exam flow and the test records, and every test signs in first. The private helpers build on each
 * other. scale makes the intent the exam list reads, and exam opens that list, taps its single row
 * and builds DoExamActivity from the intent the app then starts. answer, pick and ok find a
 * question's page fragment by its "p" argument and tap inside its four-row answer list. rows polls
 * until a RecyclerView has exactly the expected child count, so list assertions wait for loading.
 * startedSoon and after wait for the app's next started screen, so they must follow the tap that
 * starts it.
 */
package com.qw1000.xinli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.activity.ArticleDetailActivity;
import com.qw1000.xinli.activity.DoExamActivity;
import com.qw1000.xinli.activity.ExamListActivity;
import com.qw1000.xinli.activity.MainActivity;
import com.qw1000.xinli.activity.MessageActivity;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.activity.SubjectActivity;
import com.qw1000.xinli.activity.SubjectRecordActivity;
import com.qw1000.xinli.activity.VideoDetailActivity;
import com.qw1000.xinli.activity.me.TestRecordActivity;
import com.qw1000.xinli.activity.me.TestResultActivity;
import com.qw1000.xinli.fragment.ArticleRecordListFragment;
import com.qw1000.xinli.fragment.SoundRecordListFragment;
import com.qw1000.xinli.fragment.VideoRecordListFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, learning records, tests and test records. */
public class RecordTest extends AppTest {

    @Test
    public void tappedMessageShowsContentAndStaysRead() throws Exception {
        signIn();
        // Exactly three messages are expected. The first is unread, so its red dot shows and its
        // content stays collapsed until tapped.
        RecyclerView list = rows(open(MessageActivity.class).getWindow().getDecorView(), R.id.recycler, 3);
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.red).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.message_info).getVisibility());
        click(first);
        // The content expands only after the tap's work runs, so wait for it before checking its
        // text.
        waitFor(() -> first.findViewById(R.id.message_info).getVisibility() == View.VISIBLE);
        assertEquals("每天学习几分钟，关注自己的情绪与成长。", text(first, R.id.message_info));
        assertEquals(View.GONE, first.findViewById(R.id.red).getVisibility());

        // A fresh MessageActivity loads the list again. The first row must stay read after
        // reopening, while the untapped second row still shows its dot.
        list = rows(open(MessageActivity.class).getWindow().getDecorView(), R.id.recycler, 3);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.red).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.red).getVisibility());
    }

    @Test
    public void eachTabListsWhatWasStudiedAndOpensIt() throws Exception {
        String token = signIn();
        Class<?>[] tabs = {ArticleRecordListFragment.class, VideoRecordListFragment.class, SoundRecordListFragment.class};
        Class<?>[] details = {ArticleDetailActivity.class, VideoDetailActivity.class, SoundDetailActivity.class};
        JSONObject[] studied = new JSONObject[3];
        for (int t = 0; t < 3; t++) {
            // typeTwo and type run 1 to 3 in the same order as the tabs and details arrays. The
            // first listed item of each type is fetched and then reported as read, so each record
            // tab should hold one row.
            studied[t] = call(API.LIST, "token", token, "typeTwo", "" + (t + 1), "num", "1").getJSONArray("list").getJSONObject(0);
            call(API.READ_MINUTE, "token", token, "type", "" + (t + 1), "belong", studied[t].getString("id"));
        }
        SubjectRecordActivity screen = open(SubjectRecordActivity.class);
        for (int t = 0; t < 3; t++) {
            View row = rows(page(screen, tabs[t]), R.id.recycler, 1).getChildAt(0);
            assertTrue(texts(row).contains(studied[t].getString("title")));
            // Some row layouts nest a tappable item1 view; otherwise the whole row is tapped.
            View item = row.findViewById(R.id.item1);
            click(item == null ? row : item);
            assertEquals(studied[t].getString("id"), started(details[t]).getStringExtra("id"));
        }
    }

    @Test
    public void scaleExamResultCoursesAndRetest() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        // Clearing the queued starts means started(ExamListActivity.class) below only sees intents
        // from the scale taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(R.id.tab_test));
        int[] scales = {R.id.qx, R.id.zzzp, R.id.rz, R.id.xlzy};
        Intent first = null;
        for (int i = 0; i < 4; i++) {
            click(main.findViewById(scales[i]));
            Intent intent = started(ExamListActivity.class);
            // The type extra is the button's 1-based position: qx gives "1" and xlzy gives "4".
            assertEquals("" + (i + 1), intent.getStringExtra("type"));
            // Only the first scale's intent, type "1", is kept to run the exam.
            first = first == null ? intent : first;
        }
        DoExamActivity exam = exam(first).get();
        assertTrue(texts(exam).contains("情绪状态自评"));
        // Picking choice 3 and then choice 0 must leave only choice 0 checked, so answers are
        // single-choice.
        pick(exam, 0, 3);
        pick(exam, 0, 0);
        assertFalse(answer(exam, 0, 3).isChecked());
        // ok on a page that is not the last moves the pager on, here from 0 to 1.
        ok(exam, 0);
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.pager)).getCurrentItem());
        for (int q = 1; q < 4; q++) {
            pick(exam, q, 1);
        }
        // The page at index 3 is the last, so this ok submits. That makes four questions, which
        // the retest check below expects again.
        ok(exam, 3);
        TestResultActivity result = after(TestResultActivity.class);
        assertTrue(exam.isFinishing());
        waitFor(() -> text(result.getWindow().getDecorView(), R.id.info).equals("你的情绪状态良好，继续保持。"));

        click(result.findViewById(R.id.checkclass));
        Dialog types = ShadowDialog.getLatestDialog();
        // For this result, only t2 and t3 of the dialog's four course types are expected to show.
        int[] shown = {View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        int[] ids = {R.id.t1, R.id.t2, R.id.t3, R.id.t4};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], types.findViewById(ids[i]).getVisibility());
        }
        click(types.findViewById(R.id.t3));
        assertEquals(3, started(SubjectActivity.class).getIntExtra("type", 0));

        click(result.findViewById(R.id.retest));
        assertEquals(4, after(DoExamActivity.class).getData().size());
    }

    @Test
    public void submitNamesFirstUnansweredQuestion() throws Exception {
        signIn();
        // Scale "2" has three questions, so ok on index 2 submits.
        ActivityController<DoExamActivity> screen = exam(scale("2"));
        DoExamActivity exam = screen.get();
        pick(exam, 0, 1);
        // Tapping the checked box again clears it, which leaves question 0 unanswered.
        click(answer(exam, 0, 1));
        ok(exam, 0);
        ok(exam, 1);
        ok(exam, 2);
        // Submitting with blanks names the first unanswered question, 1-based. Once question 0 is
        // answered, the next toast names question 2.
        waitForToast("第1题未完成");
        pick(exam, 0, 1);
        ok(exam, 2);
        waitForToast("第2题未完成");
        // No result screen may start while any question is blank.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        pick(exam, 1, 1);
        pick(exam, 2, 1);
        // The answers must survive recreation, because after it only question 2 is changed before
        // the submit succeeds.
        screen.recreate();
        exam = screen.get();
        pick(exam, 2, 2);
        // Choosing 2 after recreation replaces the earlier choice 1, so single choice still holds.
        assertFalse(answer(exam, 2, 1).isChecked());
        ok(exam, 2);
        waitForToast("提交成功");
        after(TestResultActivity.class);
    }

    @Test
    public void recordRowsShowTheirResult() throws Exception {
        signIn();
        String[] types = {"2", "3"};
        // Scale "2" gets choice 2 on all three questions, and scale "3" gets choice 0.
        int[] choices = {2, 0};
        for (int e = 0; e < 2; e++) {
            DoExamActivity exam = exam(scale(types[e])).get();
            for (int q = 0; q < 3; q++) {
                pick(exam, q, choices[e]);
            }
            ok(exam, 2);
            after(TestResultActivity.class);
        }
        // Records are expected newest first. Scale "3", taken second, is row 0 with score "0",
        // since three answers at index 0 total 0. Scale "2" is row 1 with "6", since three answers
        // at index 2 are expected to total 6.
        RecyclerView list = rows(open(TestRecordActivity.class).getWindow().getDecorView(), R.id.recycler, 2);
        assertEquals("认知风格测评", text(list.getChildAt(0), R.id.title));
        assertEquals("0", text(list.getChildAt(0), R.id.score));
        View older = list.getChildAt(1);
        assertEquals("症状自评简表", text(older, R.id.title));
        assertEquals("6", text(older, R.id.score));
        assertFalse(text(older, R.id.time).isEmpty());
        // Tapping an older record opens the result for that record.
        click(older);
        TestResultActivity result = after(TestResultActivity.class);
        waitFor(() -> text(result.getWindow().getDecorView(), R.id.info).startsWith("你有一些不适症状"));
    }

    /** The intent TestFragment sends for a scale type. */
    private static Intent scale(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), ExamListActivity.class).putExtra("type", type).putExtra("typeName", "t");
    }

    /** Opens the exam list, taps its only exam and returns the exam screen's controller. */
    private static ActivityController<DoExamActivity> exam(Intent scale) throws Exception {
        ExamListActivity list = open(ExamListActivity.class, scale);
        click(rows(list.getWindow().getDecorView(), R.id.recycler, 1).getChildAt(0));
        // The intent is taken from the app's queued starts, so DoExamActivity gets the extras the
        // list row put on it; setup runs its create, start and resume.
        return Robolectric.buildActivity(DoExamActivity.class, startedSoon(DoExamActivity.class)).setup();
    }

    private static CheckBox answer(DoExamActivity exam, int question, int choice) throws Exception {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager must have arguments with "p". Only pages the pager has
            // created can be found, and each must show four answer rows.
            if (f.getArguments().getInt("p") == question) {
                return (CheckBox) rows(f.getView(), R.id.answer_recycler, 4).getChildAt(choice);
            }
        }
        // The question's page is not among the created fragments.
        throw new AssertionError("no page " + question);
    }

    private static void pick(DoExamActivity exam, int question, int choice) throws Exception {
        CheckBox box = answer(exam, question, choice);
        click(box);
        // A tap that leaves the box unchecked fails here, so pick never toggles an answer off.
        assertTrue(box.isChecked());
    }

    /** Taps the page's next or submit button. */
    private static void ok(DoExamActivity exam, int question) throws Exception {
        // The button is found two levels above the checkbox: checkbox, then the answer list, then
        // the page layout that holds R.id.ok.
        click(((View) answer(exam, question, 0).getParent().getParent()).findViewById(R.id.ok));
    }

    /** The list under root once it has laid out n rows. */
    private static RecyclerView rows(View root, int id, int n) throws Exception {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> {
            // Each poll idles the main looper 20 ms so posted and delayed work, such as loading
            // and layout, can run. The check is exact, so too many rows also keep it waiting.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() == n;
        });
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a reply to start a screen, then opens it. */
    private static <T extends Activity> T after(Class<T> screen) throws Exception {
        return open(screen, startedSoon(screen));
    }

    /** Waits for the screen the app starts next and returns its intent, checked but not opened. */
    private static Intent startedSoon(Class<?> screen) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Peeking leaves the intent queued for started to take and check.
        waitFor(() -> app.peekNextStartedActivity() != null);
        return started(screen);
    }
}

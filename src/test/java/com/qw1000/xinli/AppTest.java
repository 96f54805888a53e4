package com.qw1000.xinli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.model.ModelUserInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.Backend;
import me.tx.app.network.Http;
import me.tx.app.utils.MD5;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Base of the app's tests: one backend stand-in for the run, API.HOST pointed at it, and helpers
 * that drive screens the way a person does (open, click, wait for replies, read what shows).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Backend BACKEND = Backend.start();

    static {
        System.setProperty("xinli.host", BACKEND.url());
    }

    private static int phones;

    /** Calls an endpoint directly and returns the envelope's data, failing on an error code. */
    protected static JSONObject call(String url, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(java.net.URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        JSONObject reply = Http.post(url, "application/x-www-form-urlencoded", form.toString().getBytes("UTF-8"));
        if (reply.getIntValue("code") != 0) {
            fail(url + " -> " + reply);
        }
        return reply.getJSONObject("data") == null ? new JSONObject() : reply.getJSONObject("data");
    }

    /** Registers a new account with the given password and returns its phone. */
    protected static String register(String password) throws Exception {
        String phone = String.format("139%08d", System.nanoTime() % 100000000L + phones++);
        call(API.GET_CODE, "phone", phone);
        call(API.REGIST, "phone", phone, "pwd", MD5.md5(password), "newCode", BACKEND.sms(phone));
        return phone;
    }

    /** Registers and logs in a new user, storing it as the app does after login; returns its token. */
    protected static String signIn() throws Exception {
        String phone = register("secret1");
        JSONObject user = call(API.LOGIN, "phone", phone, "pwd", MD5.md5("secret1"));
        user.toJavaObject(ModelUserInfo.class).save(RuntimeEnvironment.getApplication());
        return user.getString("token");
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the app started last, as the system would. */
    protected static <T extends Activity> T next(Class<T> expected) {
        return open(expected, started(expected));
    }

    /** The intent of the screen the app started last, checked but not opened. */
    protected static Intent started(Class<?> screen) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The view of the page fragment of this type in a pager screen. */
    protected static View page(FragmentActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Pulls a page down to refresh. Under Robolectric the swipe layout's spinner animation never
     * reports its end, so this does what that end does: refreshing state, then its listener.
     */
    protected static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Runs the main looper and waits for background replies until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap, a second after the last one so the repeat-click guard lets it through. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers yes in the YesOrNoDialog showing this question. */
    protected static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.info)).getText().toString());
        click(dialog.findViewById(R.id.ok));
    }

    protected static void type(View input, String text) {
        ((TextView) input).setText(text);
    }

    /** The visible text of a view tree, one line each. */
    protected static String texts(View view) {
        if (!view.isShown()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    protected static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }
}

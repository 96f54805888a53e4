package com.qw1000.xinli;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.qw1000.xinli.activity.ForgetActivity;
import com.qw1000.xinli.activity.LoginActivity;
import com.qw1000.xinli.activity.MainActivity;
import com.qw1000.xinli.activity.MessageActivity;
import com.qw1000.xinli.activity.RegistActivity;
import com.qw1000.xinli.activity.StartActivity;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.concurrent.TimeUnit;

import me.tx.app.network.Http;
import me.tx.app.utils.MD5;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account jobs: agreement, splash routing, login, register, forgotten password, refused token. */
public class AccountTest extends AppTest {

    @Test
    public void agreementUntilAcceptedThenRoutes() throws Exception {
        StartActivity start = open(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View check = dialog.findViewById(R.id.check), ok = dialog.findViewById(R.id.ok);
        click(ok);
        click(check);
        click(check);
        click(ok);
        assertTrue(dialog.isShowing());
        click(check);
        click(ok);
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("start", true));
        waitFor(start::isFinishing);
        next(LoginActivity.class);
        StartActivity again = open(StartActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        waitFor(again::isFinishing);
    }

    @Test
    public void splashRoutesByStoredToken() throws Exception {
        prefs().edit().putBoolean("start", false).commit();
        signIn();
        StartActivity start = open(StartActivity.class);
        waitFor(start::isFinishing);
        next(MainActivity.class);
        user("gone").save(start);
        StartActivity refused = open(StartActivity.class);
        waitFor(refused::isFinishing);
        assertEquals("", new ModelUserInfo().read(refused).token);
        next(LoginActivity.class);
    }

    @Test
    public void loginSavesUserAndOpensMain() throws Exception {
        LoginActivity login = logIn("pass99");
        waitFor(() -> !new ModelUserInfo().read(login).token.isEmpty());
        next(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = logIn("pass98");
        waitForToast("密码错误");
        assertEquals("", new ModelUserInfo().read(login).token);
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        click(open(LoginActivity.class).findViewById(R.id.regist));
        RegistActivity reg = next(RegistActivity.class);
        String code = getCode(reg, phone);
        assertFalse(reg.findViewById(R.id.get_code).isEnabled());
        type(reg.findViewById(R.id.psw), "pw4444");
        type(reg.findViewById(R.id.code), code + "0");
        click(reg.findViewById(R.id.ok));
        waitForToast("验证码输入错误");
        assertFalse(reg.isFinishing());
        type(reg.findViewById(R.id.code), code);
        click(reg.findViewById(R.id.ok));
        waitForToast("注册成功");
        assertTrue(reg.isFinishing());
        assertEquals(0, login(phone, "pw4444"));
    }

    @Test
    public void forgotPasswordReplacesIt() throws Exception {
        String phone = register("old111");
        click(open(LoginActivity.class).findViewById(R.id.forget));
        ForgetActivity forget = next(ForgetActivity.class);
        type(forget.findViewById(R.id.code), getCode(forget, phone));
        type(forget.findViewById(R.id.new1), "new555");
        type(forget.findViewById(R.id.new2), "new555");
        click(forget.findViewById(R.id.ok));
        waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        assertEquals(0, login(phone, "new555"));
        assertEquals(1, login(phone, "old111"));
    }

    @Test
    public void refusedTokenClearsUserAndOpensLogin() throws Exception {
        user("gone").save(RuntimeEnvironment.getApplication());
        MessageActivity messages = open(MessageActivity.class);
        waitFor(messages::isFinishing);
        assertEquals("", new ModelUserInfo().read(messages).token);
        next(LoginActivity.class);
    }

    @Test
    public void formChecks() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        View go = login.findViewById(R.id.login);
        type(login.findViewById(R.id.phone), "1380000000");
        type(login.findViewById(R.id.password), "x");
        assertEquals("账号密码错误", tap(go));
        type(login.findViewById(R.id.phone), "13800000000");
        type(login.findViewById(R.id.password), "");
        assertEquals("账号密码错误", tap(go));

        checkCodeAndPassword(open(RegistActivity.class), R.id.psw);
        ForgetActivity forget = open(ForgetActivity.class);
        checkCodeAndPassword(forget, R.id.new1);
        type(forget.findViewById(R.id.new1), "a1");
        View ok = forget.findViewById(R.id.ok);
        assertEquals("请确认新密码", tap(ok));
        type(forget.findViewById(R.id.new2), "a2");
        assertEquals("两次输入的新密码不一致", tap(ok));
    }

    @Test
    public void clickGuards() {
        View go = open(LoginActivity.class).findViewById(R.id.login);
        assertEquals("账号密码错误", tap(go));
        ShadowToast.reset();
        go.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("账号密码错误", tap(go));

        TextView get = open(RegistActivity.class).findViewById(R.id.get_code);
        CharSequence label = get.getText();
        assertEquals("手机号格式错误", tap(get));
        assertEquals("60s", get.getText().toString());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(get.getText().toString().matches("[12]s"));
        assertFalse(get.isEnabled());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(label, get.getText());
        assertTrue(get.isEnabled());
    }

    /** Types a new account's phone (its password is pass99) and the given password, and taps login. */
    private static LoginActivity logIn(String password) throws Exception {
        String phone = register("pass99");
        LoginActivity login = open(LoginActivity.class);
        type(login.findViewById(R.id.phone), phone);
        type(login.findViewById(R.id.password), password);
        click(login.findViewById(R.id.login));
        return login;
    }

    /** Phone checks, the empty-code check and the empty-password check shared by register and forget. */
    private static void checkCodeAndPassword(Activity screen, int password) throws Exception {
        View ok = screen.findViewById(R.id.ok);
        type(screen.findViewById(R.id.phone), "1381234567");
        assertEquals("手机号格式错误", tap(ok));
        type(screen.findViewById(R.id.phone), "13812345678");
        assertEquals("请输入验证码", tap(ok));
        type(screen.findViewById(R.id.code), "1234");
        type(screen.findViewById(password), "");
        assertEquals("请输入新密码", tap(ok));
    }

    /** Asks the screen for a code for phone and returns the code sent to the phone by SMS. */
    private static String getCode(Activity screen, String phone) throws Exception {
        type(screen.findViewById(R.id.phone), phone);
        ShadowToast.reset();
        click(screen.findViewById(R.id.get_code));
        waitForToast("发送成功");
        return BACKEND.sms(phone);
    }

    /** Taps and returns the toast it showed at once, or null. */
    private static String tap(View view) {
        ShadowToast.reset();
        click(view);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code LOGIN answers for these credentials. */
    private static int login(String phone, String password) throws Exception {
        return Http.post(API.LOGIN, "application/x-www-form-urlencoded",
                ("phone=" + phone + "&pwd=" + MD5.md5(password)).getBytes("UTF-8")).getIntValue("code");
    }

    private static ModelUserInfo user(String token) {
        ModelUserInfo user = new ModelUserInfo();
        user.token = token;
        return user;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("start", 0);
    }
}

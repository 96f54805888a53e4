/*
 * Launches StartActivity under Robolectric against a locally started backend, then follows the
 * app's own navigation for at most five screens. For each screen it prints the visible text and
 * saves a PNG. The static block must run before any activity is built, because it sets the
 * xinli.host system property to the backend's URL. run stops at the first dialog that is showing,
 * capturing it as well, or when next finds no new screen in about five seconds.
 */
package com.qw1000.xinli;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qw1000.xinli.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (not part of the test suite): runs the backend stand-in, points API.HOST at it and
 * launches the manifest's launcher, StartActivity, under Robolectric as the host. Each screen it
 * reaches is printed with its visible text and written as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    static {
        System.setProperty("xinli.host", Backend.start().url());
    }

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The cap of five screens stops screens that keep starting one another from looping
        // forever.
        for (int shown = 0; screen != null && shown < 5; shown++) {
            show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            // The latest dialog may belong to an earlier screen or be dismissed already, so only
            // one still showing ends the walk.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(screen.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                return;
            }
            screen = next();
        }
    }

    /** Waits a few seconds for the screen the app opens next, and starts it. */
    private static Activity next() throws Exception {
        // 50 tries of 100 ms give about five seconds. Idling runs posted callbacks, and the sleep
        // gives background replies time to arrive.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                // The screen is built from its own intent so it sees the extras it was started
                // with.
                return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void show(String name, View root) throws Exception {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + name + " ==" + text);
        // Width and height are kept at least 1, because a bitmap cannot be 0 pixels wide and a
        // view that was not laid out measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden subtrees are skipped, so only text a user could see is listed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

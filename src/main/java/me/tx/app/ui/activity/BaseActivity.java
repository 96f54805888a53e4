package me.tx.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import me.tx.app.ActivityManager;
import me.tx.app.network.ParamList;

/**
 * Base of every screen: inflates the layout and runs the hooks in order (bind, set up, load), and
 * gives the screen its {@link Center} for requests, images, toasts, downloads and uploads.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Center center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        center = new Center(this);
        ActivityManager.getInstance().add(this);
        setContentView(setContentViewId());
        bindid();
        setView();
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy();
    }

    public abstract int setContentViewId();

    public abstract void bindid();

    public abstract void setView();

    public abstract void load();

    /** Params added to every request of this screen. */
    public abstract List<ParamList.IParam> getDefultParam();

    /** Called when the server refuses the token (code 401). */
    public abstract void badtoken();

    /** Image shown when loading an image fails. */
    public abstract int defultError();

    /** Image shown while an image loads. */
    public abstract int defultLoading();

    /** Layout of the loading view shown while a request runs. */
    public abstract int srcLayout();

    /** Id of the spinning image inside {@link #srcLayout()}. */
    public abstract int srcImgId();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void destroy();
}

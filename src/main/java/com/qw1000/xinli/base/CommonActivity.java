/*
 * Base activity giving shared defaults to subclasses. bindid binds views with ButterKnife and
 * registers on the default EventBus, and destroy unregisters. An expired token clears stored user
 * info, opens login and finishes. Error and loading colours are black, the loading layout ids are
 * fixed, and load, pause, resume and stop do nothing.
 */
package com.qw1000.xinli.base;

import android.content.Intent;

import butterknife.ButterKnife;

import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.LoginActivity;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonActivity extends BaseActivity {

    @Override
    public List<ParamList.IParam> getDefultParam() {
        // Each call returns a new empty list, so requests get no shared extra parameters.
        return new ArrayList<>();
    }

    @Override
    public void bindid() {
        ButterKnife.bind(this);
        // Registration is paired with unregister in destroy. Without that, the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void badtoken() {
        new ModelUserInfo().clear(this);
        LoginActivity.start(this);
        // Finishing removes this screen from the back stack, so back from login does not return to
        // it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int defultError() {
        return R.color.black;
    }

    @Override
    public int defultLoading() {
        return R.color.black;
    }

    @Override
    public int srcLayout(){
        return R.layout.load_layout;
    }

    @Override
    public int srcImgId() {
        return R.id.load_img;
    }

    @Override
    public void load() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEventType type) {

    }

}

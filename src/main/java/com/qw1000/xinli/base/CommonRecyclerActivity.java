/*
 * Base for refreshable list screens, with the same shared defaults as CommonActivity. bindid binds
 * views and registers on EventBus, destroy unregisters, and an expired token clears user info,
 * opens login and finishes. It also supplies a vertical LinearLayoutManager and a single row view
 * type. Error and loading colours and the loading layout ids match CommonActivity. Pause, resume
 * and stop do nothing.
 */
package com.qw1000.xinli.base;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.LoginActivity;
import com.qw1000.xinli.model.ModelUserInfo;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.ParamList;
import me.tx.app.ui.activity.BaseRefreshRecyclerActivity;
import me.tx.app.ui.widget.EmptyHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonRecyclerActivity<T extends EmptyHolder> extends BaseRefreshRecyclerActivity<T> {

    @Override
    public List<ParamList.IParam> getDefultParam() {
        return new ArrayList<>();
    }

    @Override
    public LinearLayoutManager getLayoutManager(){
        // A new manager is returned per call, because one layout manager cannot serve two
        // RecyclerViews.
        return new LinearLayoutManager(this);
    }

    @Override
    public void bindid() {
        ButterKnife.bind(this);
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
    public int getItemViewType(int position) {
        // Every position reports type 0, so all rows share one holder layout. Supporting mixed
        // rows means returning distinct types here.
        return 0;
    }

    @Override
    public int srcLayout() {
        return R.layout.load_layout;
    }

    @Override
    public int srcImgId() {
        return R.id.load_img;
    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEventType type) {

    }

}

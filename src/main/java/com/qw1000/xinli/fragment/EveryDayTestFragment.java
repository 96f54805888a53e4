/*
 * Lists the practice items for one category as two lists, written practices and audio practices,
 * both filled from a single server request. setSwipFragment prepares the underlined headings and
 * the two recyclers' layout managers. load sends the request with values from the hosting
 * activity's intent, then builds both lists and ends the loading state through loadFinish.
 */
package com.qw1000.xinli.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.activity.WriteDetailActivity;
import com.qw1000.xinli.base.CommonSwipeFragment;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.SoundRecyclerBuilder;
import com.qw1000.xinli.recycler_builder.WriteRecyclerBuilder;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.widget.NoScrollRecycler;

public class EveryDayTestFragment extends CommonSwipeFragment {
    @BindView(R.id.test_recycler)
    NoScrollRecycler test_recycler;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.sound_recycler)
    NoScrollRecycler sound_recycler;

    @Override
    public int getViewId() {
        return R.layout.fragment_every_day_test;
    }

    @Override
    public void setSwipFragment(View rootView) {
        // setFlags replaces all of the paint's flags with the underline flag, so anti-aliasing is
        // switched back on by the next line.
        text1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        text1.getPaint().setAntiAlias(true);
        text2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        text2.getPaint().setAntiAlias(true);
        sound_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        test_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void load() {
        // Optional search text; with no "key" extra the request sends an empty title.
        String key="";
        if(getBaseActivity().getIntent().hasExtra("key")){
            key=getBaseActivity().getIntent().getStringExtra("key");
        }
        // Fixed query: typeTwo "4", first page, up to 50 items. type comes from the intent's int
        // extra and is sent as "0" when that extra is absent.
        getBaseActivity().center.req(API.LIST, new ParamList()
                .add("token", new ModelUserInfo().read(getContext()).token)
                .add("type", getBaseActivity().getIntent().getIntExtra("type", 0) + "")
                .add("typeTwo", "4")
                .add("page", "1")
                .add("num", "50")
                .add("title", key)
                , new IObjectForm(getBaseActivity()) {
                @Override
                public void sucObj(final JSONObject object) {
                    // runOnUiThread runs the block at once when already on the main thread and
                    // otherwise queues it, so the lists can be built after loadFinish below has
                    // run.
                    getBaseActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // "practices" is parsed into Write rows; a tap opens the written
                            // detail with the item's id and "1".
                            WriteRecyclerBuilder.build(getBaseActivity(), test_recycler, JSONArray.parseArray(object.getString("practices"), WriteRecyclerBuilder.Write.class), new WriteRecyclerBuilder.IClick() {
                                @Override
                                public void click(String s) {
                                    WriteDetailActivity.start(getContext(), s,"1");
                                }
                            });

                            // "musicPractices" fills the audio list; a tap opens the sound detail
                            // with the flag true.
                            SoundRecyclerBuilder.build(getBaseActivity(), sound_recycler, JSONArray.parseArray(object.getString("musicPractices"), SoundRecyclerBuilder.Sound.class), new SoundRecyclerBuilder.IClick() {
                                @Override
                                public void click(String s) {
                                    SoundDetailActivity.start(getBaseActivity(), s,true);
                                }
                            });
                        }
                    });
                    loadFinish();
                }

                @Override
                public void failed(int code, String error) {
                    // On failure the server's error text is shown, both lists stay as they were,
                    // and the loading state still ends.
                    getBaseActivity().center.toast(error);
                    loadFinish();
                }
            });
    }
}

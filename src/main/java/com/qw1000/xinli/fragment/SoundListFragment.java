/*
 * Shows a searchable list of sounds in rows of three, taking a type and an optional search key
 * from the host activity's intent. load requests one page of 20 sounds and either replaces or
 * extends soundList. The adapter methods read that same list, mapping row position p to items 3p,
 * 3p+1 and 3p+2. Tapping a filled slot opens the detail screen for that sound's id.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.base.CommonRecyclerFragment;
import com.qw1000.xinli.holder.SoundHolder;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.SoundRecyclerBuilder;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.fragment.RefreshRecyclerFragment;
import me.tx.app.utils.OneClicklistener;

public class SoundListFragment extends CommonRecyclerFragment<SoundHolder> {
    @Override
    public int getViewId() {
        return R.layout.fragment_sound_list;
    }

    /**
     * Flat list of loaded sounds shared by load and the adapter methods; each row reads three
     * consecutive entries from it.
     */
    List<SoundRecyclerBuilder.Sound> soundList = new ArrayList<>();

    @Override
    public void setSwipeRecyclerFragment(View contentView) {

    }

    // Each row shows up to three sounds.
    @Override
    public int getItemCount() {
        // Rounds the division up: 7 sounds give 7 / 3 = 2, plus 1 for the remainder, so 3 rows. An
        // empty list gives 0 rows.
        return soundList.size() / 3 + (soundList.size() % 3 == 0 ? 0 : 1);
    }

    @Override
    public SoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SoundHolder(getLayoutInflater().inflate(R.layout.holder_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(final SoundHolder holder, final int position) {
        // Slot 1 always has an item: position is below the row count, so position * 3 is below the
        // list size. The click handlers look up the sound in soundList at tap time, using the
        // position captured here.
        holder.item1.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                SoundDetailActivity.start(getBaseActivity(), soundList.get(position * 3).id);
            }
        });
        getBaseActivity().center.loadImg(soundList.get(position * 3).imgUrl, holder.img1);
        holder.name1.setText(soundList.get(position * 3).title);
        holder.number1.setText(soundList.get(position * 3).num);
        // Slots 2 and 3 are filled only when the list reaches that index; with 7 sounds, row 2
        // shows index 6 and hides slots 2 and 3. Both branches set visibility because holders are
        // reused. INVISIBLE keeps the empty slots' space in the row.
        if (position * 3 + 1 < soundList.size()) {
            holder.item2.setOnClickListener(new OneClicklistener() {
                @Override
                public void click(View view) {
                    SoundDetailActivity.start(getBaseActivity(), soundList.get(position * 3 + 1).id);
                }
            });
            getBaseActivity().center.loadImg(soundList.get(position * 3 + 1).imgUrl, holder.img2);
            holder.name2.setText(soundList.get(position * 3 + 1).title);
            holder.number2.setText(soundList.get(position * 3 + 1).num);
            holder.item2.setVisibility(View.VISIBLE);
        } else {
            holder.item2.setVisibility(View.INVISIBLE);
        }
        if (position * 3 + 2 < soundList.size()) {
            holder.item3.setOnClickListener(new OneClicklistener() {
                @Override
                public void click(View view) {
                    SoundDetailActivity.start(getBaseActivity(), soundList.get(position * 3 + 2).id);
                }
            });
            getBaseActivity().center.loadImg(soundList.get(position * 3 + 2).imgUrl, holder.img3);
            holder.name3.setText(soundList.get(position * 3 + 2).title);
            holder.number3.setText(soundList.get(position * 3 + 2).num);
            holder.item3.setVisibility(View.VISIBLE);
        } else {
            holder.item3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void load(int page, final RefreshRecyclerFragment.IResult iResult, final boolean needClear) {
        // The title filter stays an empty string unless the intent carries a key extra. The type
        // extra defaults to 0 when it is absent.
        String key = "";
        if (getBaseActivity().getIntent().hasExtra("key")) {
            key = getBaseActivity().getIntent().getStringExtra("key");
        }
        getBaseActivity().center.req(API.LIST, new ParamList().add("token",
                new ModelUserInfo().read(getContext()).token).add("type",
                getBaseActivity().getIntent().getIntExtra("type", 0) + "").add("typeTwo",
                "3").add("page", page + "").add("num", "20").add("title", key), new IObjectForm(getBaseActivity()) {
            @Override
            public void sucObj(JSONObject obj) {
                // needClear empties the list before the new page is appended, so a refresh
                // replaces the data while later pages add to it. Items are parsed from the list
                // field of the reply object.
                if (needClear) {
                    soundList.clear();
                }
                soundList.addAll(JSONArray.parseArray(obj.getString("list"), SoundRecyclerBuilder.Sound.class));
                loadFinish();
            }

            @Override
            public void failed(int code, String des) {
                getBaseActivity().center.toast(des);
                loadFinish();
            }
        });
    }
}

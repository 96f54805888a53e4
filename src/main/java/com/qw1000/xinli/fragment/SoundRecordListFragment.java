/*
 * Shows the sounds returned by API.LIST_RECORD in rows of three, using the same row layout and
 * slot mapping as the other sound lists. load asks for one page of 20 with fixed type values and
 * adds the returned array to soundList. The adapter methods read that list at indexes 3p to 3p+2
 * for row p. Tapping a filled slot opens that sound's detail screen.
 */
package com.qw1000.xinli.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.base.CommonRecyclerFragment;
import com.qw1000.xinli.holder.SoundHolder;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.SoundRecyclerBuilder;

import java.util.ArrayList;
import java.util.List;

import me.tx.app.network.IArrayForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.fragment.RefreshRecyclerFragment;
import me.tx.app.utils.OneClicklistener;

public class SoundRecordListFragment extends CommonRecyclerFragment<SoundHolder> {
    @Override
    public int getViewId() {
        return R.layout.fragment_sound_list;
    }

    /**
     * Holds every loaded page in order; load writes it and the adapter methods index into it by
     * row.
     */
    List<SoundRecyclerBuilder.Sound> soundList = new ArrayList<>();

    @Override
    public void setSwipeRecyclerFragment(View contentView) {

    }

    // Each row shows up to three sounds.
    @Override
    public int getItemCount() {
        // With 5 sounds, 5 / 3 = 1 and the remainder of 2 adds a row, giving 2 rows. A multiple of
        // three adds no extra row.
        return soundList.size() / 3 + (soundList.size() % 3 == 0 ? 0 : 1);
    }

    @Override
    public SoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SoundHolder(getLayoutInflater().inflate(R.layout.holder_sound, parent, false));
    }

    @Override
    public void onBindViewHolder(final SoundHolder holder, final int position) {
        // position is always below the row count, so index position * 3 always exists and slot 1
        // is never hidden. The handler reads the sound from the list when tapped.
        holder.item1.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                SoundDetailActivity.start(getBaseActivity(), soundList.get(position * 3).id);
            }
        });
        getBaseActivity().center.loadImg(soundList.get(position * 3).imgUrl, holder.img1);
        holder.name1.setText(soundList.get(position * 3).title);
        holder.number1.setText(soundList.get(position * 3).num);
        // With 5 sounds, row 1 covers indexes 3, 4 and 5: slot 2 shows index 4 and slot 3 is made
        // invisible. Visibility is set in both branches because a reused holder may still show an
        // earlier row.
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
        // No intent extras are read here. type and typeTwo are fixed, and the reply is handled as
        // a plain JSON array rather than an object with a list field.
        getBaseActivity().center.req(API.LIST_RECORD, new ParamList().add("token",
                new ModelUserInfo().read(getContext()).token).add("type",
                "3").add("typeTwo",
                "3").add("page", page + "").add("num", "20"), new IArrayForm(getBaseActivity()) {
            @Override
            public void sucArray(JSONArray array) {
                // A refresh clears the old rows first; otherwise the page is appended. loadFinish
                // runs after success and after failure, where the server's message is shown as a
                // toast.
                if (needClear) {
                    soundList.clear();
                }
                soundList.addAll(array.toJavaList(SoundRecyclerBuilder.Sound.class));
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

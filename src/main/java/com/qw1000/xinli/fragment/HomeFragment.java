/*
 * Builds the home screen from one server response: an image banner, a list of recommended videos,
 * a list of hot articles and one featured article. setSwipFragment sets up the fixed parts, which
 * are the underlined headings, the action bar, the list layouts and four tiles. load requests the
 * home data, stores it in modelHome and then fills the changing parts on the main thread. Taps
 * lead to article, video, sound or subject screens, and the "more" links first ask for a type
 * through TypeDialog.
 */
package com.qw1000.xinli.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseAppEventActionbar;
import com.qw1000.xinli.activity.ArticleDetailActivity;
import com.qw1000.xinli.activity.SoundDetailActivity;
import com.qw1000.xinli.activity.SubjectActivity;
import com.qw1000.xinli.activity.VideoDetailActivity;
import com.qw1000.xinli.base.CommonSwipeFragment;
import com.qw1000.xinli.dialog.TypeDialog;
import com.qw1000.xinli.model.ModelHome;
import com.qw1000.xinli.model.ModelUserInfo;
import com.qw1000.xinli.recycler_builder.ArticleRecyclerBuilder;
import com.qw1000.xinli.recycler_builder.VideoRecyclerBuilder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.ui.widget.NoScrollRecycler;
import me.tx.app.ui.widget.banner.RoundCornerImageView;
import me.tx.app.utils.OneClicklistener;

public class HomeFragment extends CommonSwipeFragment {
    @BindView(R.id.actionbar)
    BaseAppEventActionbar actionbar;
    @BindView(R.id.banner)
    Banner                banner;
    @BindView(R.id.control)
    LinearLayout          control;
    @BindView(R.id.heart)
    LinearLayout          heart;
    @BindView(R.id.rightmind)
    LinearLayout          rightmind;
    @BindView(R.id.resolve)
    LinearLayout          resolve;
    @BindView(R.id.text1)
    TextView              text1;
    @BindView(R.id.text2)
    TextView              text2;
    @BindView(R.id.recomand_more)
    LinearLayout          recomand_more;
    @BindView(R.id.hot_more)
    LinearLayout          hot_more;
    @BindView(R.id.big_article)
    LinearLayout          big_article;
    @BindView(R.id.recomand_recycler)
    NoScrollRecycler      recomand_recycler;
    @BindView(R.id.hot_recycler)
    NoScrollRecycler      hot_recycler;
    @BindView(R.id.img_hot)
    RoundCornerImageView  img_hot;
    @BindView(R.id.title)
    TextView              title;
    @BindView(R.id.time)
    TextView              time;
    @BindView(R.id.read)
    TextView              read;
    @Override
    public void load() {
        // Only the user's token is sent; the whole response is converted into ModelHome.
        getBaseActivity().center.req(API.HOME,new ParamList().add("token",new ModelUserInfo().read(getContext()).token),new IObjectForm(getBaseActivity()) {
            @Override
            public void sucObj(JSONObject object) {
                // modelHome is replaced on each successful load and read later by the click
                // listeners below, so a big-article tap opens the recommend entry of the latest
                // response.
                modelHome=object.toJavaObject(ModelHome.class);
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The banner's image list holds ModelHome.Banner objects, so each path
                        // handed to displayImage below is cast back to that type.
                        banner.setImages(modelHome.banner);
                        banner.setBannerStyle(1);
                        banner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, final Object path, ImageView imageView) {
                                // Each image loads from its entry's imgName, and its click target
                                // is chosen from twoStatus.
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                getBaseActivity().center.loadImg(((ModelHome.Banner)path).imgName,imageView,75f/8f,5);
                                imageView.setOnClickListener(new OneClicklistener() {
                                    @Override
                                    public void click(View view) {
                                        // twoStatus "1" opens an article, "2" a video and "3" a
                                        // sound, each with the entry's belong id; any other value
                                        // makes the tap do nothing.
                                        switch (((ModelHome.Banner) path).twoStatus) {
                                            case "1":
                                                ArticleDetailActivity.start(getContext(), ((ModelHome.Banner) path).belong);
                                                break;
                                            case "2":
                                                VideoDetailActivity.start(getBaseActivity(), ((ModelHome.Banner) path).belong);
                                                break;
                                            case "3":
                                                SoundDetailActivity.start(getBaseActivity(), ((ModelHome.Banner) path).belong);
                                                break;
                                        }
                                    }
                                });
                            }
                        });
                        // Slides play by themselves, 4000 ms apart; start comes last, after the
                        // images, loader and timing are set.
                        banner.setBannerAnimation(Transformer.Default);
                        banner.isAutoPlay(true);
                        banner.setDelayTime(4000);
                        banner.setIndicatorGravity(6);
                        banner.start();

                        // Recommended videos go to recomand_recycler; a tap passes the chosen id
                        // to the video detail.
                        VideoRecyclerBuilder.build(getBaseActivity(), recomand_recycler, modelHome.videos, new VideoRecyclerBuilder.IClick() {
                            @Override
                            public void click(String  s) {
                                VideoDetailActivity.start(getBaseActivity(),s);
                            }
                        });

                        // Hot articles go to hot_recycler; a tap opens the article with the id the
                        // builder passes back.
                        ArticleRecyclerBuilder.build(getBaseActivity(), hot_recycler, modelHome.hot, new ArticleRecyclerBuilder.IClick() {
                            @Override
                            public void click(String id) {
                                ArticleDetailActivity.start(getContext(),id);
                            }
                        });

                        // The big article shows the first recommend entry; with none it keeps
                        // its layout and opens nothing.
                        if (!modelHome.recommend.isEmpty()) {
                            big_article.setOnClickListener(new OneClicklistener() {
                                @Override
                                public void click(View view) {
                                    ArticleDetailActivity.start(getContext(),modelHome.recommend.get(0).id);
                                }
                            });
                            title.setText(modelHome.recommend.get(0).title);
                            time.setText(modelHome.recommend.get(0).createTime);
                            // The read count gets a suffix, so num 12 shows as "12人阅读".
                            read.setText(modelHome.recommend.get(0).num+"人阅读");
                            getBaseActivity().center.loadImg(modelHome.recommend.get(0).img,img_hot,23f/5f,2);
                        }

                        hot_more.setOnClickListener(new OneClicklistener() {
                            @Override
                            public void click(View view) {
                                // The dialog offers types "1" to "4". The chosen type goes to
                                // SubjectActivity with 0 as the last argument, where the recommend
                                // link below passes 1.
                                new TypeDialog(getBaseActivity(), new String[]{"1", "2", "3", "4"}, new TypeDialog.ISuccess() {
                                    @Override
                                    public void suc(int type) {
                                        SubjectActivity.start(getBaseActivity(), type, 0);
                                    }
                                });
                            }
                        });

                        recomand_more.setOnClickListener(new OneClicklistener() {
                            @Override
                            public void click(View view) {
                                new TypeDialog(getBaseActivity(), new String[]{"1", "2", "3", "4"}, new TypeDialog.ISuccess() {
                                    @Override
                                    public void suc(int type) {
                                        SubjectActivity.start(getBaseActivity(), type,1);
                                    }
                                });
                            }
                        });
                        // On success loadFinish runs inside the main-thread block, after all views
                        // are filled.
                        loadFinish();
                    }
                });
            }

            @Override
            public void failed(int code, String error) {
                // On failure the error is shown, views from any earlier load are kept, and the
                // loading state still ends.
                getBaseActivity().center.toast(error);
                loadFinish();
            }
        });
    }

    /**
     * Starts as an empty model so the field is not null before the first response arrives.
     */
    ModelHome modelHome=new ModelHome();

    @Override
    public int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void setSwipFragment(View rootView) {
        // setFlags replaces the paint's flags with the underline flag alone, so anti-aliasing is
        // turned back on right after.
        text1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        text1.getPaint().setAntiAlias(true);
        text2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        text2.getPaint().setAntiAlias(true);
        actionbar.init(getBaseActivity(),false);
        recomand_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        hot_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // control, heart, rightmind and resolve open SubjectActivity with 1, 2, 3 and 4 in that
        // order, using the two-argument start.
        control.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                SubjectActivity.start(getContext(),1);
            }
        });
        heart.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                SubjectActivity.start(getContext(),2);
            }
        });
        rightmind.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                SubjectActivity.start(getContext(),3);
            }
        });
        resolve.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View view) {
                SubjectActivity.start(getContext(),4);
            }
        });
    }
}

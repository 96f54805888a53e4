/*
 * Shows an article's or a video's text as HTML in a WebView and lets the user write a response
 * with optional images, then publish it. The intent extras "id" and "type" choose what is loaded:
 * type "1" fetches ARTICLE_DETAIL and any other value fetches VIDEO_DETAIL. The same extras build
 * the preferences key "write-<type>-<id>", under which an unfinished draft is stored. setView
 * wires the action bar, starts the detail request, restores any draft into input and addImgList,
 * and attaches a horizontal adapter over addImgList. addImgList holds uploaded file names followed
 * by a "+" placeholder, which the adapter draws as the add button. Leaving through back or the
 * action bar goes through checkAndFinish, which offers to save the draft.
 */
package com.qw1000.xinli.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qw1000.xinli.API;
import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.WriteActionbar;
import com.qw1000.xinli.base.CommonActivity;
import com.qw1000.xinli.dialog.YesOrNoDialog;
import com.qw1000.xinli.model.ModelUserInfo;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;

import me.tx.app.network.IData;
import me.tx.app.network.IObjectForm;
import me.tx.app.network.ParamList;
import me.tx.app.utils.OneClicklistener;
import me.tx.app.utils.ShareGetter;
import me.tx.app.utils.UploadHelper;

public class WriteDetailActivity extends CommonActivity {


    @BindView(R.id.actionbar)
    WriteActionbar actionbar;

    /**
     * Draft saved as JSON under the write-<type>-<id> key; addImgList is copied with its trailing
     * "+" placeholder, so restoring it brings back the add button too.
     */
    public static class WriteRecord{
        public String id = "";
        public String input = "";
        public ArrayList<String> addImgList = new ArrayList<>();
    }

    /**
     * Fields fastjson fills from the ARTICLE_DETAIL response; only content is displayed, as HTML
     * in the web view.
     */
    public static class Write{

        public String content = "";
        public String title = "";
        public String createdTime = "";
        public String id = "";
        public String img = "";
        public String link = "";
    }

    /**
     * Type "1" means an article, and any other value is treated as a video id in setView; both
     * extras must be non-null because setView calls equals on type and builds the draft key from
     * them.
     */
    public static void start(Context context,String id,String type){
        Intent intent = new Intent(context,WriteDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @BindView(R.id.web)
    WebView web;

    @Override
    public void setView() {

        // The first listener is the back action and the second is the publish action labelled 发表.
        actionbar.init("", "发表", new OneClicklistener() {
            @Override
            public void click(View v) {
                checkAndFinish();
            }
        }, new OneClicklistener() {
            @Override
            public void click(View v) {

                // Text is required; images alone cannot be published.
                if (input.getText().toString().isEmpty()){
                    center.toast("请写点东西吧~");
                    return;
                }
                // Joins uploaded file names with commas and skips the "+" placeholder, e.g.
                // ["a.jpg","b.jpg","+"] gives "a.jpg,b.jpg" and ["+"] gives an empty string.
                String total = "";
                for (String img : addImgList){
                    if (!img.equals("+")) {
                        if (!total.isEmpty()) {
                            total += ",";
                        }
                        total += img;
                    }
                }
                center.req(API.PUBLISH_WRITE, new ParamList()
                                .add("token",     new ModelUserInfo().read(WriteDetailActivity.this).token)
                                .add("id",      getIntent().getStringExtra("id"))
                                .add("type",      getIntent().getStringExtra("type"))
                                .add("img",      total)
                                .add("content",      input.getText().toString())
                        , new IObjectForm(WriteDetailActivity.this) {
                    @Override
                    public void sucObj(JSONObject response) {
                        // A successful publish overwrites the saved draft with an empty string, so
                        // the next visit takes the empty-record branch and starts fresh.
                        new ShareGetter(WriteDetailActivity.this).Write("write-"+getIntent().getStringExtra("type")+"-"+getIntent().getStringExtra("id"),"");
                        center.toast("发表成功");
                        finish();
                    }

                    @Override
                    public void failed(int code, String message) {
                        center.toast(message);
                    }
                });

            }
        });

        // Type "1" loads an article by "id"; every other type is loaded as a video.
        if (getIntent().getStringExtra("type").equals("1")) {
            center.req(API.ARTICLE_DETAIL, new ParamList()
                            .add("token",new ModelUserInfo().read(this).token)
                            .add("id",getIntent().getStringExtra("id"))
                    , new IObjectForm(this) {
                @Override
                public void sucObj(JSONObject response) {
                    Write write = response.toJavaObject(Write.class);
                    // The WebView is touched only from the UI thread, so the update is posted
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            web.getSettings().setJavaScriptEnabled(true);
                            web.getSettings().setLoadWithOverviewMode(true);
                            // With a null base URL the HTML string is loaded directly as UTF-8
                            // text.
                            web.loadDataWithBaseURL(null, write.content, "text/html", "utf-8", null);
                        }
                    });

                }

                @Override
                public void failed(int code, String message) {
                    center.toast(message);

                    // A failed load leaves nothing to respond to, so the screen closes.
                    finish();
                }
            });
        }
        else{
            // The video request sends the id under "videoId" and reuses SoundDetailActivity.Sound
            // as the model, whose text field supplies the HTML.
            center.req(API.VIDEO_DETAIL, new ParamList()
                            .add("token",new ModelUserInfo().read(this).token)
                            .add("videoId",getIntent().getStringExtra("id"))
                    , new IObjectForm(this) {
                @Override
                public void sucObj(JSONObject response) {
                    SoundDetailActivity.Sound sound = response.toJavaObject(SoundDetailActivity.Sound.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            web.getSettings().setJavaScriptEnabled(true);
                            web.getSettings().setLoadWithOverviewMode(true);
                            web.loadDataWithBaseURL(null, sound.text, "text/html", "utf-8", null);
                        }
                    });

                }

                @Override
                public void failed(int code, String message) {
                    center.toast(message);
                    finish();
                }
            });

        }
        // Same key that checkAndFinish writes and a successful publish clears.
        String record_json = new ShareGetter(this).Read("write-"+getIntent().getStringExtra("type")+"-"+getIntent().getStringExtra("id"));
        // An empty value means no draft or a cleared one, so the list then holds only the "+"
        // placeholder.
        if (record_json.isEmpty()){
            addImgList.clear();
            addImgList.add("+");
        }
        else {
            WriteRecord record = JSON.parseObject(record_json, WriteRecord.class);
            addImgList.clear();
            // The restored list already ends with "+", since the saved copy was taken from
            // addImgList.
            addImgList.addAll(record.addImgList);
            input.setText(record.input);
        }

        // Thumbnails scroll in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new RecyclerView.Adapter<AddImgHolder>() {

            @NonNull
            @Override
            public AddImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AddImgHolder(getLayoutInflater().inflate(R.layout.item_add_img, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull AddImgHolder holder, int position) {
                // The last position is drawn as the add button whatever its string, which relies
                // on the "+" placeholder staying last.
                if (position == addImgList.size() - 1) {
                    center.loadImg(R.drawable.add_view, holder.img);
                    holder.img.setOnClickListener(new OneClicklistener() {
                        @Override
                        public void click(View v) {
                            // The picker opens only when loadPermission returns true for camera
                            // and storage access; otherwise the tap does nothing more here.
                            if (center.loadPermission(new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            })) {
                                // One image per pick, with the camera offered as the first entry
                                // and no cropping.
                                ISListConfig config = new ISListConfig.Builder()

                                        //是否多选
                                        .multiSelect(false)

                                        //是否记住上次选中记录
                                        .rememberSelected(false)

                                        // “确定”按钮背景色
                                        .btnBgColor(Color.GRAY)

                                        // “确定”按钮文字颜色
                                        .btnTextColor(Color.BLUE)

                                        // 状态栏颜色
                                        .statusBarColor(Color.parseColor("#3F51B5"))

                                        // 返回图标ResId
                                        .backResId(R.drawable.ic_back)

                                        // 标题
                                        .title("图片")

                                        // 标题文字颜色
                                        .titleColor(Color.WHITE)

                                        // TitleBar背景色
                                        .titleBgColor(Color.parseColor("#3F51B5"))

                                        .needCrop(false)

                                        // 第一个是否显示相机
                                        .needCamera(true)

                                        // 最大选择图片数量
                                        .maxNum(1)

                                        .build();

                                // 跳转到图片选择器
                                ISNav.getInstance().init(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, String path, ImageView imageView) {
                                        center.loadImg(new File(path), imageView, 5, 5);
                                    }
                                });
                                // Request code 5678 must match the check in onActivityResult.
                                ISNav.getInstance().toListActivity(WriteDetailActivity.this, config, 5678);
                            }
                        }
                    });
                    holder.exit.setVisibility(View.GONE);

                } else {
                    center.loadImg(addImgList.get(position),holder.img);
                    // Holders are recycled, so a listener left from when this holder showed the
                    // add button is removed.
                    holder.img.setOnClickListener(null);
                    holder.exit.setVisibility(View.VISIBLE);
                    holder.exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new YesOrNoDialog(WriteDetailActivity.this, "删除该图片？", new YesOrNoDialog.ISuccess() {
                                @Override
                                public void suc() {
                                    // Removes the entry at the position captured when this holder
                                    // was bound, then redraws the whole list.
                                    addImgList.remove(position);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            recycler.getAdapter().notifyDataSetChanged();
                                        }
                                    });
                                }
                            });

                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return addImgList.size();
            }
        });

    }

    /**
     * Holds a thumbnail and its delete icon; the icon is hidden when the holder shows the add
     * button.
     */
    public static class AddImgHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public ImageView exit;

        public AddImgHolder(View view) {
            super(view);

            img = view.findViewById(R.id.img);
            exit = view.findViewById(R.id.exit);


        }
    }

    /**
     * Image file names shown in the strip, followed by the "+" placeholder; read by the adapter,
     * the publish join and the draft save.
     */
    ArrayList<String> addImgList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that come back with data are handled.
        if (requestCode == 5678 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<File> list = new ArrayList<>();
            ArrayList<String> selectImgPathList = data.getStringArrayListExtra("result");

                for (String path : selectImgPathList) {
                    list.add(new File(path));
                }
                // An empty selection leaves nothing to upload.
                if (list.size()==0){
                    return;
                }
                center.getUploadHelper().uploadImgs(API.UPLOAD, this, list, new UploadHelper.IProgress() {
                    @Override
                    public void suc(IData data) {
                        // Each uploaded name is inserted at the front, which keeps "+" last and
                        // shows the newest image first.
                        addImgList.add(0,JSON.parseObject(data.getData()).getString("fileName"));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recycler.getAdapter().notifyDataSetChanged();
                            }
                        });
                    }



                    @Override
                    public void fail(String err_msg) {
                        // On failure the list is left unchanged.
                        center.toast(err_msg);
                    }
                });

            }



    }

    @BindView(R.id.input)
    TextView input;

    @BindView(R.id.recycler)
    RecyclerView recycler;


    @Override
    public void onBackPressed() {
        // Back goes through the draft prompt rather than closing directly.
        checkAndFinish();
    }

    public void checkAndFinish(){

        // Empty text with only the placeholder left counts as no edit, so the screen closes
        // without asking.
        if (input.getText().toString().isEmpty() && addImgList.size()==1){
            finish();
            return;
        }
        new YesOrNoDialog(this, "保留此次编辑？", new YesOrNoDialog.ISuccess() {
            @Override
            public void suc() {

                ShareGetter getter = new ShareGetter(WriteDetailActivity.this);
                WriteRecord record = new WriteRecord();
                record.id = getIntent().getStringExtra("id");
                record.addImgList.addAll(addImgList);
                record.input = input.getText().toString();
                // Saved under the key setView reads, so reopening this item restores the text and
                // images.
                getter.Write("write-"+getIntent().getStringExtra("type")+"-"+record.id, JSON.toJSONString(record));
                finish();

            }
        }).setiCancel(new YesOrNoDialog.ICancel() {
            @Override
            public void cancel() {
                // Declining closes without writing, so any previously saved draft for this item
                // stays as it was.
                finish();
            }
        });

    }

    @Override
    public int setContentViewId() {
        // This layout must contain the ids bound here: actionbar, web, input and recycler.
        return R.layout.activity_write_detail;
    }
}

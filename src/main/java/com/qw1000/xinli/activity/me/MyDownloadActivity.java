/*
 * Shows the downloads recorded by Downloader as a list, and opens a tapped item in PlayActivity
 * with its name and local path. Each load replaces the whole list from the download record,
 * whatever the page argument, then calls loadFinish so the base list can refresh. getItemCount and
 * onBindViewHolder both read that same list.
 */
package com.qw1000.xinli.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleActionbar;
import com.qw1000.xinli.activity.PlayActivity;
import com.qw1000.xinli.base.CommonRecyclerActivity;

import java.io.File;
import java.util.ArrayList;

import me.tx.app.ui.activity.BaseRefreshRecyclerActivity;
import me.tx.app.ui.widget.EmptyHolder;
import me.tx.app.utils.DownloadInfo;
import me.tx.app.utils.Downloader;
import me.tx.app.utils.OneClicklistener;

public class MyDownloadActivity extends CommonRecyclerActivity<MyDownloadActivity.DownloadHolder> {
    @BindView(R.id.actionbar)
    BaseBackTitleActionbar actionbar;

    @Override
    public void setRefreshRecyclerActivity() {
        actionbar.init("我的下载", this);
    }

    /**
     * Backing data for the adapter; load clears and refills it rather than appending.
     */
    ArrayList<DownloadInfo> myDownloadList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return myDownloadList.size();
    }

    @Override
    public MyDownloadActivity.DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyDownloadActivity.DownloadHolder(getLayoutInflater().inflate(R.layout.holder_download_flie, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyDownloadActivity.DownloadHolder holder, final int position) {
        ((TextView) holder.itemView).setText(myDownloadList.get(position).extraName);
        holder.itemView.setOnClickListener(new OneClicklistener() {
            @Override
            public void click(View v) {
                // The list is read again at click time, using the position captured when the row
                // was bound.
                PlayActivity.start(MyDownloadActivity.this,
                        myDownloadList.get(position).extraName,
                        myDownloadList.get(position).saveLocalPath
                );
            }
        });
    }

    @Override
    public void load(int page, BaseRefreshRecyclerActivity.IResult result, boolean needClear) {
        // Clearing first means page and needClear make no difference: every call shows the full
        // record.
        myDownloadList.clear();
        myDownloadList.addAll(new Downloader(this).getDownloadRecord());
        loadFinish();
    }

    public Intent getVideoFileIntent(String videoPath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        //判断如果是7.0以上就用contentProvider共享文件
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                //provider authorities
                FileProvider.getUriForFile(this, "com.qw1000.xinli.fileProvider", new File(videoPath)) :
                Uri.fromFile(new File(videoPath));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "video/*");
        return intent;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_my_download;
    }

    public static class DownloadHolder extends EmptyHolder {
        public DownloadHolder(View itemView) {
            super(itemView);
        }
    }
}

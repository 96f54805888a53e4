/*
 * Stand-in for the cretin auto-update library (com.cretin.www.cretinautoupdatelibrary): only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the new version's name and update log; "update" opens the APK URL, "close" just closes.
 */
public class UpdateActivity extends Activity {
    /**
     * Builds the update prompt in code, with a title, a log text and two buttons; the update
     * button opens the intent's url extra with ACTION_VIEW.
     */
    public static final String NAME = "name", LOG = "log", URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(this);
        name.setTextSize(18);
        name.setText("发现新版本 " + getIntent().getStringExtra(NAME));
        root.addView(name);
        TextView log = new TextView(this);
        log.setPadding(0, pad / 2, 0, pad / 2);
        log.setText(getIntent().getStringExtra(LOG));
        root.addView(log);
        Button update = new Button(this);
        update.setText("立即更新");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra(URL))));
                finish();
            }
        });
        root.addView(update);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close);
        setContentView(root);
    }
}

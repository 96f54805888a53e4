/*
 * Lets the user type a new nickname and hands it back to the caller as an activity result. The
 * confirm button rejects empty input with a toast; otherwise it returns result code 200 with the
 * text in the "str" extra and closes.
 */
package com.qw1000.xinli.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.qw1000.xinli.R;
import com.qw1000.xinli.actionbar.BaseBackTitleEventTextActionbar;
import com.qw1000.xinli.base.CommonActivity;

import me.tx.app.ui.activity.BaseActivity;
import me.tx.app.utils.OneClicklistener;

public class ChangeNameActivity extends CommonActivity {
    public static void start(BaseActivity context) {
        // Request code 1234 is the value MyInfoActivity.onActivityResult checks for, so a change
        // here must be made there too.
        context.startActivityForResult(new Intent(context, ChangeNameActivity.class), 1234);
    }

    @BindView(R.id.actionbar)
    BaseBackTitleEventTextActionbar actionbar;
    @Override
    public void setView() {
        actionbar.init("修改昵称", "确定", this, new OneClicklistener() {
            @Override
            public void click(View v) {
                // Only a zero-length string is rejected; input made only of spaces passes through.
                if (input.getText().toString().isEmpty()) {
                    center.toast("请输入昵称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("str", input.getText().toString());
                setResult(200, intent);
                finish();
            }
        });
    }

    @BindView(R.id.input)
    EditText input;
    @Override
    public int setContentViewId() {
        return R.layout.activity_change_name;
    }
}

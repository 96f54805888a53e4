package me.tx.app.ui.actionbar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import me.tx.app.utils.OneClicklistener;

/**
 * Title bar built in code from slots: left icons and texts, a centred title, right texts and icons
 * (see {@link #init}). Colours given here are colour resource ids.
 */
public class BaseActionbar extends RelativeLayout {
    private int titleColor = android.R.color.black;
    private int textColor = android.R.color.black;
    private TextView titleView;

    /** LI/LT: left icon/text, T: centred title, RT/RI: right text/icon. */
    public enum TYPE { LT, LI, T, RT, RI }

    /** Finishes the given activity (the usual back slot). */
    public static class FinishClick extends OneClicklistener {
        private final Activity activity;

        public FinishClick(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void click(View v) {
            activity.finish();
        }
    }

    public BaseActionbar(Context context) {
        super(context);
    }

    public BaseActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Colour resource of the title made by the next init. */
    public void setTitleColor(int colorRes) {
        titleColor = colorRes;
    }

    /** Colour resource of the left and right texts made by the next init. */
    public void setTextColor(int colorRes) {
        textColor = colorRes;
    }

    /** Recolours the title already shown. */
    public void changeTitleColor(int colorRes) {
        titleColor = colorRes;
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    /** Sets the bar's height in pixels; 0 hides it. */
    public void setHeight(int px) {
        getLayoutParams().height = px;
        requestLayout();
    }

    /**
     * Adds one slot per index of the parallel arrays; a 0 icon, a null text or a null listener
     * leaves that part out. Several right slots stand side by side in order.
     */
    public void init(TYPE[] types, int[] icons, String[] texts, OneClicklistener[] clicks) {
        LinearLayout left = side(ALIGN_PARENT_LEFT);
        LinearLayout right = side(ALIGN_PARENT_RIGHT);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < types.length; i++) {
            View slot;
            if (types[i] == TYPE.LI || types[i] == TYPE.RI) {
                ImageView icon = new ImageView(getContext());
                if (icons[i] != 0) {
                    icon.setImageResource(icons[i]);
                }
                slot = icon;
            } else {
                TextView text = new TextView(getContext());
                text.setText(texts[i]);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine(true);
                text.setEllipsize(TextUtils.TruncateAt.END);
                boolean isTitle = types[i] == TYPE.T;
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, isTitle ? 17 : 15);
                text.setTextColor(ContextCompat.getColor(getContext(), isTitle ? titleColor : textColor));
                slot = text;
            }
            slot.setPadding(pad, 0, pad, 0);
            if (clicks[i] != null) {
                slot.setOnClickListener(clicks[i]);
            }
            if (types[i] == TYPE.T) {
                titleView = (TextView) slot;
                titleView.setMaxEms(10);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp.addRule(CENTER_IN_PARENT);
                addView(slot, lp);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                (types[i] == TYPE.LI || types[i] == TYPE.LT ? left : right).addView(slot, lp);
            }
        }
    }

    private LinearLayout side(int rule) {
        LinearLayout side = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(side, lp);
        return side;
    }
}

/*
 * Draws a TextView's text itself, centred in the view and filled with a two-colour horizontal
 * gradient that spans the view's measured width.
 */
package com.qw1000.xinli;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JBTextView extends AppCompatTextView {

    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Rect mTextBound = new Rect();

    public JBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Text is drawn manually, centered, with a horizontal gradient shader
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String mText = getText().toString();
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{0xFF5496FF,0xFF8739E6}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);
        // Integer halves centre the text bounds. For a 300×60 view with 100×20 bounds, x = 150 −
        // 50 = 100 and the baseline y = 30 + 10 = 40.
        canvas.drawText(mText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }
}

/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting): only what the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line with its circles and, if enabled, a fill down to its fill
 * formatter's y value. The x range is the data's; the y axes span the data's range with 10% room
 * above and below. Axes, legend, description and borders are not drawn, and there is no touch
 * handling, so those settings are only kept.
 */
public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        // A null argument throws here, while the library's setData accepts null and leaves the
        // chart empty.
        float span = data.getYMax() - data.getYMin();
        if (span == 0) {
            span = Math.max(Math.abs(data.getYMax()), 1f);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            axis.setAxisMinimum(data.getYMin() - span * 0.1f);
            axis.setAxisMaximum(data.getYMax() + span * 0.1f);
        }
        xAxis.setAxisMinimum(data.getXMin());
        xAxis.setAxisMaximum(data.getXMax());
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            // Draws nothing here, where the library shows a no-data message.
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        // Room at the edges so the outer circles are not cut off.
        float left = getPaddingLeft() + 6 * dp;
        float top = getPaddingTop() + 6 * dp;
        float w = getWidth() - getPaddingRight() - 6 * dp - left;
        float h = getHeight() - getPaddingBottom() - 6 * dp - top;
        float xMin = xAxis.getAxisMinimum(), xSpan = xAxis.getAxisMaximum() - xMin;
        float yMin = axisLeft.getAxisMinimum(), ySpan = axisLeft.getAxisMaximum() - yMin;
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n], ys = new float[n];
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = left + (xSpan == 0 ? w / 2 : (e.getX() - xMin) / xSpan * w);
                ys[i] = top + h - (e.getY() - yMin) / ySpan * h;
                if (i == 0) {
                    line.moveTo(xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                // With no formatter the fill reaches the axis bottom; the library's default
                // formatter instead fills to zero when the data spans it.
                float fill = set.getFillFormatter() == null ? yMin : set.getFillFormatter().getFillLinePosition(set, this);
                float fy = top + h - (fill - yMin) / ySpan * h;
                Path area = new Path(line);
                area.lineTo(xs[n - 1], fy);
                area.lineTo(xs[0], fy);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill is the line colour, mostly transparent.
                paint.setColor(set.getColor() & 0x00FFFFFF | 0x55000000);
                canvas.drawPath(area, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * dp);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            float r = set.getCircleRadius() * dp;
            for (int i = 0; i < n; i++) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], r, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], r / 2, paint);
                }
            }
        }
    }
}

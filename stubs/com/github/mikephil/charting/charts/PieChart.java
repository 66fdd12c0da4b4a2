// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie chart view. It keeps its data and draws the slices
// from the rotation angle on, the hole with its centre text and the value labels; it has no touch handling.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Sums the entry values, fits a circle into the view less its padding and dp offsets, then sweeps
 * each slice in proportion from the rotation angle. Each slice loses half the dp gap on either
 * side, and colours repeat through the list. The hole, the value labels (at mid-ring inside, or on
 * a bent line outside) and the centre text are drawn over the slices.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The legend and description are kept only for their settings and are never drawn, whereas
     * MPAndroidChart draws both when they are enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private PieData data;
    private final float[] extraOffsets = new float[4];
    private boolean usePercentValues;
    private float rotationAngle;
    private float holeRadius = 50f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private CharSequence centerText;
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Room left, top, right and bottom of the pie, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Value labels show each slice's percent of the whole.
     */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    /**
     * Where the first slice starts, in degrees clockwise from the right.
     */
    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    /**
     * In percent of the pie's radius.
     */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText;
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
    }

    /**
     * In dp.
     */
    public void setCenterTextSize(float centerTextSize) {
        this.centerTextSize = centerTextSize;
    }

    /**
     * Turning by touch and highlighting on tap; the stand-in does neither.
     */
    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub leaves the view blank, whereas MPAndroidChart writes its no-data
        // text in the view.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraOffsets[0] * density;
        float top = getPaddingTop() + extraOffsets[1] * density;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * density;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * density;
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        float radius = Math.min(right - left, bottom - top) / 2;
        if (radius <= 0) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(oval, angle + gap / 2, Math.max(0, sweep - gap), true, paint);
            angle += sweep;
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0;
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        if (data.isDrawValues()) {
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            textPaint.setColor(data.getValueTextColor());
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(set.getValueLineColor());
            paint.setStrokeWidth(density);
            angle = rotationAngle;
            for (PieEntry entry : entries) {
                float sweep = entry.getValue() / total * 360f;
                double middle = Math.toRadians(angle + sweep / 2);
                float cos = (float) Math.cos(middle);
                float sin = (float) Math.sin(middle);
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                String label = data.getValueFormatter() != null ? data.getValueFormatter().getPieLabel(value, entry) : String.valueOf(value);
                float x;
                float y;
                if (outside) {
                    // A line out from the slice's edge, then a level part towards the label's side.
                    float bend = radius * (1 + set.getValueLinePart1Length());
                    x = cx + bend * cos + Math.signum(cos) * radius * set.getValueLinePart2Length();
                    y = cy + bend * sin;
                    canvas.drawLine(cx + radius * cos, cy + radius * sin, cx + bend * cos, y, paint);
                    canvas.drawLine(cx + bend * cos, y, x, y, paint);
                } else {
                    x = cx + (radius + hole) / 2 * cos;
                    y = cy + (radius + hole) / 2 * sin;
                }
                canvas.drawText(label, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                angle += sweep;
            }
        }

        if (drawHole && centerText != null) {
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(centerTextSize * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText, 0, centerText.length(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}

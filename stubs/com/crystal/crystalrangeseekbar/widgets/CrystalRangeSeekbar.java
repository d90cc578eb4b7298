// Stand-in for crystalrangeseekbar (not served): a bar with two thumbs that select a range of whole
// values between a minimum and a maximum; dragging a thumb moves the nearer end of the range.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Keeps the selected range as floats bounded by minValue and maxValue, and maps values to x
 * positions inside a margin of one thumb radius at each end. Touched values and reported values
 * are rounded to whole numbers. The listener hears every change: from apply, from being set, and
 * from each touch down or move.
 */
public class CrystalRangeSeekbar extends View {
    private float minValue = 0, maxValue = 100, minStartValue = 0, maxStartValue = 100;
    private float selectedMin, selectedMax;
    private Paint thumbPaint, barPaint, rangePaint;
    private OnRangeSeekbarChangeListener listener;
    private boolean draggingMin;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here the attributes go only to View, so the range and start values come only from the
     * setters followed by apply; the library also reads them from XML attributes.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        apply();
    }

    protected void init() {
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(Color.LTGRAY);
        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint.setColor(Color.DKGRAY);
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    /** Applies the values set before, keeping the range inside the bounds, and tells the listener. */
    public void apply() {
        selectedMin = clamp(minStartValue);
        selectedMax = Math.max(selectedMin, clamp(maxStartValue));
        notifyChange();
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyChange();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private void notifyChange() {
        if (listener != null) listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    protected float getBarHeight() {
        return 8f;
    }

    protected float getThumbRadius() {
        return getHeight() / 3f;
    }

    private float toX(float value) {
        float r = getThumbRadius();
        float span = maxValue - minValue;
        return r + (getWidth() - 2 * r) * (span == 0 ? 0 : (value - minValue) / span);
    }

    private float toValue(float x) {
        float r = getThumbRadius();
        float width = getWidth() - 2 * r;
        return Math.round(clamp(minValue + (maxValue - minValue) * (width <= 0 ? 0 : (x - r) / width)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, half = getBarHeight() / 2f, r = getThumbRadius();
        canvas.drawRect(r, cy - half, getWidth() - r, cy + half, barPaint);
        canvas.drawRect(toX(selectedMin), cy - half, toX(selectedMax), cy + half, rangePaint);
        drawLeftThumbWithColor(canvas, thumbPaint, new RectF(toX(selectedMin) - r, cy - r, toX(selectedMin) + r, cy + r));
        drawRightThumbWithColor(canvas, thumbPaint, new RectF(toX(selectedMax) - r, cy - r, toX(selectedMax) + r, cy + r));
    }

    protected void drawLeftThumbWithColor(Canvas canvas, Paint thumb, RectF oval) {
        canvas.drawOval(oval, thumb);
    }

    protected void drawRightThumbWithColor(Canvas canvas, Paint thumb, RectF oval) {
        canvas.drawOval(oval, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax) && value <= selectedMax;
                // fall through: the touch point moves the thumb at once
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) selectedMin = Math.min(value, selectedMax);
                else selectedMax = Math.max(value, selectedMin);
                notifyChange();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

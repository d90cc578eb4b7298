/*
 * Draws a grey track, the selected span between the thumbs and two circular thumbs. It maps the
 * values 15 to 99 onto the view's width, leaving one radius free at each end. A touch is turned
 * back into a rounded value, and the nearer thumb takes it, clamped against the other thumb and to
 * the range. Callers read and set values through getThumbAt, where index 0 is the lower thumb and
 * 1 the upper.
 */
package me.parlor.presentation.ui.widget.range_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range of whole values (the lower and the upper age); dragging
 * moves the thumb nearest to the finger, and a thumb never passes the other one.
 */
public class RangeSeekBar extends View {

    /** One thumb of the bar: the value that it stands on. */
    public class Thumb {
        private float value;

        Thumb(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        /**
         * Clamps only to 15..99; for example, 120 is stored as 99. Keeping the lower thumb below
         * the upper one is done in onTouchEvent, not here.
         */
        public void setValue(float value) {
            this.value = Math.max(MIN, Math.min(MAX, value));
        }
    }

    private static final float MIN = 15f;
    private static final float MAX = 99f;

    private final Thumb[] thumbs = {new Thumb(MIN), new Thumb(MAX)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb radius, 10dp in pixels. It is also the inset at each end of the track, and three
     * times it gives the minimum height.
     */
    private final float radius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (radius * 3));
    }

    public Thumb getThumbAt(int index) {
        return thumbs[index];
    }

    private float xOf(float value) {
        // Example: with width 200 and radius 10, value 57 maps to 10 + 42/84 * 180 = 100, the
        // middle of the view.
        return radius + (value - MIN) / (MAX - MIN) * (getWidth() - 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawLine(xOf(thumbs[0].value), y, xOf(thumbs[1].value), y, paint);
        for (Thumb thumb : thumbs) {
            canvas.drawCircle(xOf(thumb.value), y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without room beyond the two insets, the divisor below would be zero or negative, so the
        // touch is ignored.
        if (getWidth() <= 2 * radius) return false;
        // The inverse of xOf, rounded to a whole value but not yet clamped. With width 200 and
        // radius 10, x = 100 gives 15 + 0.5 * 84 = 57. A touch left of the track gives a value
        // below 15, which setValue raises to 15.
        float value = Math.round(MIN + (event.getX() - radius) / (getWidth() - 2 * radius) * (MAX - MIN));
        // On a tie the lower thumb moves. So when both thumbs share a value, the lower one always
        // takes the touch and can only move down.
        boolean lower = Math.abs(value - thumbs[0].value) <= Math.abs(value - thumbs[1].value);
        if (lower) {
            thumbs[0].setValue(Math.min(value, thumbs[1].value));
        } else {
            thumbs[1].setValue(Math.max(value, thumbs[0].value));
        }
        invalidate();
        return true;
    }
}

/*
 * Range seek bar that draws each thumb as a filled oval with a 2-pixel dark gray outline and
 * forces the bar height to 2. init builds the outline paint once and both thumb-drawing overrides
 * reuse it.
 */
package me.parlor.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public class CrystalRangeSeekbarFixed extends CrystalRangeSeekbar {

    Paint borderPaint;

    public CrystalRangeSeekbarFixed(Context context) {
        super(context);
    }

    public CrystalRangeSeekbarFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbarFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Parent setup runs first, then the outline paint is created for the draw overrides below.
        super.init();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(2f);  //Here you can change the border attributes
        borderPaint.setColor(Color.rgb(63, 63, 63));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void drawLeftThumbWithColor(Canvas canvas, Paint thumb, RectF oval) {
        // Fill first, then outline, so the stroke stays visible on top of the thumb color.
        canvas.drawOval(oval, thumb);
        canvas.drawOval(oval, borderPaint);
    }

    @Override
    protected void drawRightThumbWithColor(Canvas canvas, Paint thumb, RectF oval) {
        canvas.drawOval(oval, thumb);
        canvas.drawOval(oval, borderPaint);
    }

    @Override
    protected float getBarHeight() {
        // Constant, so any bar height set through the parent's attributes is ignored here.
        return 2f;
    }
}

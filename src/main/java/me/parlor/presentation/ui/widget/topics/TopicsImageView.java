/*
 * Darkens the image while it is pressed by laying a half-transparent black color filter over it on
 * touch down and removing the filter on release or cancel. Every event still goes on to the base
 * class, so clicks and other touch handling work as usual.
 */
package me.parlor.presentation.ui.widget.topics;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MotionEventCompat;

public class TopicsImageView extends AppCompatImageView {

    /**
     * An alpha of 127 out of 255 gives roughly half opacity.
     */
    private static final int BLACK_TINT = Color.argb(127, 0, 0, 0);

    public TopicsImageView(Context context) {
        super(context);
    }

    public TopicsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves and all other actions leave the tint as it is.
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                setColorFilter(BLACK_TINT);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
        }
        return super.onTouchEvent(event);
    }
}

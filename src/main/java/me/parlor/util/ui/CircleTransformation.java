/*
 * A Glide bitmap transformation that cuts the centered square out of the source and draws it as a
 * circle. If withBorder has set a color, the circle sits on a filled ring of that color. When a
 * border is on, the disk cache key includes the border color, so bordered and plain results are
 * cached separately.
 */
package me.parlor.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleTransformation implements Transformation<Bitmap> {
    private final static String ID = "circle";
    private final static byte[] ID_BYTES = ID.getBytes();
    private static final float BORDER_RELATIVE_WIDTH = 0.07f;
    private final BitmapPool mBitmapPool;
    private boolean mHasBorder = false;
    private int mBorderColor;

    public CircleTransformation(Context context) {
        mBitmapPool = Glide.get(context).getBitmapPool();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        if (mHasBorder) {
            messageDigest.update(ByteBuffer.allocate(4).putInt(mBorderColor).array());
        }
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        final Bitmap source = resource.get();

        // Example: a 300x200 source gives size 200, x 50, y 0 and r 100, so the middle 200x200
        // square is used.
        final int size = Math.min(source.getWidth(), source.getHeight());

        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;
        final float r = ((float) size) / 2f;

        // The pool may return a reused bitmap of this size; a new bitmap is created only when the
        // pool has none.
        Bitmap result = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // Shifting the shader by (-x, -y) lines the centered square up with the output's
            // top-left corner.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        float rNew = r;
        if (mHasBorder) {
            final Paint mBorderPaint = new Paint();
            mBorderPaint.setStyle(Paint.Style.FILL);
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setAntiAlias(true);
            canvas.drawCircle(r, r, r, mBorderPaint);
            // The image circle shrinks by 7% of the radius. With r 100 the image gets radius 93,
            // leaving a 7-pixel ring of border color around it.
            rNew = r - BORDER_RELATIVE_WIDTH * r;
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        canvas.drawCircle(r, r, rNew, paint);

        return BitmapResource.obtain(result, mBitmapPool);
    }

    /**
     * Changes this instance in place and returns it for chaining.
     */
    public CircleTransformation withBorder(int borderColor) {
        mHasBorder = true;
        mBorderColor = borderColor;
        return this;
    }
}

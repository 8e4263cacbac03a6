// Stand-in for SimpleCropView's CropImageView (not served): shows the image fitted with the crop frame, the largest centred rectangle of the chosen ratio; crops, rotates by quarter turns.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    /**
     * SimpleCropView also has SQUARE, CIRCLE and CIRCLE_SQUARE modes, which this stub lacks.
     */
    public enum CropMode { FIT_IMAGE, FREE, CUSTOM, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9 }

    public enum RotateDegrees {
        /**
         * SimpleCropView also offers 180 and 270 degree turns in both directions; here only a
         * quarter turn either way exists.
         */
        ROTATE_90D(90), ROTATE_M90D(-90);
        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private int ratioX = 1;
    private int ratioY = 1;
    private final Paint framePaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        cropMode = CropMode.CUSTOM;
        ratioX = x;
        ratioY = y;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The crop frame in the bitmap's pixels. */
    private Rect frame() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float rx, ry;
        switch (cropMode) {
            case CUSTOM: rx = ratioX; ry = ratioY; break;
            case RATIO_3_4: rx = 3; ry = 4; break;
            case RATIO_4_3: rx = 4; ry = 3; break;
            case RATIO_9_16: rx = 9; ry = 16; break;
            case RATIO_16_9: rx = 16; ry = 9; break;
            // FIT_IMAGE and FREE both give the whole bitmap, and no mode's frame can be dragged or
            // resized by touch, whereas SimpleCropView lets the user move and resize it.
            default: return new Rect(0, 0, w, h);
        }
        int fw = w, fh = Math.round(w * ry / rx);
        if (fh > h) {
            fh = h;
            fw = Math.round(h * rx / ry);
        }
        int left = (w - fw) / 2, top = (h - fh) / 2;
        return new Rect(left, top, left + Math.max(1, fw), top + Math.max(1, fh));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        Rect r = frame();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        Rect r = frame();
        RectF shown = new RectF(r);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, framePaint);
    }
}

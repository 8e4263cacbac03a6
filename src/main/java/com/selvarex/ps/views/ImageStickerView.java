/*
 * Draws its bitmap at the bitmap's own size with a dashed white outline and follows the finger by
 * changing its own translation. The outline shows until setGone clears the flag, but any new touch
 * turns it back on.
 */
package com.selvarex.ps.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture sticker over the photo: dragged with a finger, framed by a dashed line until setGone
 * hides the frame (before the photo is saved).
 */
public class ImageStickerView extends View {
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean framed = true;
    private float lastX, lastY;

    public ImageStickerView(Context context) {
        super(context);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(3);
        frame.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public void setImgUrl(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    /** Hides the frame; the sticker alone stays. */
    public void setGone() {
        framed = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a bitmap the view takes its pixel size whatever the parent's specs say; without one
        // it measures as a plain View.
        if (bitmap == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        // Inset by one pixel so the 3 px stroke isn't half cut off at the view's edge.
        if (framed) canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                framed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves, so its local
                // coordinates would shift under the finger with each step.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                break;
        }
        // Updated after every event, the down included, so the first move measures from where the
        // finger went down.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}

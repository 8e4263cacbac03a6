/*
 * A hue-and-shade picker view: colorAt maps a 0..1 point to a colour, onDraw fills a bitmap with
 * that mapping pixel by pixel and reuses it until the view size changes, and each touch maps its
 * point through the same function and reports the colour. After recycle the bitmap is freed and
 * drawing and touch both stop, since nothing clears the flag again.
 */
package com.selvarex.ps.tools.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * 色盘：横向为色相，纵向由纯色到白色（上）和黑色（下）；触摸处的颜色通过回调给出。
 */
public class ColorPicker extends View {
    private Bitmap bitmap;
    private boolean recycled;
    private OnColorSelectListener onColorSelectListener;

    public interface OnColorSelectListener {
        void onColorSelect(int color);
    }

    public ColorPicker(Context context) {
        super(context);
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.onColorSelectListener = listener;
    }

    /** 色盘在 (x, y) 处的颜色，x、y 为 0..1。 */
    static int colorAt(float x, float y) {
        // x is clamped to 0..1 and scaled to a hue of 0..360 at full saturation and value.
        int hue = Color.HSVToColor(new float[]{Math.max(0f, Math.min(1f, x)) * 360f, 1f, 1f});
        float t = Math.max(0f, Math.min(1f, y));
        int target = t < 0.5f ? Color.WHITE : Color.BLACK;
        // mix is how far the hue moves toward the target: 1 at the top edge (white), 0 at the
        // middle (pure hue), 1 again at the bottom (black). For y = 0.25, mix is 0.5, so red (255,
        // 0, 0) becomes (255, 127, 127).
        float mix = t < 0.5f ? 1f - t * 2f : (t - 0.5f) * 2f;
        return Color.rgb(
                (int) (Color.red(hue) + (Color.red(target) - Color.red(hue)) * mix),
                (int) (Color.green(hue) + (Color.green(target) - Color.green(hue)) * mix),
                (int) (Color.blue(hue) + (Color.blue(target) - Color.blue(hue)) * mix));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 240 dp each way, which resolveSize lowers to fit an AT_MOST parent or replaces
        // with an EXACTLY size.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout, or after recycle, there is nothing to draw.
        if (recycled || getWidth() == 0 || getHeight() == 0) return;
        // The full fill calls colorAt width times height times, so it runs only when the size
        // changes.
        if (bitmap == null || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            int[] pixels = new int[getWidth() * getHeight()];
            for (int y = 0; y < getHeight(); y++) {
                for (int x = 0; x < getWidth(); x++) {
                    pixels[y * getWidth() + x] = colorAt(x / (float) getWidth(), y / (float) getHeight());
                }
            }
            bitmap = Bitmap.createBitmap(pixels, getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go elsewhere; otherwise every down, move and up event
        // reports a colour, and points dragged past the edges are clamped by colorAt.
        if (recycled || getWidth() == 0 || getHeight() == 0) return false;
        int color = colorAt(event.getX() / getWidth(), event.getY() / getHeight());
        if (onColorSelectListener != null) onColorSelectListener.onColorSelect(color);
        return true;
    }

    public void recycle() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }
}

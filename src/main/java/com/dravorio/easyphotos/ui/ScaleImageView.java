/*
 * An ImageView that draws its drawable through an explicit matrix, scaled uniformly to fit the
 * view and centered along the axis with spare room, and that keeps four edge hide ratios as
 * fractions of the view. Ratios arrive either all at once through setHideRatios or one edge at a
 * time through adjustHideRatio. adjustHideRatio turns a pixel drag from an indicator, matched by
 * its registered ID, into a ratio change. The scale direction picks which pair of ratios is
 * limited so that at least MIN_VISIBLE_RATIO of the view stays visible. Every ratio change, new
 * bitmap and changed layout ends in updateDisplay, which does nothing until the view has a size
 * and a drawable.
 */
package com.dravorio.easyphotos.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

class ScaleImageView extends ImageView {

    // 缩放方向
    public enum ScaleDirection {
        VERTICAL,   // 纵向
        HORIZONTAL  // 横向
    }

    /**
     * Selects the top/bottom pair or the left/right pair in setHideRatios and adjustHideRatio; set
     * it before those calls, because changing it later does not re-limit ratios already stored.
     */
    private ScaleDirection direction = ScaleDirection.VERTICAL;
    private float topHideRatio = 0;      // 上方隐藏比例
    private float bottomHideRatio = 0;   // 下方隐藏比例
    private float leftHideRatio = 0;   // 左侧隐藏比例
    private float rightHideRatio = 0;   // 右侧隐藏比例
    private float originalAspectRatio = 1;
    private int topIndicatorId = 0;      // 上指示器ID
    private int bottomIndicatorId = 0;   // 下指示器ID
    private int leftIndicatorId = 0;      // 左指示器ID
    private int rightIndicatorId = 0;   // 右指示器ID
    private boolean isHorizontal = false;
    /**
     * Smallest fraction of the view kept visible along the active direction, so the two hide
     * ratios on that axis sum to at most 0.9.
     */
    private static final float MIN_VISIBLE_RATIO = 0.1f;

    public ScaleImageView(Context context) {
        super(context);
        init();
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // MATRIX scale type makes the view draw through the matrix built in updateDisplay instead
        // of one of the built-in fits.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            // Width over height of the bitmap, for example 1200x800 gives 1.5.
            originalAspectRatio = (float) bm.getWidth() / bm.getHeight();
            setBackgroundColor(Color.TRANSPARENT);
            updateDisplay();
        }
    }

    public void setScaleDirection(ScaleDirection direction) {
        this.direction = direction;
    }

    public void setTopIndicatorId(int id) {
        this.topIndicatorId = id;
    }

    public void setBottomIndicatorId(int id) {
        this.bottomIndicatorId = id;
    }

    public void setLeftIndicatorId(int id) {
        this.leftIndicatorId = id;
    }

    public void setRightIndicatorId(int id) {
        this.rightIndicatorId = id;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    /**
     * Each value is first clamped to 0..1; then, if the pair on the active axis sums past 0.9,
     * both are scaled down in proportion so their sum is exactly 0.9, while the other pair is only
     * clamped.
     */
    public void setHideRatios(float top, float bottom, float left, float right) {
        // 确保所有值都在0-1范围内
        this.topHideRatio = Math.max(0, Math.min(1, top));
        this.bottomHideRatio = Math.max(0, Math.min(1, bottom));
        this.leftHideRatio = Math.max(0, Math.min(1, left));
        this.rightHideRatio = Math.max(0, Math.min(1, right));

        // 确保可见区域不会过小
        if (direction == ScaleDirection.VERTICAL) {
            float totalHide = this.topHideRatio + this.bottomHideRatio;
            if (totalHide > 1 - MIN_VISIBLE_RATIO) {
                // Example: top 0.6 and bottom 0.6 give a total of 1.2, so each becomes 0.6 / 1.2 *
                // 0.9 = 0.45, keeping their equal shares and leaving 10% visible.
                this.topHideRatio = this.topHideRatio / totalHide * (1 - MIN_VISIBLE_RATIO);
                this.bottomHideRatio = this.bottomHideRatio / totalHide * (1 - MIN_VISIBLE_RATIO);
            }
        } else {
            float totalHide = this.leftHideRatio + this.rightHideRatio;
            if (totalHide > 1 - MIN_VISIBLE_RATIO) {
                this.leftHideRatio = this.leftHideRatio / totalHide * (1 - MIN_VISIBLE_RATIO);
                this.rightHideRatio = this.rightHideRatio / totalHide * (1 - MIN_VISIBLE_RATIO);
            }
        }

        updateDisplay();
    }

    /**
     * deltaPixels is divided by the view height (vertical) or width (horizontal) to get a ratio
     * change. An ID that matches neither indicator on the active axis changes nothing but still
     * redraws. If two IDs are equal, such as both at the default 0, only the top or left branch
     * runs.
     */
    public void adjustHideRatio(int indicatorId, float deltaPixels) {
        if (this.direction == ScaleDirection.VERTICAL) {
            float deltaRatio = deltaPixels / getHeight();

            // A positive delta (dragging down) hides more of the top; the upper bound of 0.9 minus
            // the bottom ratio keeps the visible band at 10% or more. Example: height 1000 and
            // delta 50 add 0.05.
            if (indicatorId == topIndicatorId) {
                topHideRatio = Math.max(0,
                        Math.min(1 - MIN_VISIBLE_RATIO - bottomHideRatio,
                                topHideRatio + deltaRatio));
                Log.d("ScaleImageView", "调整上边缘: topHideRatio=" + topHideRatio + ", deltaRatio=" + deltaRatio);
            } else if (indicatorId == bottomIndicatorId) {
                // The sign is flipped here, so dragging the bottom edge up (a negative delta)
                // hides more of the bottom.
                bottomHideRatio = Math.max(0,
                        Math.min(1 - MIN_VISIBLE_RATIO - topHideRatio,
                                bottomHideRatio - deltaRatio));
                Log.d("ScaleImageView", "调整下边缘: bottomHideRatio=" + bottomHideRatio + ", deltaRatio=" + deltaRatio);
            }
        }else{
            float deltaRatio = deltaPixels / getWidth();

            if (indicatorId == leftIndicatorId) {
                leftHideRatio = Math.max(0,
                        Math.min(1 - MIN_VISIBLE_RATIO - rightHideRatio,leftHideRatio + deltaRatio));
                Log.d("ScaleImageView", "调整左边缘: leftHideRatio=" + leftHideRatio + ", deltaRatio=" + deltaRatio);
            } else if (indicatorId == rightIndicatorId) {
                // Like the bottom edge, a leftward drag (a negative delta) grows the right ratio.
                rightHideRatio = Math.max(0,
                        Math.min(1 - MIN_VISIBLE_RATIO - leftHideRatio,
                                rightHideRatio - deltaRatio));
                Log.d("ScaleImageView", "调整右边缘: rightHideRatio=" + rightHideRatio + ", deltaRatio=" + deltaRatio);
            }
        }

        updateDisplay();
    }


    /**
     * Returns early until layout has given the view a size and a drawable is set; onLayout calls
     * it again once the size is known.
     */
    private void updateDisplay() {
        if (getWidth() == 0 || getHeight() == 0) return;
        // 尚未设置图片时无需计算
        if (getDrawable() == null) return;

        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();
        float viewAspectRatio = (float) getWidth() / getHeight();
        float imageAspectRatio = drawableWidth / drawableHeight;

        Matrix matrix = new Matrix();
        // A view relatively wider than the image fits the image by height and centers it
        // horizontally; otherwise it fits by width and centers vertically. Example: a 1000x500
        // view (2.0) and an 800x800 image (1.0) give scale 500/800 = 0.625, an image 500 wide,
        // shifted right by (1000 - 500) / 2 = 250.
        if (viewAspectRatio > imageAspectRatio) {
            float scale = (float) getHeight() / drawableHeight;
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - drawableWidth * scale) / 2, 0);
        } else {
            float scale = (float) getWidth() / drawableWidth;
            matrix.postScale(scale, scale);
            matrix.postTranslate(0, (getHeight() - drawableHeight * scale) / 2);
        }

        setImageMatrix(matrix);
        invalidate();
    }

    public float[] getHideRatios() {
        // Order is top, bottom, left, right, the same order setHideRatios takes, so the array can
        // be passed back to restore the values.
        return new float[]{topHideRatio, bottomHideRatio, leftHideRatio, rightHideRatio};
    }

    public void resetRatios() {
        // Goes through the same clamping as any other call and ends in updateDisplay.
        setHideRatios(0, 0, 0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes only when the bounds changed, since the matrix depends only on the view and
        // drawable sizes.
        if (changed) {
            updateDisplay();
        }
    }
}

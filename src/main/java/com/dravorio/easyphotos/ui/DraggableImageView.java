/*
 * Shows an image with an orange crop frame that the user resizes by dragging near the view's
 * edges, along the one axis chosen by the drag direction. The crop range is held as two fractions,
 * cropStart and cropEnd, of the view's width or height. Touches go from the listener installed in
 * init to handleTouch, which starts a drag only on an edge hit, and then to handleDrag, which
 * moves one fraction, refreshes cropRect, notifies the listener and redraws. onDraw outlines
 * cropRect and draws a line and circle handle at each fraction, computed from the fractions and
 * the current size.
 */
package com.dravorio.easyphotos.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖拽调整边缘的图片编辑视图
 */
public class DraggableImageView extends AppCompatImageView {
    // 拖拽方向枚举
    public enum DragDirection {
        LEFT_RIGHT,   // 左右拖拽（调整宽度/位置）
        TOP_BOTTOM    // 上下拖拽（调整高度/裁剪）
    }

    /**
     * One stroke paint, set up once in init, for the frame rectangle, the edge lines and the
     * handle circles.
     */
    private Paint borderPaint;
    private DragDirection dragDirection = DragDirection.LEFT_RIGHT;
    /**
     * True only between an ACTION_DOWN that hit an edge and the next UP or CANCEL; MOVE events are
     * ignored otherwise.
     */
    private boolean isDragging = false;
    /**
     * Previous touch position, so each MOVE applies only the change since the last event; it also
     * decides which edge is being dragged.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Pixel rectangle rebuilt from the fractions by updateCropRect; onDraw outlines it.
     */
    private Rect cropRect = new Rect();
    /**
     * Fractions in 0..1 along the drag axis, with start never above end; a drag clamps the moved
     * fraction to stay 0.1 from the other where the 0..1 bounds allow.
     */
    private float cropStart = 0;
    private float cropEnd = 1.0f;
    private OnCropChangeListener cropChangeListener;

    /**
     * 裁剪变化监听器
     */
    public interface OnCropChangeListener {
        void onCropChanged(float start, float end);
    }

    public DraggableImageView(Context context) {
        super(context);
        init();
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 初始化边框画笔
        borderPaint = new Paint();
        borderPaint.setColor(0xFFFF9800); // 橙色边框
        borderPaint.setStrokeWidth(8f);
        borderPaint.setStyle(Paint.Style.STROKE);

        // 设置触摸监听
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the event fall through to the view's own onTouchEvent,
                // which happens for every touch that is not part of an edge drag.
                return handleTouch(event);
            }
        });
    }

    /**
     * 设置拖拽方向
     * @param direction 拖拽方向
     */
    public void setDragDirection(DragDirection direction) {
        this.dragDirection = direction;
        // The fractions are kept and reused on the new axis.
        invalidate();
    }

    /**
     * 设置裁剪范围
     * @param start 开始位置（0-1）
     * @param end 结束位置（0-1）
     */
    public void setCropRange(float start, float end) {
        // Each bound is clamped into 0..1 first, then the two are swapped if reversed; for example
        // (1.4, 0.3) becomes start 0.3 and end 1.
        this.cropStart = Math.max(0, Math.min(1, start));
        this.cropEnd = Math.max(0, Math.min(1, end));
        if (this.cropEnd < this.cropStart) {
            float temp = this.cropStart;
            this.cropStart = this.cropEnd;
            this.cropEnd = temp;
        }
        // The listener is not notified here; only drags call notifyCropChanged.
        updateCropRect();
        invalidate();
    }

    /**
     * 设置裁剪变化监听器
     * @param listener 监听器
     */
    public void setOnCropChangeListener(OnCropChangeListener listener) {
        this.cropChangeListener = listener;
    }

    /**
     * 处理触摸事件
     * @param event 触摸事件
     * @return 是否处理了事件
     */
    private boolean handleTouch(MotionEvent event) {
        // With no drawable no drag starts, and returning false leaves the event to default
        // handling.
        if (getDrawable() == null) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断是否点击在边框边缘
                if (isTouchOnEdge(x, y)) {
                    isDragging = true;
                    lastTouchX = x;
                    lastTouchY = y;
                    // Consuming DOWN is what makes the framework deliver the following MOVE and UP
                    // events to this listener.
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    // 处理拖拽
                    handleDrag(x, y);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL end the drag but still return false.
                isDragging = false;
                break;
        }
        return false;
    }

    /**
     * 判断触摸点是否在边缘区域
     * @param x X坐标
     * @param y Y坐标
     * @return 是否在边缘
     */
    private boolean isTouchOnEdge(float x, float y) {
        int width = getWidth();
        int height = getHeight();
        // Hits are tested against the view bounds, not the current crop lines: within 20 px of
        // either end of the active axis, e.g. on a 1080 px wide view x < 20 or x > 1060.
        int edgeSize = 20; // 边缘检测范围

        // 根据拖拽方向判断
        if (dragDirection == DragDirection.LEFT_RIGHT) {
            // 左右拖拽：判断是否在左右边缘
            return (x < edgeSize) || (x > width - edgeSize);
        } else {
            // 上下拖拽：判断是否在上下边缘
            return (y < edgeSize) || (y > height - edgeSize);
        }
    }

    /**
     * 处理拖拽逻辑
     * @param x 当前X坐标
     * @param y 当前Y坐标
     */
    private void handleDrag(float x, float y) {
        // The bound to move is chosen again on every move from the previous touch point: in the
        // near half of the view it moves cropStart, otherwise cropEnd, so a drag that crosses the
        // middle switches which bound it moves.
        if (dragDirection == DragDirection.LEFT_RIGHT) {
            // 左右拖拽：调整裁剪范围
            float dx = x - lastTouchX;
            // The pixel change becomes a fraction of the view size so it can be added to the 0..1
            // bounds; e.g. a 54 px move on a 1080 px view adds 0.05.
            float dragPercent = dx / getWidth();

            // 判断是左边缘还是右边缘
            if (lastTouchX < getWidth() / 2f) {
                // 左边缘：调整裁剪起点
                cropStart = Math.max(0, Math.min(cropEnd - 0.1f, cropStart + dragPercent));
            } else {
                // 右边缘：调整裁剪终点
                cropEnd = Math.min(1, Math.max(cropStart + 0.1f, cropEnd + dragPercent));
            }
        } else {
            // 上下拖拽：调整裁剪范围
            float dy = y - lastTouchY;
            // Same scheme on the vertical axis, measured against the height.
            float dragPercent = dy / getHeight();

            // 判断是上边缘还是下边缘
            if (lastTouchY < getHeight() / 2f) {
                // 上边缘：调整裁剪起点
                cropStart = Math.max(0, Math.min(cropEnd - 0.1f, cropStart + dragPercent));
            } else {
                // 下边缘：调整裁剪终点
                cropEnd = Math.min(1, Math.max(cropStart + 0.1f, cropEnd + dragPercent));
            }
        }

        // 更新裁剪矩形并通知监听器
        updateCropRect();
        // The listener hears every move step, after cropRect is updated, with the clamped
        // fractions.
        notifyCropChanged();
        invalidate();

        // 更新上次触摸位置
        lastTouchX = x;
        // Stored after the update, so the next MOVE measures from here rather than from the DOWN
        // point.
        lastTouchY = y;
    }

    /**
     * 更新裁剪矩形
     */
    private void updateCropRect() {
        // This uses the current view size. Before layout both are 0, so the rect stays empty until
        // the view is sized, or the next drag or setCropRange. setDragDirection does not call this, so the rect keeps
        // its old axis until then.
        int width = getWidth();
        int height = getHeight();

        // The rectangle spans the whole other axis, so only the dragged axis is cropped; e.g.
        // start 0.25 and end 0.75 on a 1000 px width give left 250 and right 750.
        if (dragDirection == DragDirection.LEFT_RIGHT) {
            // 左右拖拽：裁剪X轴范围
            int left = (int) (cropStart * width);
            int right = (int) (cropEnd * width);
            cropRect.set(left, 0, right, height);
        } else {
            // 上下拖拽：裁剪Y轴范围
            int top = (int) (cropStart * height);
            int bottom = (int) (cropEnd * height);
            cropRect.set(0, top, width, bottom);
        }
    }

    /**
     * 通知裁剪变化
     */
    private void notifyCropChanged() {
        if (cropChangeListener != null) {
            cropChangeListener.onCropChanged(cropStart, cropEnd);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds the pixel rectangle from the unchanged fractions so the frame keeps its
        // relative place after a resize.
        updateCropRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the frame and handles appear on top of it.
        super.onDraw(canvas);

        // 绘制裁剪框
        canvas.drawRect(cropRect, borderPaint);

        // 绘制边缘指示
        if (dragDirection == DragDirection.LEFT_RIGHT) {
            // 左右拖拽：绘制左右边缘
            drawLeftEdgeIndicator(canvas);
            drawRightEdgeIndicator(canvas);
        } else {
            // 上下拖拽：绘制上下边缘
            drawTopEdgeIndicator(canvas);
            drawBottomEdgeIndicator(canvas);
        }
    }

    /**
     * 绘制左边缘指示
     */
    private void drawLeftEdgeIndicator(Canvas canvas) {
        // Taken from the fraction and the current width rather than from cropRect; the handle is a
        // 20 px radius circle centred on the line's midpoint.
        float x = cropStart * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), borderPaint);
        // 绘制拖拽手柄
        canvas.drawCircle(x, getHeight() / 2f, 20, borderPaint);
    }

    /**
     * 绘制右边缘指示
     */
    private void drawRightEdgeIndicator(Canvas canvas) {
        float x = cropEnd * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), borderPaint);
        // 绘制拖拽手柄
        canvas.drawCircle(x, getHeight() / 2f, 20, borderPaint);
    }

    /**
     * 绘制顶部边缘指示
     */
    private void drawTopEdgeIndicator(Canvas canvas) {
        float y = cropStart * getHeight();
        canvas.drawLine(0, y, getWidth(), y, borderPaint);
        // 绘制拖拽手柄
        canvas.drawCircle(getWidth() / 2f, y, 20, borderPaint);
    }

    /**
     * 绘制底部边缘指示
     */
    private void drawBottomEdgeIndicator(Canvas canvas) {
        // Same pattern as the top edge, using cropEnd.
        float y = cropEnd * getHeight();
        canvas.drawLine(0, y, getWidth(), y, borderPaint);
        // 绘制拖拽手柄
        canvas.drawCircle(getWidth() / 2f, y, 20, borderPaint);
    }

    /**
     * 获取裁剪起始位置（0-1）
     */
    public float getCropStart() {
        return cropStart;
    }

    /**
     * 获取裁剪结束位置（0-1）
     */
    public float getCropEnd() {
        return cropEnd;
    }
}

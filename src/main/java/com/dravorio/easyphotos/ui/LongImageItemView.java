/*
 * Wraps one image of a long-image editor in a RelativeLayout: a full-size ScaleImageView centred
 * in the item, and four circular arrow buttons pinned to its edges, all created in the
 * constructor. The button view ids are generated before init, because init hands the same ids to
 * the image view and then assigns them to the buttons; drag callbacks later use the id to say
 * which button moved. Only the pair on the item's axis is ever shown. Each drag step is forwarded
 * to an OnEdgeDragListener as a pixel delta and is not applied here.
 */
package com.dravorio.easyphotos.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravorio.easyphotos.R;

class LongImageItemView extends RelativeLayout {
    private ScaleImageView imageView;
    private OnEdgeDragListener dragListener;
    /**
     * Spec sizes saved by onMeasure; getItemWidth and getItemHeight fall back to them while the
     * measured size is still 0.
     */
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    /**
     * Fixed at construction; sets the image view's scale direction and which indicator pair
     * showEdgeIndicators can show.
     */
    private boolean isHorizontal;

    // 四个边缘的拖动按钮
    ImageView topIndicator;
    ImageView bottomIndicator;
    ImageView leftIndicator;
    ImageView rightIndicator;

    // 为每个指示器生成独特的ID
    private int topIndicatorId;
    private int bottomIndicatorId;
    private int leftIndicatorId;
    private int rightIndicatorId;

    public LongImageItemView(Context context, boolean isHorizontal) {
        super(context);
        this.isHorizontal = isHorizontal;

        // 生成独特的ID
        topIndicatorId = View.generateViewId();
        bottomIndicatorId = View.generateViewId();
        leftIndicatorId = View.generateViewId();
        rightIndicatorId = View.generateViewId();

        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);

        // 创建自定义的可缩放ImageView
        imageView = new ScaleImageView(getContext());

        // 设置指示器ID
        imageView.setTopIndicatorId(topIndicatorId);
        imageView.setBottomIndicatorId(bottomIndicatorId);
        imageView.setLeftIndicatorId(leftIndicatorId);
        imageView.setRightIndicatorId(rightIndicatorId);
        imageView.setIsHorizontal(isHorizontal);

        // 将ImageView居中显示
        LayoutParams imageParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.addRule(CENTER_IN_PARENT);
        imageView.setLayoutParams(imageParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);

        if (isHorizontal) {
            imageView.setScaleDirection(ScaleImageView.ScaleDirection.HORIZONTAL);
        } else {
            imageView.setScaleDirection(ScaleImageView.ScaleDirection.VERTICAL);
        }

        // Added first, so the indicators added next draw above it and receive touches first where
        // they overlap.
        addView(imageView);

        // 创建边缘指示器（初始隐藏）
        createIndicators();

        // 为拖动指示器添加触摸监听
        setupDragListeners();
    }

    private void setupDragListeners() {
        // One listener instance serves all four indicators, so lastX and lastY are shared; a new
        // DOWN on any indicator resets them.
        OnTouchListener dragTouchListener = new OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates keep the delta independent of where the indicator
                        // itself sits, even if it moves mid-drag.
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        v.setPressed(true);
                        // Consuming DOWN is needed to receive the MOVE events that follow.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        lastX = event.getRawX();
                        lastY = event.getRawY();

                        if (dragListener != null) {
                            // Top and bottom report the vertical change and left and right the
                            // horizontal one, in screen pixels with positive meaning down or
                            // right; the listener decides what to move.
                            if (v.getId() == topIndicatorId || v.getId() == bottomIndicatorId) {
                                dragListener.onEdgeDrag(LongImageItemView.this, v.getId(), dy);
                            } else {
                                dragListener.onEdgeDrag(LongImageItemView.this, v.getId(), dx);
                            }
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setPressed(false);
                        return true;
                }
                // Other actions, such as extra pointers going down, are not consumed.
                return false;
            }
        };

        // 设置触摸监听器
        topIndicator.setOnTouchListener(dragTouchListener);
        bottomIndicator.setOnTouchListener(dragTouchListener);
        leftIndicator.setOnTouchListener(dragTouchListener);
        rightIndicator.setOnTouchListener(dragTouchListener);
    }

    private void createIndicators() {
        // 创建指示器样式
        GradientDrawable indicatorDrawable = new GradientDrawable();
        indicatorDrawable.setShape(GradientDrawable.OVAL);
        indicatorDrawable.setColor(0x80ffffff); // 半透明白色
        // The stroke width goes through dp2px so it scales with screen density.
        indicatorDrawable.setStroke(dp2px(1), 0xffff4081); // 粉红色边框

        // 顶部指示器
        topIndicator = new ImageView(getContext());
        topIndicator.setImageResource(R.drawable.ic_arrow_top);
        // Hidden until showEdgeIndicators(true) reveals the pair for this axis.
        topIndicator.setVisibility(View.GONE);
        topIndicator.setId(topIndicatorId);
        // A 40 dp square, centred on the top edge and inset 5 dp; the other three indicators
        // follow the same pattern on their own edges.
        LayoutParams topParams = new LayoutParams(
                dp2px(40), dp2px(40));
        topParams.addRule(CENTER_HORIZONTAL);
        topParams.addRule(ALIGN_PARENT_TOP);
        topParams.topMargin = dp2px(5);
        topIndicator.setLayoutParams(topParams);
        topIndicator.setBackground(indicatorDrawable);
        addView(topIndicator);

        // 底部指示器
        bottomIndicator = new ImageView(getContext());
        bottomIndicator.setImageResource(R.drawable.ic_arrow_bottom);
        bottomIndicator.setVisibility(View.GONE);
        bottomIndicator.setId(bottomIndicatorId);
        LayoutParams bottomParams = new LayoutParams(
                dp2px(40), dp2px(40));
        bottomParams.addRule(CENTER_HORIZONTAL);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomParams.bottomMargin = dp2px(5);
        bottomIndicator.setLayoutParams(bottomParams);
        bottomIndicator.setBackground(indicatorDrawable);
        addView(bottomIndicator);

        // 左侧指示器
        leftIndicator = new ImageView(getContext());
        leftIndicator.setImageResource(R.drawable.ic_arrow_left);
        leftIndicator.setVisibility(View.GONE);
        leftIndicator.setId(leftIndicatorId);
        LayoutParams leftParams = new LayoutParams(
                dp2px(40), dp2px(40));
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.leftMargin = dp2px(5);
        leftIndicator.setLayoutParams(leftParams);
        leftIndicator.setBackground(indicatorDrawable);
        addView(leftIndicator);

        // 右侧指示器
        rightIndicator = new ImageView(getContext());
        rightIndicator.setImageResource(R.drawable.ic_arrow_right);
        rightIndicator.setVisibility(View.GONE);
        rightIndicator.setId(rightIndicatorId);
        LayoutParams rightParams = new LayoutParams(
                dp2px(40), dp2px(40));
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.rightMargin = dp2px(5);
        rightIndicator.setLayoutParams(rightParams);
        rightIndicator.setBackground(indicatorDrawable);
        addView(rightIndicator);
    }

    // dp转px
    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; e.g. 40 dp at density 2.75 gives 110.5, which the cast
        // truncates to 110.
        return (int) (dp * scale + 0.5f);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void showEdgeIndicators(boolean show) {
        // Whatever show is, the pair on the other axis is hidden, so at most two indicators are
        // ever visible.
        if (isHorizontal) {
            leftIndicator.setVisibility(show ? VISIBLE : GONE);
            rightIndicator.setVisibility(show ? VISIBLE : GONE);
            topIndicator.setVisibility(GONE);
            bottomIndicator.setVisibility(GONE);
        } else {
            topIndicator.setVisibility(show ? VISIBLE : GONE);
            bottomIndicator.setVisibility(show ? VISIBLE : GONE);
            leftIndicator.setVisibility(GONE);
            rightIndicator.setVisibility(GONE);
        }
    }

    public void hideAllIndicators() {
        topIndicator.setVisibility(GONE);
        bottomIndicator.setVisibility(GONE);
        leftIndicator.setVisibility(GONE);
        rightIndicator.setVisibility(GONE);

        // 取消图片选中状态
        imageView.setSelected(false);
    }

    public void setOnEdgeDragListener(OnEdgeDragListener listener) {
        this.dragListener = listener;
    }

    public interface OnEdgeDragListener {
        /**
         * distance is the pixel change since the previous MOVE, on the axis of the indicator named
         * by indicatorId.
         */
        void onEdgeDrag(LongImageItemView itemView, int indicatorId, float distance);
    }

    public ScaleImageView getImageView() {
        return imageView;
    }

    public int getItemWidth() {
        // Prefers the laid-out size; before the first measure pass both values are 0.
        return getMeasuredWidth() > 0 ? getMeasuredWidth() : measuredWidth;
    }

    public int getItemHeight() {
        return getMeasuredHeight() > 0 ? getMeasuredHeight() : measuredHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is what the parent offers, which under AT_MOST is an upper bound rather
        // than the final size.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * 获取渲染后的Bitmap，用于生成最终长图
     */
    public Bitmap getRenderedBitmap() {
        // 获取ImageView的绘制后的Bitmap
        imageView.setDrawingCacheEnabled(true);
        // Captures only the image view, so the indicator buttons, which are its siblings, do not
        // appear in the result.
        imageView.buildDrawingCache();
        Bitmap imageBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        // The cache is turned off only after the bitmap has been created from it.
        imageView.setDrawingCacheEnabled(false);

        return imageBitmap;
    }

    public int getTopIndicatorId() {
        return topIndicatorId;
    }

    public int getBottomIndicatorId() {
        return bottomIndicatorId;
    }

    public int getLeftIndicatorId() {
        return leftIndicatorId;
    }

    public int getRightIndicatorId() {
        return rightIndicatorId;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }
}

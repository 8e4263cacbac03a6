/*
 * Builds a vertical panel that stacks a title, a ColorPicker that takes the leftover height, and a
 * swatch row showing the current color. Each pick from the ColorPicker is split into ARGB
 * components, its RGB parts are scaled by the light value, and the result becomes selectColor.
 * That color is painted on the swatch and passed to the registered OnColorSelectListener.
 * setCurrColor can also set the swatch from outside without notifying anyone.
 */
package com.selvarex.ps.tools.color;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarex.ps.R;

/**
 * 自定义颜色面板视图
 * 提供颜色选择、预览和管理功能
 * 包含颜色选择器、当前颜色显示区域和颜色选择回调
 */
public class ColorPalette extends LinearLayout {
    private TextView titleView;                 // 标题文本视图
    private ColorPicker colorPicker;            // 颜色选择器组件

    /**
     * Starts fully opaque and is replaced by the alpha of every pick; calculateColor never scales
     * it.
     */
    private int alpha = 255;    // 透明度值 (0-255)
    private int red;            // 红色分量
    private int green;          // 绿色分量
    private int blue;           // 蓝色分量
    /**
     * Divided by 255 in calculateColor to scale red, green and blue; nothing in this class changes
     * it from 255.
     */
    private int light = 255;    // 亮度值

    /**
     * Shown by the swatch and returned by getSelectColor; stays white until the first pick or a
     * call to setCurrColor.
     */
    private int selectColor = Color.WHITE;      // 当前选中的颜色
    private int lastSelectColor = Color.WHITE;  // 上一次选中的颜色

    private View currColorView; // 当前颜色显示视图

    private OnColorSelectListener onColorSelectListener; // 颜色选择回调接口

    /**
     * 颜色选择回调接口
     */
    public interface OnColorSelectListener {
        /**
         * 当颜色被选择时触发
         * @param color 选中的颜色值
         */
        void onColorSelect(int color);
    }

    public ColorPalette(Context context) {
        this(context, null);
    }

    public ColorPalette(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both delegate here, so init runs exactly once whichever
     * constructor is used.
     */
    public ColorPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化颜色面板组件
     * 设置布局方向、添加标题、颜色选择器和当前颜色显示区域
     * @param context 上下文环境
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(dpToPx(5), dpToPx(10), dpToPx(5), dpToPx(2));
        
        // addView appends children in call order, so the title ends up on top, the picker in the
        // middle and the swatch at the bottom; initEvent must run after setupColorPicker because
        // it registers on colorPicker.
        setupTitle(context);
        setupColorPicker(context);
        setupCurrentColorView(context);

        setClickable(true);
        initEvent();
    }

    /**
     * 设置标题视图
     * 创建并配置标准样式的标题文本
     * @param context 上下文环境
     */
    private void setupTitle(Context context) {
        titleView = new TextView(context);
        titleView.setText(context.getString(R.string.palette));
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        
        LayoutParams titleParams = new LayoutParams(
            LayoutParams.MATCH_PARENT, 
            LayoutParams.WRAP_CONTENT
        );
        titleParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        addView(titleView, titleParams);
    }

    /**
     * 设置颜色选择器
     * 创建颜色选择器组件并添加到视图中
     * @param context 上下文环境
     */
    private void setupColorPicker(Context context) {
        colorPicker = new ColorPicker(context);
        // A height of 0 with weight 1 gives the picker whatever vertical space is left after the
        // title and the 60dp swatch row.
        LayoutParams pickerParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT, 
            0,  // 高度由权重决定
            1.0f  // 权重为1，占据剩余空间
        );
        pickerParams.setMargins(dpToPx(0), dpToPx(20), dpToPx(0), dpToPx(0));
        addView(colorPicker, pickerParams);
    }

    /**
     * 设置当前颜色视图
     * 创建用于显示当前选中颜色的区域
     * @param context 上下文环境
     */
    private void setupCurrentColorView(Context context) {
        LayoutParams containerParams = new LayoutParams(
            LayoutParams.MATCH_PARENT, 
            dpToPx(60)
        );
        
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setMinimumHeight(dpToPx(60));
        
        // Width 0 with weight 1 fills the row's width minus the 40dp side margins; the 20dp top
        // and bottom margins inside the 60dp row leave about 20dp of visible swatch.
        LayoutParams colorViewParams = new LayoutParams(
            0, LayoutParams.MATCH_PARENT, 1.0f
        );
        colorViewParams.setMargins(dpToPx(40), dpToPx(20), dpToPx(40), dpToPx(20));
        
        currColorView = new View(context);
        currColorView.setBackgroundColor(selectColor);
        container.addView(currColorView, colorViewParams);
        
        addView(container, containerParams);
    }

    /**
     * 初始化事件处理
     * 设置颜色选择器的事件监听器
     */
    private void initEvent() {
        // This callback is the only path that updates the component fields and notifies the outer
        // listener.
        colorPicker.setOnColorSelectListener(color -> {
            // 提取颜色的各个分量
            alpha = Color.alpha(color);
            red = Color.red(color);
            green = Color.green(color);
            blue = Color.blue(color);
            
            // 更新当前颜色
            updateCurrentColor();
        });
    }

    /**
     * 更新当前颜色
     * 计算新颜色并通知监听器
     */
    private void updateCurrentColor() {
        selectColor = calculateColor();
        currColorView.setBackgroundColor(selectColor);
        
        // The listener is optional; when it is null, only the swatch changes.
        if (onColorSelectListener != null) {
            onColorSelectListener.onColorSelect(selectColor);
        }
    }

    /**
     * 计算最终颜色
     * 根据亮度调整各颜色分量
     * @return 计算后的颜色值
     */
    private int calculateColor() {
        // Example: light 255 gives a ratio of 1.0, so red 200 stays 200; with light 128 the ratio
        // is about 0.502 and 200 becomes 100.39, which the int cast truncates to 100.
        float brightnessRatio = (float) light / 255f;
        int adjustedRed = (int) (red * brightnessRatio);
        int adjustedGreen = (int) (green * brightnessRatio);
        int adjustedBlue = (int) (blue * brightnessRatio);
        
        return Color.argb(alpha, adjustedRed, adjustedGreen, adjustedBlue);
    }

    /**
     * 设置上次选择的颜色
     * @param lastColor 上次选择的颜色值
     */
    public void setLastColor(int lastColor) {
        this.lastSelectColor = lastColor;
    }

    /**
     * 设置当前颜色
     * 更新显示的当前颜色
     * @param currColor 要设置的当前颜色值
     */
    public void setCurrColor(int currColor) {
        // Sets only the displayed color; the listener is not called and red, green and blue keep
        // their old values, so the next pick replaces this color entirely.
        this.selectColor = currColor;
        currColorView.setBackgroundColor(selectColor);
    }

    /**
     * 获取当前选中的颜色
     * @return 当前选中的颜色值
     */
    public int getSelectColor() {
        return selectColor;
    }

    /**
     * 设置颜色选择监听器
     * @param listener 颜色选择监听器
     */
    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.onColorSelectListener = listener;
    }

    /**
     * 设置标题文本
     * @param title 要设置的标题文本
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置标题文本大小
     * @param size 文本大小（单位：sp）
     */
    public void setTitleTextSize(float size) {
        titleView.setTextSize(size);
    }

    /**
     * 设置标题文本颜色
     * @param color 文本颜色值
     */
    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 回收资源
     * 回收颜色选择器的资源
     */
    public void recycle() {
        // The isRecycled check keeps recycle from running on a picker that has already been
        // released.
        if (colorPicker != null && !colorPicker.isRecycled()) {
            colorPicker.recycle();
        }
    }

    /**
     * 检查资源是否已被回收
     * @return 如果资源已被回收返回true，否则返回false
     */
    public boolean isRecycle() {
        // A null picker also counts as recycled; init always creates one, so in practice the
        // result comes from the picker's isRecycled.
        return colorPicker == null || colorPicker.isRecycled();
    }

    /**
     * 将dp值转换为px值
     * 根据屏幕密度进行转换
     * @param dp 要转换的dp值
     * @return 对应的px值
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: with density 2.75, 5dp gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dp * density + 0.5f);
    }
}

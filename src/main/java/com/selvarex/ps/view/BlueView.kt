/*
 * Draws a filled triangle in the app's blue color across the whole view. init builds one Paint and
 * one Path for every constructor. onDraw rebuilds the path from the current width and height on
 * each draw, so the shape follows size changes.
 */
package com.selvarex.ps.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selvarex.ps.MyApplication
import com.selvarex.ps.R

class BlueView : View {
    private var paint: Paint? = null
    private var path: Path? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        paint = Paint().apply {
            // MyApplication.instans must already be set when this view is built, or the !! throws.
            color = ContextCompat.getColor(MyApplication.instans!!, R.color.blue)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 获取视图的宽度和高度
        val width = width
        val height = height

        // 重置路径

        path?.reset()
        // 绘制三角形
        path?.moveTo(0f, 0f)
        // The corners are top-left, bottom-left and bottom-right, which fills the lower-left half
        // of the view.
        path?.lineTo(0f, height.toFloat())
        path?.lineTo(width.toFloat(), height.toFloat())
        // Height minus height divided by 1 is 0, so this point is (0, 0) again. For a 200 by 100
        // view, the vertices are (0,0), (0,100) and (200,100).
        path?.lineTo(0f, height.toFloat() - height.toFloat() / 1f)
        path?.close()

        // 绘制路径
        canvas.drawPath(path!!, paint!!)
    }
}

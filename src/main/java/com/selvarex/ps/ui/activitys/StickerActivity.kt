/*
 * Runs an image editing screen for a picture whose file path arrives in the launching intent. The
 * user can lay movable sticker images from the gallery over it, or paint on it with a brush or
 * eraser. Stickers are children of allImageLayout. activeSticker tracks the one whose control
 * items are visible, and tapping empty canvas clears it. While the drawing sheet is open, a
 * DrawingView sits on top of the canvas, and confirming flattens its strokes into the background
 * bitmap. Saving hides sticker controls and captures allImageLayout as a bitmap. It then writes a
 * PNG on the IO dispatcher and shows the share dialog back on the main thread.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActStickerLayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.engine.CompressFileEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.view.DrawingView
import com.selvarex.ps.view.StickerImageView
import com.selvarex.ps.view.StickerView
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class StickerActivity : LibBaseActivity() {

    companion object {
        /**
         * The path goes under the "PATH" extra, which onBaseCreate reads back with
         * BitmapFactory.decodeFile.
         */
        fun startActivity(context: Context, imagePath: String) {
            val intent = Intent(context, StickerActivity::class.java).apply {
                putExtra("PATH", imagePath)
            }
            context.startActivity(intent)
        }
    }
    private lateinit var viewBinding: ActStickerLayoutBinding
    /**
     * The single sticker whose control items are shown, or null when none is selected; only
     * selectSticker and deselectAllStickers write it.
     */
    private var activeSticker: StickerView? = null

    /**
     * Built once in onBaseCreate and reused; showDrawingBottomSheet attaches it to allImageLayout
     * and hideDrawingBottomSheet detaches it.
     */
    private lateinit var drawingView: DrawingView
    private var currentBrushColor: Int = Color.BLACK
    /**
     * Starts at 15 to match the seek bar progress set in onBaseCreate, so slider and brush agree
     * before the first drag.
     */
    private var currentBrushSize: Float = 15f
    private var isErasing: Boolean = false

    override fun getLayoutId(): View {
        viewBinding = ActStickerLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        // Must run before the save button can be used, because the save handler relies on
        // loadDialog, saveDialog and saveImageView.
        initDialog()
        // A null result, such as for an unreadable file, leaves the background image empty, and
        // saveDrawingToImage then returns without drawing.
        val bitmap = BitmapFactory.decodeFile(intent.getStringExtra("PATH"))
        bitmap?.let {
            viewBinding.backgroundImage.setImageBitmap(it)
        }

        drawingView = DrawingView(this).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setBrushSize(currentBrushSize)
            setBrushColor(currentBrushColor)
        }

        // 设置取消按钮点击事件
        viewBinding.canClick.setOnClickListener {
            hideDrawingBottomSheet()
        }

        // 设置确认按钮点击事件
        viewBinding.confirmClick.setOnClickListener {
            // Strokes are flattened into the background first, then the sheet is closed and the
            // drawing view detached.
            saveDrawingToImage()
            hideDrawingBottomSheet()
        }

        viewBinding.backClick.setOnClickListener {
            finish()
        }

        viewBinding.imgSave.setOnClickListener {
            // Sticker handles are hidden without animation so they are already gone when the
            // layout is captured on the next line.
            hideStickers()
            loadDialog?.show()
            // The view is captured on the main thread before the coroutine starts; only the file
            // write runs on Dispatchers.IO.
            val bitmap = FileUtils.getViewBitmap(viewBinding.allImageLayout)
            lifecycleScope.launch(Dispatchers.IO) {
                val fileName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
                val isSave = FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, fileName, "png")
                // Dialogs and views may only be touched on the main thread, so the result is
                // handled in a child coroutine on Dispatchers.Main.
                launch(Dispatchers.Main) {
                    loadDialog?.cancel()
                    if (isSave) {
                        // The share buttons in saveDialog read savePath, so it is set before the
                        // dialog is shown; the ".png" suffix matches the extension passed to
                        // savePhotoToSDCard.
                        savePath = Constants.outPutPath+"/"+fileName+".png"
                        saveImageView?.setImageBitmap(bitmap)
                        saveDialog?.show()
                    } else {
                        ToastUtils.showToast(mContext, "保存失败")
                    }
                }
            }
        }

        viewBinding.addClick.setOnClickListener {
            selectImg()
        }

        viewBinding.paintClick.setOnClickListener {
            hideStickers()
            showDrawingBottomSheet()
        }

        viewBinding.allImageLayout.apply {
            // Clickable so a tap that no sticker consumes reaches this container and clears the
            // selection.
            isClickable = true
            setOnClickListener {
                // 当点击空白区域时，取消所有贴纸的选中状态
                deselectAllStickers()
            }
        }
        viewBinding.backgroundImage.apply {
            // Leaving the background non-clickable lets taps fall through to allImageLayout's
            // deselect listener.
            isClickable = false // 默认不拦截触摸事件
        }

        // The seek bar ranges over 0..30 and maps one-to-one onto brush size, so progress 0 gives
        // a size of 0.
        viewBinding.brushSizeSeekBar.max = 30
        viewBinding.brushSizeSeekBar.progress = 15
        viewBinding.brushSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // For example, progress 22 sets the brush size to 22f. This also fires when
                // setErasingMode sets progress to 15 in code.
                currentBrushSize = progress.toFloat()
                drawingView.setBrushSize(currentBrushSize)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })


        // Each pair maps a swatch button id inside the drawing sheet to the color it selects; the
        // last two are parsed from hex strings.
        val colorButtons = listOf(
            R.id.redClick to Color.RED,
            R.id.greenClick to Color.GREEN,
            R.id.blueClick to Color.BLUE,
            R.id.yellowClick to Color.YELLOW,
            R.id.purpleClick to Color.MAGENTA,
            R.id.cyanClick to Color.CYAN,
            R.id.blackClick to Color.BLACK,
            R.id.whiteClick to Color.WHITE,
            R.id.originClick to Color.parseColor("#FFA500"),
            R.id.brownClick to Color.parseColor("#A52A2A")
        )
        colorButtons.forEach { (viewId, color) ->
            viewBinding.drawingBottomSheet.findViewById<ImageButton>(viewId)?.setOnClickListener {
                // Choosing a color always leaves eraser mode first, so the new color applies to
                // brush strokes.
                setErasingMode(false)
                currentBrushColor = color
                drawingView.setBrushColor(currentBrushColor)
            }
        }


        viewBinding.moreColorsButton.setOnClickListener {
            showColorPicker()
        }

        viewBinding.eraseButton.setOnClickListener {
            setErasingMode(!isErasing)
        }
        // Gives the eraser button its initial unselected look, matching isErasing = false.
        updateEraserButtonState()

    }

    /**
     * Entering eraser mode resets the size to 15 and moves the slider to match. Leaving it keeps
     * whatever size is current.
     */
    private fun setErasingMode(enabled: Boolean) {
        isErasing = enabled
        drawingView.setErasingMode(enabled)
        if (enabled) {
            currentBrushSize = 15f
            drawingView.setBrushSize(currentBrushSize)
            viewBinding.brushSizeSeekBar.progress = 15
        }
        updateEraserButtonState()
    }

    private fun updateEraserButtonState() {
        viewBinding.eraseButton.apply {
            if (isErasing) {
                setBackgroundResource(R.drawable.corners_solid_blue_58)
                setImageResource(R.drawable.ic_xiangpica_sel)
            } else {
                setBackgroundResource(0)
                setImageResource(R.drawable.ic_xiangpica_nor)
            }
        }
    }


    /**
     * Created in initDialog; loadDialog covers the file write and saveDialog shows the saved image
     * with share actions.
     */
    var loadDialog: ZLoadingDialog? = null
    var saveDialog: Dialog? = null
    var saveImageView:ImageView? = null
    /**
     * Empty until a save succeeds; the share buttons pass it through to ShareUtils unchanged.
     */
    var savePath = ""

    private fun initDialog(){
        loadDialog = ZLoadingDialog(mContext)
        loadDialog!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
            .setLoadingColor(Color.BLACK)//颜色
            .setHintText(getString(R.string.loading))
            .setHintTextColor(Color.BLACK)  // 设置字体颜色
            .setCanceledOnTouchOutside(false)

        // A bottom-anchored dialog built from popup_save. Each id looked up below must exist in
        // that layout for the listeners to be attached.
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        val wxClick = saveDialog!!.findViewById<LinearLayout>(R.id.wxClick)
        val pyqClick = saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick)
        val qqClick = saveDialog!!.findViewById<LinearLayout>(R.id.qqClick)
        val reMakeClick = saveDialog!!.findViewById<Button>(R.id.reMakeClick)
        val closeClick = saveDialog!!.findViewById<ImageView>(R.id.closeClick)
        // Each share button hands ShareUtils.estimateApp the saved file path plus a target
        // package, a display label and an activity class name.
        wxClick.setOnClickListener { ShareUtils.estimateApp(mContext,savePath, "com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI") }
        pyqClick.setOnClickListener { ShareUtils.estimateApp(mContext,savePath, "com.tencent.mm", "朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI") }
        qqClick.setOnClickListener { ShareUtils.estimateApp(mContext,savePath, "com.tencent.mobileqq", "QQ", "com.tencent.mobileqq.activity.JumpActivity") }
        // Closes the dialog and finishes this screen, returning to whatever launched it.
        reMakeClick.setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }

        closeClick.setOnClickListener {
            saveDialog!!.cancel()
        }
        // Taps outside do not dismiss the dialog; only the close button or a share or remake
        // action leaves it.
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    private fun showDrawingBottomSheet() {
        val bottomSheet = viewBinding.drawingBottomSheet
        bottomSheet.visibility = View.VISIBLE
        // Starts 280dp below its resting spot and slides up to 0 over 300ms.
        bottomSheet.translationY = dpToPx(280).toFloat()
        bottomSheet.animate()
            .translationY(0f)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
        // The main toolbar buttons are hidden while drawing, so the sheet's cancel and confirm are
        // the only ways out.
        viewBinding.addClick.visibility = View.GONE
        viewBinding.paintClick.visibility = View.GONE
        viewBinding.imgSave.visibility = View.GONE
        // Added last, so it sits above the background and every sticker and receives the touches.
        viewBinding.allImageLayout.addView(drawingView)
    }

    private fun hideDrawingBottomSheet() {
        // Resets eraser mode, so the sheet always reopens in brush mode with the eraser button
        // unselected.
        setErasingMode(false)
        val bottomSheet = viewBinding.drawingBottomSheet
        bottomSheet.animate()
            .translationY((bottomSheet.height).toFloat().takeIf { it > 0 } ?: dpToPx(280).toFloat())
            .setDuration(250)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // translationY is reset after hiding; showDrawingBottomSheet sets its own start
                // offset anyway.
                bottomSheet.visibility = View.GONE
                bottomSheet.translationY = 0f
            }
            .start()
        viewBinding.addClick.visibility = View.VISIBLE
        viewBinding.paintClick.visibility = View.VISIBLE
        viewBinding.imgSave.visibility = View.VISIBLE
        viewBinding.allImageLayout.removeView(drawingView)
    }

    private fun saveDrawingToImage() {
        val background = viewBinding.backgroundImage.drawable
        // toBitmap may hand back the drawable's own bitmap, so a mutable ARGB_8888 copy is made
        // for Canvas to draw on. A missing drawable ends the method.
        val bitmap = background?.toBitmap()?.copy(Bitmap.Config.ARGB_8888, true) ?: return
        val canvas = Canvas(bitmap)
        drawingView.drawToCanvas(canvas)
        viewBinding.backgroundImage.setImageBitmap(bitmap)
        // Strokes now live in the background bitmap, so they are cleared to avoid being drawn a
        // second time.
        drawingView.clear()

    }

    private fun showColorPicker() {
        ColorPickerDialog.Builder(mContext, 4)
            .setTitle("选择颜色")
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton("确定", ColorEnvelopeListener { envelope, fromUser ->
                // 颜色选择后的回调
                if (fromUser) {
                    // Only acts when the color came from user interaction with the picker.
                    setErasingMode(false)
                    currentBrushColor = envelope.color
                    drawingView.setBrushColor(currentBrushColor)
                }
            })
            .setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .show()
    }

    private fun dpToPx(dp: Int): Int {
        // For example, 280dp at density 2.75 gives 770px; the fraction is truncated by toInt.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Opens the gallery for exactly one image, compresses it with Luban, and passes the resulting
     * path to addStickerImage.
     */
    private fun selectImg() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setSelectionMode(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            // Reports the compressed file's absolute path back to the selector for
                            // this source.
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // On a compression failure the selector is given null in place of a
                            // compressed path.
                            call?.onCallback(source, null)
                        }
                    })
                    .launch()
            })
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .isDirectReturnSingle(true)
            .isEmptyResultReturn(false)
            .setImageSpanCount(4)
            .setRequestedOrientation(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    val media = result.firstOrNull()
                    // Android Q and later use realPath, while older versions use path. An empty
                    // result leaves media null, so no sticker is added.
                    val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        media?.realPath
                    } else {
                        media?.path
                    }
                    path?.let { addStickerImage(it) }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Adds a 100dp square sticker at the container's top-left. Once its bitmap is set and the
     * background has a size, the sticker is centered, raised, selected and animated in.
     */
    private fun addStickerImage(path: String) {
        val containerLayout = viewBinding.allImageLayout
        // Runs without animation so the previously active sticker's controls vanish at once.
        deselectAllStickers(false)
        val stickerImageView = StickerImageView(this)
        // Tapping a sticker makes it the active one through the same path used after insertion.
        stickerImageView.setOnStickerSelectListener {
            selectSticker(stickerImageView)
        }
        val containerStrokePx = StickerView.convertDpToPixel(100f, this)
        val stickerParams = FrameLayout.LayoutParams(containerStrokePx, containerStrokePx, Gravity.TOP or Gravity.START)
        containerLayout.addView(stickerImageView, stickerParams)
        stickerImageView.setImageBitmap(path) {
            val background = viewBinding.backgroundImage
            waitForLayout(background) {
                centerStickerOnCanvas(stickerImageView)
                stickerImageView.bringToFront()
                // Controls appear without animation here because playEntryAnimation supplies the
                // visible entrance.
                selectSticker(stickerImageView, animateControls = false)
                stickerImageView.playEntryAnimation()
            }
        }
    }

    /**
     * When the view already has a size, action is posted to run after the current frame. Otherwise
     * a layout listener waits for a non-zero width and height, then removes itself before running
     * action once.
     */
    private fun waitForLayout(view: View, action: () -> Unit) {
        if (view.width > 0 && view.height > 0) {
            view.post { action() }
        } else {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.width > 0 && view.height > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        action()
                    }
                }
            })
        }
    }

    private fun centerStickerOnCanvas(stickerImageView: StickerView) {
        val background = viewBinding.backgroundImage
        val canvasLayout = viewBinding.allImageLayout
        // An unmeasured sticker is left where it is, at the container's top-left.
        if (stickerImageView.width <= 0 || stickerImageView.height <= 0) {
            return
        }
        val targetCenterX: Float
        val targetCenterY: Float
        if (background.width > 0 && background.height > 0) {
            // For example, a background at x 0 with width 1080 gives a center of 540; a sticker
            // 300 wide is then placed at x 390.
            targetCenterX = background.x + background.width / 2f
            targetCenterY = background.y + background.height / 2f
        } else {
            // Falls back to the container's center when the background has no size.
            targetCenterX = canvasLayout.width / 2f
            targetCenterY = canvasLayout.height / 2f
        }
        val x = targetCenterX - stickerImageView.width / 2f
        val y = targetCenterY - stickerImageView.height / 2f
        stickerImageView.x = x
        stickerImageView.y = y
    }

    private fun selectSticker(sticker: StickerView, animateControls: Boolean = true) {
        // Only a different sticker gets hidden, so reselecting the active one does not flicker its
        // controls.
        if (activeSticker != sticker) {
            activeSticker?.setControlItemsHidden(true, animateControls)
        }
        activeSticker = sticker
        sticker.bringToFront()
        sticker.setControlItemsHidden(false, animateControls)
    }

    private fun deselectAllStickers(animate: Boolean = true) {
        activeSticker?.setControlItemsHidden(true, animate)
        activeSticker = null
    }

    /**
     * Used before saving and before painting, so handles are neither captured nor covering the
     * drawing area.
     */
    private fun hideStickers() {
        deselectAllStickers(animate = false)
    }


}

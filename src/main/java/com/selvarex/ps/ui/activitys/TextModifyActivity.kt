/*
 * Lets the user place text stickers over a photo and paint a mask over areas to erase. It then
 * sends the image and mask to an AI erase service and downloads the result. onBaseCreate loads the
 * rotation-corrected bitmap, fills the font and color lists from resources, builds a blank mask
 * off the main thread, and wires the dialogs and listeners. Entering erase mode first flattens any
 * text stickers into imageBitmap and a cached PNG that drawingImagePath then points to, so the
 * upload contains the text. The counters backNumber and revocationNumber follow the draw board's
 * undo and redo history, and erasing is refused while no stroke is left.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.funinterfaces.IBaseRequestImp
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActTextModifyLayoutBinding
import com.selvarex.ps.net.AiServiceClient
import com.selvarex.ps.net.GoApi
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.view.StickerTextView
import com.selvarex.ps.view.StickerView
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文字贴纸与涂抹消除
 */
class TextModifyActivity : LibBaseActivity() {

    // ── 模式枚举 ──
    companion object {
        /**
         * MODE_NONE shows the mode selector with the erase panel and draw board hidden; MODE_ERASE
         * is the only mode switchMode gives its own branch.
         */
        private const val MODE_NONE = 0
        private const val MODE_ERASE = 1

        /**
         * Passes the image path under the "IMG" extra, which onBaseCreate reads back, using an
         * empty path when the extra is absent.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, TextModifyActivity::class.java)
            intent.putExtra("IMG", imgUrl)
            context.startActivity(intent)
        }
    }

    // ── 当前模式 ──
    private var currentMode: Int = MODE_NONE

    // ── ViewBinding ──
    internal lateinit var viewBinding: ActTextModifyLayoutBinding

    // ── 原始图片路径 ──
    internal var drawingImagePath = ""

    // ── 图片 Bitmap ──
    internal var imageBitmap: Bitmap? = null

    // ── 涂抹/画笔内部状态 ──
    private var penModel = 2 // 1=橡皮擦, 2=画笔
    /**
     * Strokes that can still be undone: raised on each touch-down and on redo, lowered on undo.
     * Example: draw 3 strokes (3, 0), undo twice (1, 2), then draw again (2, 0), since a new
     * stroke drops the redo count.
     */
    private var backNumber = 0
    /**
     * Undone strokes available for redo; any new touch-down and resetDrawBoard set it back to 0.
     */
    private var revocationNumber = 0
    private var isBack = false

    // ── 加载对话框 ──
    internal var loadDialog: ZLoadingDialog? = null

    // ── 对话框 ──
    private var backDialog: Dialog? = null
    /**
     * Share dialog built once in initDialog and reused for every save.
     */
    internal var saveDialog: Dialog? = null
    /**
     * Preview image inside saveDialog, looked up once in initDialog.
     */
    internal lateinit var saveImageView: ImageView
    /**
     * File the share buttons send; it must be non-null whenever one of those buttons is tapped.
     */
    internal var savePath: String? = null

    // ── 文字数据源 (适配器指向的 mutable list) ──
    private val fontList: ArrayList<String> = ArrayList()
    /**
     * Color strings from R.array.sticker_color; each is passed to Color.parseColor when tapped,
     * which throws on an entry it can't parse.
     */
    internal val colorList: ArrayList<String> = ArrayList()
    /**
     * Last picked font and color positions; only the item click handlers change them, so they
     * persist across openings of the text dialog.
     */
    internal var fontSelectedIndex = 0
    internal var colorSelectedIndex = 0

    /**
     * Creates viewBinding; every other method reaches views through it, so nothing may touch
     * viewBinding before this runs.
     */
    override fun getLayoutId(): View {
        viewBinding = ActTextModifyLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Loads the image, stopping early if it can't be decoded, then sets up the board. The mask is
     * built on Dispatchers.IO and applied on Main afterwards, so initDrawBoard, initDialog and
     * initClickListeners all run before the board has its bitmap.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        ActivityManager.addActivity(this)
        drawingImagePath = intent.getStringExtra("IMG") ?: ""

        // 初始化加载框
        loadDialog = ZLoadingDialog(mContext).apply {
            // Outside taps can't dismiss the loader, so it stays up until code cancels it.
            setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
            setLoadingColor(Color.BLACK)
            setHintText("加载中..")
            setHintTextColor(Color.BLACK)
            setCanceledOnTouchOutside(false)
        }

        // 字体初始化
        val fonts = resources.getStringArray(R.array.fonts_sticker)
        // The lists are filled once here; the adapters made in openTextDialog receive these same
        // list instances.
        fontList.addAll(fonts)

        // 颜色初始化
        val colors = resources.getStringArray(R.array.sticker_color)
        colorList.addAll(colors)

        // On a null decode the activity shows a toast and finishes before any listener is wired,
        // so the code after this check can rely on imageBitmap being set.
        imageBitmap = FileUtils.correctImageRotation(drawingImagePath)
        if (imageBitmap == null) {
            ToastUtils.showToast(mContext, "图片加载失败")
            finish()
            return
        }

        // 在后台生成遮罩
        lifecycleScope.launch(Dispatchers.IO) {
            // The mask gets the image's exact pixel size, so the saved mask file matches the
            // image's dimensions.
            val mask = createMaskBitmap(imageBitmap!!)
            // The nested launch returns to the main thread before the result is applied.
            lifecycleScope.launch(Dispatchers.Main) { applyInitialImages(mask) }
        }

        initDrawBoard()
        initDialog()
        initClickListeners()

    }

    /**
     * Sets the board's starting pen to mode 1, white, width 50: the same values barrelClick and
     * resetDrawBoard use.
     */
    private fun initDrawBoard() {
        viewBinding.drawBoardView.setLineStrokeWidth(50f)
        viewBinding.drawBoardView.setPaintColor(Color.WHITE)
        viewBinding.drawBoardView.setDrawMode(1)
        viewBinding.drawBoardView.setOnTouchListener { _, event ->
            when (event.action) {
                // Each touch-down is counted as one undoable stroke. Drawing a new stroke resets
                // revocationNumber.
                MotionEvent.ACTION_DOWN -> {
                    backNumber++
                    revocationNumber = 0
                    viewBinding.recoverImgClick.setImageResource(R.drawable.ic_next_nor)
                }
                MotionEvent.ACTION_MOVE -> isBack = true
                MotionEvent.ACTION_UP -> {
                    // Once a stroke has ended, backNumber is at least 1, so the undo icon is shown
                    // active.
                    viewBinding.backImgClick.setImageResource(R.drawable.ic_return_sel)
                }
            }
            false // 不消费事件，让 drawBoardView 自己处理
        }
    }

    private fun initClickListeners() {
        // ── 返回按钮 ──
        viewBinding.backClick.setOnClickListener {
            backDialog?.show()
        }

        viewBinding.imgSave.setOnClickListener {
            saveImage()
        }

        viewBinding.textModeClick.setOnClickListener {
            openTextDialog()
        }

        viewBinding.eraseModeClick.setOnClickListener {
            switchMode(MODE_ERASE)
        }

        viewBinding.eraseConfirmCancel.setOnClickListener {
            closeSecondaryPanel()
        }

        viewBinding.eraseConfirmClick.setOnClickListener {
            confirmErase()
        }

        // Undo acts only while backNumber is above 0. It moves one count to revocationNumber and
        // greys the undo icon after the last stroke is undone. The redo icon is lit even when
        // nothing was undone.
        viewBinding.backImgClick.setOnClickListener {
            viewBinding.recoverImgClick.setImageResource(R.drawable.ic_next_sel)
            if (backNumber > 0) {
                revocationNumber++
                backNumber--
                viewBinding.drawBoardView.undo()
                if (backNumber == 0) {
                    viewBinding.backImgClick.setImageResource(R.drawable.ic_return_nor)
                }
            }
        }

        // Redo mirrors undo: it moves one count from revocationNumber back to backNumber and greys
        // the redo icon when the count reaches 0.
        viewBinding.recoverImgClick.setOnClickListener {
            viewBinding.backImgClick.setImageResource(R.drawable.ic_return_sel)
            if (revocationNumber > 0) {
                backNumber++
                revocationNumber--
                viewBinding.drawBoardView.redo()
                if (revocationNumber == 0) {
                    viewBinding.recoverImgClick.setImageResource(R.drawable.ic_next_nor)
                }
            }
        }

        // brushClick selects penModel 1: draw mode 9 with the eraser stroke width taken from the
        // seek bar, which is forced to 1.
        viewBinding.brushClick.setOnClickListener {
            penModel = 1
            setCheckPenView()
            viewBinding.seekBar.progress = 1
            viewBinding.drawBoardView.setDrawMode(9)
            viewBinding.drawBoardView.setEraserStrokeWidth(viewBinding.seekBar.progress.toFloat())
        }

        // barrelClick selects penModel 2: draw mode 1 with a line width of 50, matching the
        // defaults in resetDrawBoard.
        viewBinding.barrelClick.setOnClickListener {
            penModel = 2
            setCheckPenView()
            viewBinding.seekBar.progress = 50
            viewBinding.drawBoardView.setDrawMode(1)
            viewBinding.drawBoardView.setLineStrokeWidth(viewBinding.seekBar.progress.toFloat())
        }

        // ── SeekBar ──
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This also fires for programmatic progress changes, so the label follows the resets
            // in brushClick, barrelClick and resetDrawBoard.
            override fun onProgressChanged(s: SeekBar, p: Int, fromUser: Boolean) {
                viewBinding.numberText.setText(p.toString())
            }

            override fun onStartTrackingTouch(s: SeekBar) {}
            // The width reaches the board only when the user releases the thumb, using the eraser
            // or line width according to penModel. Dragging alone changes just the label.
            override fun onStopTrackingTouch(s: SeekBar) {
                if (penModel == 1) {
                    viewBinding.drawBoardView.setDrawMode(9)
                    viewBinding.drawBoardView.setEraserStrokeWidth(s.progress.toFloat())
                } else {
                    viewBinding.drawBoardView.setDrawMode(1)
                    viewBinding.drawBoardView.setLineStrokeWidth(s.progress.toFloat())
                }
            }
        })

        // ── 点击贴纸框外区域隐藏控制按钮 ──
        viewBinding.stickerFrame.setOnClickListener {
            // Tapping empty space in the sticker frame hides every sticker's controls without
            // animation.
            hideStickers()
        }
    }

    // ================================================================
    //  模式切换
    // ================================================================

    private fun switchMode(mode: Int) {
        // Each call starts from the neutral layout: buttons dimmed, erase panel and board hidden,
        // selector shown. That is why MODE_NONE needs no branch of its own.
        currentMode = mode
        
        // 统一重置模式选择按钮的样式（变暗）
        resetModeButtonStyle()

        viewBinding.erasePanelLayout.visibility = View.GONE
        viewBinding.drawBoardView.visibility = View.GONE
        viewBinding.modeSelectorLayout.visibility = View.VISIBLE
        
        when (mode) {
            MODE_ERASE -> {
                // 在进入遮罩画画面板前，先将所有文字刻录到 imageBitmap 上
                bakeTextStickers()
                
                // 高亮当前被选中的模式
                highlightEraseMode()
                
                // Baking must come first, because resetDrawBoard builds the new mask from
                // imageBitmap; the mask then matches the flattened image.
                resetDrawBoard()
                viewBinding.modeSelectorLayout.visibility = View.GONE
                viewBinding.erasePanelLayout.visibility = View.VISIBLE
                viewBinding.drawBoardView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Leaving erase mode only hides the board; the undo and redo counts are reset when
     * resetDrawBoard runs on the next entry.
     */
    private fun closeSecondaryPanel() {
        switchMode(MODE_NONE)
    }

    /** 将模式选择按钮重置为未选中颜色（变暗） */
    private fun resetModeButtonStyle() {
        // Icon tint and label color both come from gray_filter_color; highlightEraseMode then
        // overrides only the erase pair with white.
        val inactiveTint = android.content.res.ColorStateList.valueOf(
            ContextCompat.getColor(mContext, R.color.gray_filter_color)
        )
        val textColor = ContextCompat.getColor(mContext, R.color.gray_filter_color)
        
        viewBinding.textModeImage.imageTintList = inactiveTint
        viewBinding.eraseModeImage.imageTintList = inactiveTint
        viewBinding.textModeText.setTextColor(textColor)
        viewBinding.eraseModeText.setTextColor(textColor)
    }

    /** 消除模式：高亮消除模式按钮 */
    private fun highlightEraseMode() {
        viewBinding.eraseModeImage.imageTintList = android.content.res.ColorStateList.valueOf(Color.WHITE)
        viewBinding.eraseModeText.setTextColor(Color.WHITE)
    }

    // ================================================================
    //  涂抹画板逻辑
    // ================================================================

    internal fun resetDrawBoard() {
        // Clears both history counts and greys both icons, matching a board with no strokes.
        backNumber = 0
        revocationNumber = 0
        isBack = false

        viewBinding.backImgClick.setImageResource(R.drawable.ic_return_nor)
        viewBinding.recoverImgClick.setImageResource(R.drawable.ic_next_nor)
        
        // The pen returns to penModel 2 with width 50; the label is set directly as well as
        // through the seek bar listener.
        penModel = 2
        setCheckPenView()
        viewBinding.seekBar.progress = 50
        viewBinding.numberText.setText("50")
        viewBinding.drawBoardView.setDrawMode(1)
        viewBinding.drawBoardView.setLineStrokeWidth(50f)

        // 在后台重新生成空白遮罩，再回到主线程刷新画板
        imageBitmap?.let { refreshBitmap ->
            lifecycleScope.launch(Dispatchers.IO) {
                // A new blank mask is built off the main thread from the current imageBitmap,
                // which after bakeTextStickers is the flattened image. If imageBitmap is null,
                // nothing is rebuilt.
                val mask = createMaskBitmap(refreshBitmap)
                lifecycleScope.launch(Dispatchers.Main) { setDrawBoardBitmap(mask) }
            }
        }
    }

    /**
     * Puts both pen buttons in their idle look, then highlights only the one matching penModel;
     * any other value leaves both idle.
     */
    private fun setCheckPenView() {
        viewBinding.brushClick.setBackgroundResource(0)
        viewBinding.brushClick.setImageResource(R.drawable.ic_xiangpica_nor)
        viewBinding.barrelClick.setBackgroundResource(0)
        viewBinding.barrelClick.setImageResource(R.drawable.ic_huabi_nor)

        if (penModel == 1) { // brush
            viewBinding.brushClick.setBackgroundResource(R.drawable.corners_solid_blue_58)
            viewBinding.brushClick.setImageResource(R.drawable.ic_xiangpica_sel)
        }
        if (penModel == 2) { // barrel
            viewBinding.barrelClick.setBackgroundResource(R.drawable.corners_solid_blue_58)
            viewBinding.barrelClick.setImageResource(R.drawable.ic_huabi_sel)
        }
    }

    // ================================================================
    //  文字弹窗 (Dialog)
    // ================================================================

    private fun openTextDialog() {
        // Creates a new dialog, adapters and listeners on every call. The EditText serves as a
        // live preview of the chosen font and color.
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_layout, null)
        val editText = dialogView.findViewById<EditText>(R.id.dialogEditText)
        val doneBtn = dialogView.findViewById<Button>(R.id.btn_done)
        val rvFont = dialogView.findViewById<RecyclerView>(R.id.list_font)
        val rvColor = dialogView.findViewById<RecyclerView>(R.id.list_color)

        // 初始化 Adapter 直接引用外部的 fontList / fontSelectedIndex
        val fontAdapter = TextModifyFontAdapter(this, fontList)
        RecyUtils.setRyLayoutManagerHor(rvFont, mContext)
        rvFont.adapter = fontAdapter
        
        fontAdapter.setOnItemClickListener { view, position ->
            fontSelectedIndex = position
            // Font entries are asset paths, loaded with Typeface.createFromAsset each time one is
            // tapped.
            editText.typeface = Typeface.createFromAsset(assets, fontList[position])
            fontAdapter.notifyDataSetChanged()
        }

        val colorAdapter = TextModifyColorAdapter(this, colorList)
        RecyUtils.setRyLayoutManagerHor(rvColor, mContext)
        rvColor.adapter = colorAdapter
        
        colorAdapter.setOnItemClickListener { view, position ->
            editText.setTextColor(Color.parseColor(colorList[position]))
            colorSelectedIndex = position
            colorAdapter.notifyDataSetChanged()
        }

        // 使用默认 AlertDialog 承装，以便获取 dismiss 句柄
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        doneBtn.setOnClickListener {
            // Input made only of whitespace trims to empty and is rejected with a toast, leaving
            // the dialog open.
            val text = editText.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showToast(mContext, getString(R.string.please_input_text))
                return@setOnClickListener
            }
            
            // 将文字直接构建为 StickerTextView 并加入到贴纸框中
            val stickerTv = StickerTextView(this)
            // The sticker copies the preview's typeface and full color state list, so it looks
            // exactly like the edited text.
            stickerTv.tv_main!!.apply {
                this.text = text
                typeface = editText.typeface
                setTextColor(editText.textColors)
            }
            // The sticker is attached first, because its width and height are known only after it
            // has been laid out in the frame.
            addStickerToFrame(stickerTv)
            
            // 显示贴纸在图片中央
            showStickerOnCanvas(stickerTv)
            
            dialog.dismiss()
        }

        dialog.show()
    }

    // ── 贴纸管理 ──

    /** 添加贴纸到贴纸框 */
    private fun addStickerToFrame(sticker: StickerView) {
        val container = viewBinding.stickerFrame
        // Existing stickers lose their controls, so only the new sticker shows handles once it is
        // positioned.
        hideStickers(false)

        // Selecting a sticker hides all controls with animation, then raises this sticker and
        // shows its own controls, so the selected one alone keeps them.
        sticker.setOnStickerSelectListener {
            hideStickers(true)
            sticker.bringToFront()
            sticker.setControlItemsHidden(false)
        }

        // The first layout box is 100 dp square, anchored top-start; positionStickerInFrame moves
        // it afterwards.
        val size = StickerView.convertDpToPixel(100f, mContext).toInt()
        val params = FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.START)

        container.addView(sticker, params)
    }

    private fun showStickerOnCanvas(sticker: StickerView) {
        waitForStickerLayout(sticker) {
            positionStickerInFrame(sticker)
        }
    }

    /**
     * If the view already has a size, onReady is posted to run after the current pass; otherwise a
     * global layout listener waits for the first layout.
     */
    private fun waitForStickerLayout(sticker: View, onReady: () -> Unit) {
        if (sticker.width > 0 && sticker.height > 0) {
            sticker.post { onReady() }
            return
        }

        sticker.viewTreeObserver.addOnGlobalLayoutListener(
            WaitForStickerLayoutListener(sticker, onReady)
        )
    }

    /**
     * Centers the sticker on imageView, or on the frame if the image view has no size yet.
     * Example: an image view at (0, 200) sized 1080 by 800 has its center at (540, 600), so a 300
     * by 300 sticker goes to x 390, y 450. A sticker with zero size is left where it is.
     */
    private fun positionStickerInFrame(sticker: StickerView) {
        val container = viewBinding.stickerFrame
        val imageView = viewBinding.imageView
        if (sticker.width > 0 && sticker.height > 0) {
            val targetCenterX: Float
            val targetCenterY: Float
            if (imageView.width > 0 && imageView.height > 0) {
                targetCenterX = imageView.x + imageView.width / 2f
                targetCenterY = imageView.y + imageView.height / 2f
            } else {
                targetCenterX = container.width / 2f
                targetCenterY = container.height / 2f
            }

            sticker.x = targetCenterX - sticker.width / 2f
            sticker.y = targetCenterY - sticker.height / 2f
            sticker.bringToFront()
            sticker.setControlItemsHidden(false, false)
            sticker.playEntryAnimation()
        }
    }

    /** 隐藏所有贴纸的控件 */
    private fun hideStickers(animate: Boolean = false) {
        // Walks the direct children only and skips any child that isn't a StickerView.
        val container = viewBinding.stickerFrame
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? StickerView)?.setControlItemsHidden(true, animate)
        }
    }

    /**
     * Returns true at the first StickerView child; an empty frame gives false.
     */
    private fun hasTextStickers(): Boolean {
        val container = viewBinding.stickerFrame
        for (i in 0 until container.childCount) {
            if (container.getChildAt(i) is StickerView) {
                return true
            }
        }
        return false
    }

    /**
     * Controls are hidden without animation, so they are already gone when imageContainer is
     * captured. The capture then replaces imageBitmap and the image view, the sticker views are
     * removed, and the file is cached again. If the capture is null, the stickers stay as they
     * are.
     */
    private fun bakeTextStickers() {
        if (!hasTextStickers()) return

        hideStickers()
        val bitmap = FileUtils.getViewBitmap(viewBinding.imageContainer) ?: return

        imageBitmap = bitmap

        viewBinding.imageView.setImageBitmap(bitmap)
        viewBinding.stickerFrame.removeAllViews()

        updateSourceImageFile(bitmap)
    }

    /**
     * Caches the bitmap under a timestamped name and points drawingImagePath at it, so repairPic
     * uploads the flattened image. If caching fails, drawingImagePath keeps its previous file.
     */
    private fun updateSourceImageFile(bitmap: Bitmap) {
        val sourceFileName = "source_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}.png"
        val sourcePath = FileUtils.saveBitmapToCache(mContext, bitmap, sourceFileName)
        if (sourcePath != null) {
            drawingImagePath = sourcePath
        }
    }

    // ── 确认消除 ──
    private fun confirmErase() {
        // Needs a board bitmap and at least one stroke that hasn't been undone. After every stroke
        // is undone, backNumber is 0 and the user is asked to paint first.
        val maskBitmap = viewBinding.drawBoardView.imageBitmap
        if (maskBitmap != null && backNumber > 0) {
            // The board's bitmap is cached as the mask file under a timestamped name before
            // upload.
            val fileName = "mask_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}.png"
            val maskPath = FileUtils.saveBitmapToCache(mContext, maskBitmap, fileName)
            if (maskPath == null) {
                ToastUtils.showToast(mContext, "处理失败,请重试..")
                return
            }
            repairPic(maskPath)
        } else {
            ToastUtils.showToast(mContext, "请先涂抹需要擦除的区域")
        }
    }

    // ================================================================
    //  网络请求
    // ================================================================

    private fun repairPic(maskPath: String) {
        // Shows the loader, then checks that both files exist before any network work, cancelling
        // the loader on each early return.
        loadDialog?.show()

        val imageFile = File(drawingImagePath)
        if (!imageFile.exists()) {
            loadDialog?.cancel()
            ToastUtils.showToast(mContext, "图片文件不存在")
            return
        }
        val maskFile = File(maskPath)
        if (!maskFile.exists()) {
            loadDialog?.cancel()
            ToastUtils.showToast(mContext, "遮罩文件不存在")
            return
        }

        // The confirm button is disabled for the request; only the failure branch below turns it
        // back on.
        viewBinding.eraseConfirmClick.setClickable(false)

        // lifecycleScope runs on the main thread, so the view and dialog calls in both branches
        // need no dispatcher switch. The job is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val client = AiServiceClient(MathUtils.getBlueId(mContext))
                // The mask from createMaskBitmap starts fully transparent, so this parameter has
                // the service read the painted area from the alpha channel.
                val params = mapOf("mask_channel" to "alpha")
                val resultUrl = client.runEraseSmart(imageFile, maskFile, params)
                // The loader is cancelled here and shown again by downloadAndApplyResult for the
                // download.
                loadDialog?.cancel()
                downloadAndApplyResult(resultUrl)
            } catch (e: Exception) {
                viewBinding.eraseConfirmClick.setClickable(true)
                loadDialog?.cancel()
                // The client's exception message is shown as is, with a generic message when it is
                // null.
                ToastUtils.showToast(mContext, e.message ?: "处理失败，请重试。")
            }
        }
    }

    /**
     * Downloads the result into cacheDir as a timestamped .png. Both callbacks relaunch on the
     * main dispatcher before touching the UI, whatever thread GoApi calls them on.
     */
    private fun downloadAndApplyResult(imageUrl: String) {
        loadDialog?.show()
        val fileName = "ps_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}"
        val request = GoApi(mContext)
        request.download(imageUrl, mContext.cacheDir.absolutePath, "$fileName.png", object : IBaseRequestImp<File>() {
            override fun onRequestSuccess(file: File) {
                lifecycleScope.launch(Dispatchers.Main) {showDownloadSuccess(file)}
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                this@TextModifyActivity.lifecycleScope.launch(Dispatchers.Main) {showDownloadError()}
                LogUtils.e("erase_error:$errorCode====$errorMsg")
            }
        })
    }

    // ================================================================
    //  保存图片
    // ================================================================

    private fun saveImage() {
        // Whether stickers exist is recorded before their controls are hidden, then passed to
        // saveImage(activity, flag) while the loader is showing.
        val hadTextStickers = hasTextStickers()
        hideStickers()
        loadDialog?.show()

        lifecycleScope.launch {saveImage(this@TextModifyActivity, hadTextStickers)}
    }

    /**
     * core-ktx createBitmap defaults to ARGB_8888, so the mask has the image's size and starts
     * fully transparent.
     */
    private fun createMaskBitmap(originBitmap: Bitmap): Bitmap {
        return createBitmap(originBitmap.width, originBitmap.height)
    }

    /**
     * Builds both dialogs once. In the back dialog, confirm finishes the activity and cancel just
     * closes it; neither dialog closes on outside taps.
     */
    private fun initDialog() {
        // Back dialog
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        // Save dialog
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        // Each share button passes savePath, with a target package, label and activity name, to
        // ShareUtils.estimateApp.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mobileqq", "QQ", "com.tencent.mobileqq.activity.JumpActivity")
        }
        // reMakeClick closes the dialog and finishes the activity.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * The back key is consumed and opens the confirmation dialog, just as backClick does, so
     * leaving by back goes through affClick; other keys fall through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog?.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}

/*
 * Runs an image-cropping screen. It loads the image whose path arrives in the "PATH" extra, scales
 * it to fit the screen, and passes it to a CropImageView; taps in ResizeAdapter reach
 * onResizeClick and set the frame shape. Rotate and flip buttons change the bitmap inside the crop
 * view. Confirm checks payment, then crops and writes a PNG on the IO dispatcher and shows a share
 * dialog on the main thread. initDialog runs before any listener is wired, because the back key
 * and the buttons use backDialog and saveDialog with !!.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.isseiaoki.simplecropview.CropImageView
import com.selvarex.ps.R
import com.selvarex.ps.adapter.ColorAdapter
import com.selvarex.ps.adapter.ResizeAdapter
import com.selvarex.ps.databinding.ActCropLayoutBinding
import com.selvarex.ps.tools.AndroidUtils
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.view.StickerView

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CropActivity : LibBaseActivity(), ResizeAdapter.OnResizeClickListener {

    /**
     * Filled from the "PATH" extra that the companion startActivity puts on the intent.
     */
    var imagePath: String? = null
    private lateinit var viewBinding: ActCropLayoutBinding
    /**
     * Holds the working bitmap: first the screen-scaled image, then the cropped result after each
     * confirm.
     */
    lateinit var originalBitmap: Bitmap
    private var saveDialog: Dialog? = null
    private lateinit var saveImageView: ImageView
    /**
     * Set only after a save succeeds, and saveDialog is shown only after that, so the share
     * buttons that read it with !! see a value.
     */
    var savePath: String? = null
    private var backDialog: Dialog? = null
    private lateinit var display: DisplayMetrics
    private var density = 0f
    private var dWidth = 0
    private var dHeight = 0
    private lateinit var blurBitmap: Bitmap
    /**
     * Keeps the screen-scaled image apart from originalBitmap so that reset can restore it after a
     * confirm has replaced originalBitmap with a crop.
     */
    private lateinit var imageBitmap: Bitmap
    override fun getLayoutId(): View {
        viewBinding = ActCropLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        imagePath = intent.getStringExtra("PATH")
        display = resources.displayMetrics
        density = resources.displayMetrics.density
        dWidth = display.widthPixels
        // Leaves 150 dp below the image for the controls; with density 3 and a 2400 px tall
        // screen, dHeight is 2400 - 450 = 1950.
        dHeight = (display.heightPixels - 150 * density).toInt()

        // decodeFile returns null for a missing or unreadable file, and the !! then throws, so the
        // caller must pass a path to a decodable image.
        originalBitmap = BitmapFactory.decodeFile(imagePath)!!
        originalBitmap =
            AndroidUtils.resizeImageToNewSize(originalBitmap, dWidth, dHeight)

        // Both fields point to the same scaled bitmap object here, so nothing is copied.
        imageBitmap = originalBitmap
        blurBitmap = originalBitmap

        viewBinding.imgMain.setImageBitmap(originalBitmap)
        viewBinding.cropImageView.setImageBitmap(originalBitmap)
        RecyUtils.setRyLayoutManagerHor(viewBinding.listResize, mContext)
        viewBinding.listResize.adapter = ResizeAdapter(this, this)

        initDialog()

        // Sets up a Gaussian blur with radius 5 over blurBitmap; the filtered result is never read
        // from gpuImage here.
        val gpuImage = GPUImage(mContext)
        gpuImage.setImage(blurBitmap)
        gpuImage.setFilter(GPUImageGaussianBlurFilter(5.0f))

        val colorAdapter = ColorAdapter(this)
        colorAdapter.setOnColorClick(object : ColorAdapter.ColorClickListener {
            override fun onItemClick(view: View, colorName: String) {
                // Color.parseColor throws IllegalArgumentException if colorName is not a colour
                // string it accepts, such as "#RRGGBB".
                viewBinding.frameLayout.setBackgroundColor(Color.parseColor(colorName))
            }

        })

        viewBinding.txtResize.setOnClickListener {
            viewBinding.llRotate.visibility = View.GONE
            viewBinding.listResize.visibility = View.VISIBLE
        }

        viewBinding.cropCancel.setOnClickListener {
            // The same dialog opens from the back key in onKeyDown, so both ways out ask before
            // leaving.
            backDialog!!.show()
        }
        viewBinding.cropConfirm.setOnClickListener {
            // Without payment the user is sent to PayActivity and nothing is cropped or saved.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            // The time-based name is built on the main thread before the coroutine starts, so the
            // file name and savePath later use the same string.
            val dataStr = "ps_" + DateUtils.forMatTime(
                System.currentTimeMillis(),
                13
            )
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Reads the crop of whatever the crop view shows now, including any rotation
                    // or flip, and overwrites originalBitmap with it.
                    originalBitmap = viewBinding.cropImageView.croppedBitmap
                    val flag = FileUtils.savePhotoToSDCard(
                        mContext,
                        originalBitmap,
                        Constants.outPutPath,
                        dataStr,
                        "png"
                    )
                    // Switches back to the main thread because the save dialog and its ImageView
                    // must be touched there.
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (flag) {
                            // Built from the same directory and name given to savePhotoToSDCard
                            // plus the "png" extension, then decoded again for the dialog preview.
                            savePath = "${Constants.outPutPath}/${dataStr}.png"
                            saveImageView.setImageBitmap(BitmapFactory.decodeFile(savePath))
                            saveDialog!!.show()
                        } else {
                            ToastUtils.showToast(mContext, getString(R.string.retry))
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }


        viewBinding.txtRotate.setOnClickListener {
            viewBinding.listResize.visibility = View.GONE
            viewBinding.llRotate.visibility = View.VISIBLE
        }

        viewBinding.cropRotateLeft.setOnClickListener {
            viewBinding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D)
        }

        viewBinding.cropRotateRight.setOnClickListener {
            viewBinding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
        }

        viewBinding.flipHorizontal.setOnClickListener {
            // flip builds a new mirrored bitmap and loads it into the crop view, which takes its
            // crop state from the new bitmap.
            viewBinding.cropImageView.setImageBitmap(
                flip(
                    viewBinding.cropImageView.imageBitmap,
                    0
                )
            )
        }
        viewBinding.flipVertical.setOnClickListener {
            viewBinding.cropImageView.setImageBitmap(
                flip(
                    viewBinding.cropImageView.imageBitmap,
                    1
                )
            )
        }


        viewBinding.imgReset.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("Are you sure you want to reset image?")
                .setPositiveButton("Yes") { dialog, _ ->
                    var isRelease = false
                    // Each pass removes at most the first StickerView it finds and then checks the
                    // child count read at the start of that pass; the loop ends only on a pass
                    // that starts with exactly one child.
                    while (!isRelease) {
                        val childCount = viewBinding.frameLayout.childCount
                        if (childCount > 0) {
                            for (i in 0 until childCount) {
                                val imageView: View = viewBinding.frameLayout.getChildAt(i)
                                if (imageView is StickerView) {
                                    viewBinding.frameLayout.removeView(imageView)
                                    break
                                }
                            }
                            if (childCount == 1) {
                                isRelease = true
                            }
                        }
                    }
                    // Undoes the frame padding, background colour and overlays that the rest of
                    // the screen can set.
                    viewBinding.imageFrame.setPadding(0, 0, 0, 0)
                    viewBinding.frameLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.transparent
                        )
                    )
                    viewBinding.overlayLight.visibility = View.GONE
                    viewBinding.overlayWeather.visibility = View.GONE
                    viewBinding.overlayTexture.visibility = View.GONE
                    // Restores the screen-scaled image saved in onBaseCreate, dropping any crop
                    // that a confirm stored in originalBitmap.
                    originalBitmap = imageBitmap
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                    dialog.dismiss()
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        // Returning true consumes every touch on the frame; only ACTION_DOWN acts, by hiding the
        // control items on all stickers.
        viewBinding.frameLayout.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                hideStickers()
            }
            true
        }
    }


    private fun initDialog() {
        // The back hint cannot be closed by tapping outside it: the confirm button finishes the
        // activity and the cancel button only closes the dialog.
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }


        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        // Each share button passes the saved PNG path with a target package, a label and an
        // activity class to ShareUtils.estimateApp.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mobileqq", "QQ", "com.tencent.mobileqq.activity.JumpActivity")
        }
        // Closes the dialog and leaves the screen, since the file is already saved.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }

        // Outside taps are ignored, so the dialog closes only through closeClick or reMakeClick.
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Maps the adapter position to a crop shape: positions 0 and 1 set fit-image and free modes,
     * and the others fix a width-to-height ratio; position 3 gives a 4:5 frame. Positions above 11
     * change nothing.
     */
    override fun onResizeClick(position: Int) {
        when (position) {
            0 -> {
                viewBinding.cropImageView.cropMode = CropImageView.CropMode.FIT_IMAGE
            }
            1 -> {
                viewBinding.cropImageView.cropMode = CropImageView.CropMode.FREE
            }
            2 -> {
                // setCustomRatio switches the view to a custom mode with the given width-to-height
                // ratio, here a square.
                viewBinding.cropImageView.setCustomRatio(1, 1)
            }
            3 -> {
                viewBinding.cropImageView.setCustomRatio(4, 5)
            }
            4 -> {
                viewBinding.cropImageView.setCustomRatio(2, 3)
            }
            5 -> {
                viewBinding.cropImageView.setCustomRatio(3, 2)
            }
            6 -> {
                viewBinding.cropImageView.cropMode = CropImageView.CropMode.RATIO_3_4
            }
            7 -> {
                viewBinding.cropImageView.cropMode = CropImageView.CropMode.RATIO_4_3
            }
            8 -> {
                viewBinding.cropImageView.setCustomRatio(1, 2)
            }
            9 -> {
                viewBinding.cropImageView.setCustomRatio(2, 1)
            }
            10 -> {
                viewBinding.cropImageView.cropMode = CropImageView.CropMode.RATIO_9_16
            }
            11 -> {
                viewBinding.cropImageView.cropMode = CropImageView.CropMode.RATIO_16_9
            }
        }
    }


    /**
     * Clears the background of ll_root, uses its drawing cache only to get a width and height,
     * then draws the view into a new ARGB_8888 bitmap of that size.
     */
    private fun getScreenShot(): Bitmap {
        val view = this.findViewById<View>(R.id.ll_root)
        view.background = null
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = true
        val cache: Bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        val bitmap = Bitmap.createBitmap(cache.width, cache.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     *
     * @param src 原图
     * @param type 0 水平翻转，1 垂直翻转，其他值返回原图
     * @return
     */
    private fun flip(src: Bitmap, type: Int): Bitmap {
        // A scale of -1 on one axis mirrors the image across the other axis; the size does not
        // change, so a 100x50 input gives a 100x50 result.
        val matrix = Matrix()
        when (type) {
            0-> {
                matrix.preScale(-1f, 1f)
        }
            1-> {
                matrix.preScale(1f, -1f)
            }
            else->{
                return src
            }
        }
        // The last argument turns on bilinear filtering while the matrix is applied.
        return Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
    }

    /**
     * Hides the control items on every StickerView child and leaves other children alone; an empty
     * frame is skipped.
     */
    private fun hideStickers() {
        val imageGroup: FrameLayout = viewBinding.frameLayout
        val childCount = viewBinding.frameLayout.childCount
        if (childCount != 0) {
            for (i in 0 until childCount) {
                val imageChild: View = imageGroup.getChildAt(i)
                if (imageChild is StickerView) {
                    imageChild.setControlItemsHidden(true)
                }
            }
        }
    }

    /**
     * Other keys go to the default handling; back is consumed and shows the leave dialog instead
     * of closing the screen at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    companion object {
        /**
         * Puts the path under "PATH", the key onBaseCreate reads before decoding the file.
         */
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, CropActivity::class.java)
            intent.putExtra("PATH", path)
            context.startActivity(intent)
        }
    }

}

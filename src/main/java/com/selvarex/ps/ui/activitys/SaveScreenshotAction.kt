/*
 * Saves the activity's current screenshot as a PNG in the output folder, named "ps_" plus the
 * formatted current time. If the save reports success, it then switches to the main thread to
 * record the path, show the saved file in the preview view and open the save dialog.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveScreenshotAction(private val activity: BlendingActivity) {

    fun invoke() {
        val fileName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
        try {
            // The write runs on the calling thread. Its failures land in the catch below, and
            // nothing is shown then.
            val isSave = FileUtils.savePhotoToSDCard(
                activity.mContext, activity.getScreenShot(),
                Constants.outPutPath, fileName, "png"
            )
            activity.lifecycleScope.launch(Dispatchers.Main) {
                if (isSave) {
                    // The path is built from the same folder, name and "png" extension passed to
                    // the save call.
                    activity.savePath = "${Constants.outPutPath}/$fileName.png"

                    activity.saveImageView.setImageBitmap(BitmapFactory.decodeFile(activity.savePath))


                    // saveDialog must be set before a successful save, or this throws.
                    activity.saveDialog!!.show()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

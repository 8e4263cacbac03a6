/*
 * Handles a failed save by closing any loading dialog and toasting the save_no string.
 */
package com.selvarex.ps.ui.activitys

import com.base.lib_base.tools.ToastUtils
import com.selvarex.ps.R

internal fun TextModifyActivity.showSaveFailed() {
    loadDialog?.cancel()
    ToastUtils.showToast(mContext, getString(R.string.save_no))
}

/*
 * Handles a failed download by re-enabling erase confirm, closing any loading dialog, and
 * toasting.
 */
package com.selvarex.ps.ui.activitys

import com.base.lib_base.tools.ToastUtils

internal fun TextModifyActivity.showDownloadError() {
    viewBinding.eraseConfirmClick.isClickable = true
    loadDialog?.cancel()
    ToastUtils.showToast(mContext, "\u5904\u7406\u5931\u8d25...")
}

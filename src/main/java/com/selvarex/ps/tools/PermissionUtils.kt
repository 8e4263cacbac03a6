/*
 * Decides whether a feature may run by checking runtime permissions. checkAndRequestPermissions
 * returns true only when every permission is already held. Otherwise it either sends the user to
 * system settings, if that exact permission set was denied before, or shows a hint popup and
 * starts an EasyPermissions request. The caller must pass the system result to
 * handlePermissionsResult. That method closes the popup and sets or clears a per-set "denied once"
 * flag in SharedPreferences, and this flag is what later switches the first call from requesting
 * to redirecting.
 */
package com.selvarex.ps.tools

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.selvarex.ps.R
import com.selvarex.ps.tools.dialog.PopUpDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

object PermissionUtils {
    /**
     * Holds the settings dialog while it is on screen, so repeated calls don't stack dialogs; the
     * dismiss listener resets it to null.
     */
    private var goSettingsDialog: AlertDialog? = null
    private const val PREFS_NAME = "permission_utils"

    /**
     * Set by showPermissionDialog and closed by handlePermissionsResult; a second request before a
     * result overwrites the reference without closing the earlier popup.
     */
    var hintDialog: Dialog? = null

    /**
     * 检查并请求权限
     * @param activity 上下文
     * @param permissions 权限列表
     * @param type 权限类型（1-显示相机权限说明，其他-不显示）
     */
    fun checkAndRequestPermissions(
        activity: Activity,
        permissions: Array<String>,
        type: Int,
    ): Boolean {
        // Clearing here means that if the permission is later revoked, the normal request path
        // runs again before any redirect to settings.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            clearDeniedOnce(activity, permissions)
            return true
        }

        // 如果该组权限曾被拒绝过一次（不再询问/系统不再弹时，弹框提示去设置）
        if (wasDeniedOnce(activity, permissions)) {
            // Once the set is flagged, no system request is made, so the user can only grant it
            // from the app settings page.
            showGoToSettingsDialog(activity)
            return false
        }

        // 否则显示说明弹窗，再请求权限
        showPermissionDialog(activity, permissions, type)
        // Returns false even though a request is now pending; the outcome arrives only through
        // handlePermissionsResult.
        return false
    }

    // 显示权限弹窗并请求权限
    private fun showPermissionDialog(
        activity: Activity,
        permissions: Array<String>,
        type: Int,
    ) {
        hintDialog = PopUpDialog.btmMatchLog(activity, R.layout.popup_hint, Gravity.TOP)
        hintDialog!!.setCanceledOnTouchOutside(false)

        val mCameraLayout = hintDialog!!.findViewById<LinearLayout>(R.id.cameraLayout)
        val mSaveLayout = hintDialog!!.findViewById<LinearLayout>(R.id.saveLayout)

        // 检查非相机权限
        if (EasyPermissions.hasPermissions(
                activity,
                *Constants.notCameraPermissions,
            )
        ) {
            // Hides the storage explanation when the non-camera permissions are already granted,
            // so the popup explains only what is still missing.
            mSaveLayout.visibility = View.GONE
        }
        if (type == 1) {
            mCameraLayout.visibility = View.VISIBLE
        }

        // The popup stays open during the system prompt and is closed in handlePermissionsResult.
        hintDialog!!.show()

        requestPermissions(activity, permissions)
    }

    // 请求权限封装
    private fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
    ) {
        // The request code is fixed at 1. The rationale and button texts are only used if
        // EasyPermissions decides a rationale is needed.
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(
                activity,
                1,
                *permissions,
            )
                .setRationale("使用该功能需要给予必要权限")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消")
                .build(),
        )
    }

    /**
     * 处理权限请求结果
     * @param activity 上下文
     * @param permissions 权限列表
     * @param grantResults 授权结果
     */
    fun handlePermissionsResult(
        activity: Activity,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The popup is closed for every result, including an empty one.
        hintDialog?.cancel()
        hintDialog = null

        // 无授权结果时直接返回
        if (grantResults.isEmpty()) return

        // A single denial marks the whole set. For example, camera granted and storage denied
        // flags the pair as denied.
        val anyDenied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }

        if (anyDenied) {
            // 被拒绝：记一次“已拒绝过”
            markDeniedOnce(activity, permissions)
        } else {
            // 全部允许：清除该组标记
            clearDeniedOnce(activity, permissions)
        }
    }

    private fun showGoToSettingsDialog(activity: Activity) {
        // Showing a dialog on a finishing activity would fail, so nothing is shown.
        if (activity.isFinishing) return
        if (goSettingsDialog?.isShowing == true) return

        goSettingsDialog =
            AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setMessage("权限被拒绝，无法正常使用该功能。\n请前往设置中打开权限。")
                .setCancelable(false)
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("去设置") { dialog, _ ->
                    dialog.dismiss()
                    openAppSettings(activity)
                }
                .setOnDismissListener { goSettingsDialog = null }
                .show()
    }

    private fun openAppSettings(activity: Activity) {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .apply {
                    // The package URI points the settings screen at this app's own details page.
                    data = Uri.fromParts("package", activity.packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        activity.startActivity(intent)
    }

    // ===== SharedPreferences 标记 =====

    private fun keyFor(permissions: Array<out String>): String {
        // Trimming and sorting make the key independent of order, so [b, a] and [a, b] both map to
        // "denied_once:a|b". A subset or superset of the permissions gets a different key and its
        // own flag.
        val sorted = permissions.map { it.trim() }.sorted().joinToString("|")
        return "denied_once:$sorted"
    }

    private fun wasDeniedOnce(
        activity: Activity,
        permissions: Array<String>,
    ): Boolean {
        val sp = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        return sp.getBoolean(keyFor(permissions), false)
    }

    private fun markDeniedOnce(
        activity: Activity,
        permissions: Array<out String>,
    ) {
        val sp = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        sp.edit().putBoolean(keyFor(permissions), true).apply()
    }

    private fun clearDeniedOnce(
        activity: Activity,
        permissions: Array<out String>,
    ) {
        val sp = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        sp.edit().remove(keyFor(permissions)).apply()
    }
}

/*
 * Renders a profile and settings screen in Compose, with a list of feature rows, a login/logout
 * button, an account-deletion button and several dialogs. MineRoute keeps three remembered boolean
 * flags for the clear-cache, delete-account and contact dialogs. Each row click or button either
 * navigates through AppNavigator or sets one of these flags, and the recomposition that follows
 * shows the matching dialog. Login and deletion status come from UserViewModel as collected flows.
 * The Context extensions at the end copy text to the clipboard and start QQ or WeChat, and the
 * dialog callers wrap them in exception handlers.
 */
package com.selvarex.ps.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Feedback
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.selvarex.ps.R
import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.theme.BackgroundColor
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.widget.NormalAppBar
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.androidx.compose.koinViewModel

/**
 * The view model defaults to one resolved by Koin, while the navigator must be passed in. The
 * dialog flags use remember, so they survive recomposition but are reset when the activity is
 * recreated.
 */
@Composable
fun MineRoute(
    model: UserViewModel = koinViewModel(),
    navigator: AppNavigator
) {
    // Read on each composition, and it decides which of the two row lists below is built.
    val isVip = navigator.isVip
    var showDialog by remember {
        mutableStateOf(false)
    }
    var deleteAccountDialog by remember {
        mutableStateOf(false)
    }
    var openCustomer by remember {
        mutableStateOf(false)
    }
    // Each pair is a string resource id and an icon. The id is also the key that the click
    // handler's when matches on, so a new row needs a matching branch there or its click does
    // nothing. The VIP list has 6 rows and the other has 5; the only difference is the hit_vip
    // entry. Inside with(navigator), isVip resolves to the local val above.
    val listResource = with(navigator) {
        if (isVip) {
            listOf(
                R.string.hit_clear to Icons.Filled.Delete,
                R.string.title_feed_back to Icons.Filled.Forum,
                R.string.hit_about to Icons.Filled.Person,
                R.string.hit_vip to Icons.Filled.VerifiedUser,
                R.string.hit_contrast_us to Icons.Filled.Feedback,
                R.string.hit_privacy to Icons.Filled.Shield,
            )
        } else {
            listOf(
                R.string.hit_clear to Icons.Filled.Delete,
                R.string.title_feed_back to Icons.Filled.Forum,
                R.string.hit_about to Icons.Filled.Person,
                R.string.hit_contrast_us to Icons.Filled.Feedback,
                R.string.hit_privacy to Icons.Filled.Shield,
            )
        }
    }
    // The initial value is false, so the first frame shows the login label and hides the deletion
    // button until the flow emits.
    val isLogin by model.obtainLoginState().collectAsState(false)
    // Becomes true once deletion completes; the LaunchedEffect further down relies on this to
    // close the confirmation dialog.
    val deleteState by model.deleteAccountState.collectAsState(initial = false)
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        Column {
            NormalAppBar(title = "我的") {
                navigator.navigateUp()
            }
            listResource.forEach { (title, icon) ->
                FeatureItem(title = title, icon = icon) {
                    // There is no else branch, so any id not listed here is ignored on click.
                    when (title) {
                        R.string.title_feed_back -> navigator.navigateToFeedBack()
                        R.string.hit_about -> navigator.navigateToAboutUs()
                        // This only raises the flag. ClearDialog is composed after the Box and
                        // reads it.
                        R.string.hit_clear -> showDialog = true
                        // The privacy and VIP rows go to the same navigator method and differ only
                        // in the type argument.
                        R.string.hit_privacy -> navigator.navigateToPrivacy(TYPE_PRIVACY)
                        R.string.hit_vip -> navigator.navigateToPrivacy(TYPE_VIP)
                        R.string.hit_contrast_us -> openCustomer = true
                    }
                }
                // A divider. Padding comes after the size and before background, so the grey 0.5dp
                // line is inset 16dp on each side instead of running edge to edge.
                Spacer(
                    modifier = Modifier
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(Color.DarkGray)
                )
            }
            // One button serves both states: logged in calls logout, logged out navigates to
            // login. The label at the bottom picks its text from the same isLogin value.
            Button(
                onClick = {
                    if (isLogin) {
                        model.logout()
                    } else {
                        navigator.navigateToLogin()
                    }
                },
                modifier = Modifier
                    .height(80.dp)
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(if (isLogin) "退出登录" else "登录", color = Color.White)
            }

            // Shown only while logged in. The same modifier arithmetic gives another 48dp button,
            // drawn in a custom pink.
            if (isLogin) {
                Button(
                    onClick = { deleteAccountDialog = true },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(horizontal = 16.dp)
                        .padding(top = 32.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF75E85)),
                ) {
                    Text("注销账号")
                }
            }
        }
    }
    // Composed outside the Box because AlertDialog opens its own window. The callback only clears
    // the flag.
    ClearDialog(showDialog) {
        showDialog = false
    }
    // Captured during composition because LocalContext.current cannot be read inside the onClick
    // lambdas below.
    val context = LocalContext.current
    // Keyed on deleteState, so it runs again whenever that value changes. It closes the dialog
    // only when the value is true. If deletion never reports true, the dialog stays open.
    LaunchedEffect(deleteState) {
        if (deleteState) {
            deleteAccountDialog = false
        }
    }
    // onDelete does not close the dialog itself; it closes only after deleteState turns true.
    if (deleteAccountDialog) {
        DeleteAccountDialog(
            onDismiss = { deleteAccountDialog = false },
            onDelete = { model.deleteAccount() }
        )
    }
    if (openCustomer) {
        // confirmButton is empty, so the dismiss button, a tap outside or the back gesture are the
        // only ways to close this dialog.
        AlertDialog(
            shape = RoundedCornerShape(12.dp),
            onDismissRequest = { openCustomer = false },
            confirmButton = { },
            dismissButton = {
                TextButton(onClick = { openCustomer = false }) {
                    Text("确定")
                }
            },
            title = {
                Text("联系客服")
            },
            text = {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text("如您在使用过程中遇到任何问题，请使用以下方式联系我们。")
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text("会员专属通道：微信公众号/扫码", fontSize = 14.sp)
                        // The API is created, a customer-service chat request is built with a corp
                        // id and a URL, and the request is sent. The dialog closes only if nothing
                        // threw. If something throws, it is swallowed silently, with no toast,
                        // unlike the copy button below.
                        TextButton(onClick = {
                            runCatching {
                                val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                                val req = WXOpenCustomerServiceChat.Req().apply {
                                    corpId = "YOUR_CORP_ID"
                                    url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                                }
                                api.sendReq(req)
                            }.onSuccess {
                                openCustomer = false
                            }
                        }) {
                            Text("在线客服")
                        }
                    }
                    // FillWidth scales the image to the dialog width and keeps its aspect ratio,
                    // so its height follows the width.
                    Image(
                        painter = painterResource(R.drawable.lym_gzh),
                        contentDescription = "Image",
                        contentScale = ContentScale.FillWidth,
                        // fillMaxWidth() 让图片填充容器的最大宽度
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text("普通通道：客服微信 example_wx", fontSize = 14.sp)
                        // Copy runs before launch inside one runCatching. If copying succeeds but
                        // launching WeChat throws, the text stays on the clipboard, yet the
                        // failure toast still appears and the dialog stays open.
                        TextButton(onClick = {
                            runCatching {
                                context.copyText("example_wx")
                                context.launchWechat()
                            }.onSuccess {
                                openCustomer = false
                            }.onFailure {
                                Toast.makeText(context, "复制失败...", Toast.LENGTH_SHORT).show()
                            }
                        }) {
                            Text("复制")
                        }
                    }
                    // Static service-hours text. The trailing newline in the line after next adds
                    // a blank line before the next heading.
                    Text("客服人员工作时间：", fontWeight = FontWeight.Bold)
                    Text("每周一至周五，早9:00-晚20:00", color = Color.Red)
                    Text("非工作时间内请您添加客服后进行留言咨询。\n")
                    Text("关于非工作时间内留言", fontWeight = FontWeight.Bold)
                    Text(
                        "需要提供支付订单截图并简单描述一下遇到的问题。客服会在工作时间内第一时间联系您",
                        color = Color.Red
                    )
                }
            }
        )
    }
}

/**
 * One clickable row across the full width. The leading icon has 16dp padding on all sides, so with
 * the default 24dp icon size the row is 16 + 24 + 16 = 56dp tall. The weighted Spacer pushes the
 * chevron to the end.
 */
@Composable
private fun FeatureItem(title: Int, icon: ImageVector, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both icons share the same generic content description rather than one based on the row
        // title.
        Icon(
            imageVector = icon,
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier
                .padding(16.dp),
            tint = Color.Black
        )
        Text(
            text = stringResource(title),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp),
            color = Color.Black
        )
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 16.dp),
            tint = Color.Black
        )

    }
}

/**
 * Renders nothing when visible is false. onDismissRequest is empty, so the back gesture and taps
 * outside do not close it; only the confirm button calls back to the caller.
 */
@Composable
private fun ClearDialog(visible: Boolean, confirm: () -> Unit) {
    if (visible) {
        AlertDialog(
            shape = RoundedCornerShape(12.dp),
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = { confirm() }) {
                    Text("确定")
                }
            },
            text = {
                Text("确定清除缓存吗？")
            }
        )
    }
}

/**
 * Always shown while composed, because the caller controls visibility with its own if. Cancel and
 * dismiss share one callback.
 */
@Composable
private fun DeleteAccountDialog(
    onDismiss: () -> Unit,
    onDelete: () -> Unit
) {
    AlertDialog(
        shape = RoundedCornerShape(12.dp),
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDelete) {
                Text("确认注销")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        text = {
            Text("注销后账号将无法恢复。")
        }
    )
}

/**
 * A custom Dialog with a QQ row and a WeChat row. Each button calls onDismiss after its try/catch,
 * so the dialog closes whether the action worked or not.
 */
@Composable
private fun CustomerDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(BackgroundColor, RoundedCornerShape(12.dp))
                .padding(24.dp),
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "联系方式",
                fontWeight = FontWeight.Bold
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_qq),
                    contentDescription = "qq",
                    modifier = Modifier.size(20.dp)
                )
                Text(
                    "123456789",
                    modifier = Modifier.padding(start = 16.dp)
                )
                // The weighted Box takes the remaining width and aligns the button to its end, so
                // buttons line up on the right in every row.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    TextButton(onClick = {
                        try {
                            // Any Throwable, including no activity handling the URI, is reported
                            // with a toast instead of ending the click handler.
                            context.addQQFriend("123456789")
                        } catch (_: Throwable) {
                            Toast.makeText(context, "未安装QQ...", Toast.LENGTH_SHORT).show()
                        }
                        onDismiss()
                    }) {
                        Text("加好友")
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_pay_channel_wechat),
                    contentDescription = "wechat",
                    modifier = Modifier.size(20.dp)
                )
                Text(
                    "微信 example_wx",
                    modifier = Modifier.padding(start = 16.dp)
                )
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    TextButton({
                        // The success toast is shown only after both copy and launch return
                        // without throwing.
                        try {
                            context.copyText("example_wx")
                            context.launchWechat()
                            Toast.makeText(context, "已复制至剪切板...", Toast.LENGTH_SHORT).show()
                        } catch (_: Throwable) {
                            Toast.makeText(context, "复制失败...", Toast.LENGTH_SHORT).show()
                        }
                        onDismiss()
                    }) {
                        Text("复制")
                    }
                }
            }
        }
    }
}

/**
 * Puts the number into the uin query parameter of a custom-scheme URI and asks the system to view
 * it. startActivity throws if no installed app handles the scheme, so callers must catch it.
 */
fun Context.addQQFriend(qq: String) {
    val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq"
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Replaces the current primary clip. "text" is only the clip's label; the copied content is the
 * text argument.
 */
fun Context.copyText(text: String) {
    // 拿到剪贴板管理器
    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData
    val mClipData = ClipData.newPlainText("text", text)
    // 将ClipData内容放到系统剪贴板里。
    cmb.setPrimaryClip(mClipData)
}

/**
 * Targets WeChat's launcher activity explicitly, so this fails with an exception when that package
 * or component is absent. The NEW_TASK flag lets the call work from a Context that is not an
 * Activity.
 */
fun Context.launchWechat() {
    val intent = Intent()
    val cmp = ComponentName(
        "com.tencent.mm",
        "com.tencent.mm.ui.LauncherUI"
    )
    intent.action = Intent.ACTION_MAIN
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.component = cmp
    startActivity(intent)
}

/*
 * Builds the home screen shell: a Scaffold whose top bar holds a customer-service entry and a VIP
 * shortcut, whose bottom bar switches between two tabs, and whose body animates between the
 * functions list and the mine folder content. The selected tab lives in the local saveable flag
 * isHomePage, so the bottom tabs never go through the navigator, while the VIP icon and the
 * function entries do. A second flag, openCustomerDialog, drives the contact dialog. The title row
 * sets it, and the back button, an outside tap or a successful contact action clear it. Because
 * that flag uses plain remember, an open dialog closes after a configuration change, while the
 * selected tab survives it.
 */
package com.selvarex.ps.ui.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvarex.ps.R
import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.ui.mine.copyText
import com.selvarex.ps.ui.mine.launchWechat
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Adobe魔术修图应用的主导航页面（底部导航栏）
 * 包含"首页"与"我的"两个页面的切换逻辑，同时管理顶部栏的固定功能按钮（会员/我的）
 * @param navigator 集中式路由
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdobeHomeRoute(
    navigator: AppNavigator,
) {
    // 当前底部导航页面状态：true=首页，false=我的
    // rememberSaveable：配置变更（旋转屏幕）时保留状态，避免页面回弹
    var isHomePage by rememberSaveable { mutableStateOf(true) }
    // 在线客服弹窗显隐状态
    var openCustomerDialog by remember { mutableStateOf(false) }
    // 空的WindowInsets：Scaffold默认会添加系统UI间距，此处自定义禁用，避免顶部/底部重复占位
    val windowInsets = WindowInsets(0, 0, 0, 0)


    // With contentWindowInsets set to zero, the paddingValues passed to the body come only from
    // the measured top and bottom bars, so the Column below is inset by exactly their heights and
    // no extra status or navigation bar padding is added.
    Scaffold(
        // 顶部导航栏：固定显示，左侧标题，右侧会员/我的按钮
        topBar = {
            TopAppBar(
                // 左侧客服图标与文字
                title = {
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { openCustomerDialog = true },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The whole title row, not just this icon, is clickable and spans the full
                        // width, so a tap anywhere in the title area opens the dialog; the icon
                        // keeps the default content tint.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_customer_service),
                            contentDescription = "客服",
                            modifier = Modifier.size(26.dp)
                        )
                        // A 4dp gap separates the 26dp icon from the label.
                        Spacer(modifier = Modifier.width(4.dp))
                        Text("客服")
                    }
                },
                navigationIcon = {},
                // 右侧会员/我的按钮
                actions = {
                    IconButton(onClick = navigator::navigateToMine) {
                        // This VIP icon leaves the shell through navigator.navigateToMine. The
                        // bottom mine tab behaves differently: it only flips isHomePage and stays
                        // on this screen.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_vip),
                            contentDescription = "会员",
                            modifier = Modifier.size(26.dp)
                        )
                    }
                },
                // 顶部栏颜色：白色背景，其余颜色使用默认值
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFFFFFFFF)
                )
            )
        },
        // 底部导航栏：包含"首页"与"我的"两个Tab
        bottomBar = {
            NavigationBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color(0xFFFFFFFF)
            ) {
                // 首页Tab
                NavigationBarItem(
                    selected = isHomePage, // 选中状态：isHomePage=true时显示选中
                    onClick = { isHomePage = true }, // 点击切换为首页
                    icon = { // 导航栏图标：首页图标，尺寸24dp
                        Image(
                            painter = painterResource(id = R.drawable.ic_manual_home_page),
                            modifier = Modifier
                                .padding(16.dp)
                                .size(24.dp),
                            contentDescription = "手动修图主页"
                        )
                    },
                    label = { Text("首页") } // 导航栏标签文字
                )
                // 我的Tab
                NavigationBarItem(
                    selected = !isHomePage, // 选中状态：isHomePage=false时显示选中
                    onClick = { isHomePage = false }, // 点击切换为我的页面
                    icon = { // 导航栏图标：自定义"我的"图标，尺寸24dp
                        Image(
                            painter = painterResource(id = R.drawable.ic_manual_mine_page),
                            modifier = Modifier
                                .padding(16.dp)
                                .size(24.dp),
                            contentDescription = "我的主页"
                        )
                    },
                    label = { Text("我的") } // 导航栏标签文字
                )
            }
        },
        // 禁用WindowInsets：避免Scaffold自动添加间距，确保UI铺满屏幕
        contentWindowInsets = windowInsets
    ) { paddingValues ->
        // 主内容区：根据底部导航状态切换显示"首页内容"或"我的内容"
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues) // 接收Scaffold生成的padding，避免内容被Bar遮挡
                .background(Color(0xFFFFFFFF)), // 内容区背景色：白色，避免透明导致的显示异常
            verticalArrangement = Arrangement.Top, // 内容从顶部开始排列
            horizontalAlignment = Alignment.Start // 内容水平居左，适配整体布局
        ) {
            // 页面切换动画：AnimatedContent实现首页/我的页面的平滑切换效果
            AnimatedContent(
                targetState = isHomePage, // 切换目标：isHomePage变化时触发动画
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f), // 占满内容区剩余空间，确保页面铺满
                label = "Home Status"
            ) { isHome ->
                if (isHome) {// 首页内容：展示Adobe魔术修图功能列表
                    // Both branches read isHome, the state handed to this lambda, rather than
                    // isHomePage, so during the transition the outgoing page keeps rendering its
                    // own content while the incoming one animates in. The functions page receives
                    // the whole navigator. The mine page gets only a callback to flip back to the
                    // home tab and a reference to navigateToImageFunctions.
                    AdobeFunctionsContent(
                        modifier = Modifier.fillMaxSize(),
                        navigator = navigator
                    )
                } else {
                    // 我的内容
                    AdobeMineFolderContent(
                        modifier = Modifier.fillMaxSize(),
                        goToHome = { isHomePage = true }, // 切换到首页的回调，用于"我的"页面内跳转
                        navigateToFunctions = navigator::navigateToImageFunctions // 跳转到指定修图功能
                    )
                }
            }
            // 底部分隔线：细灰色线，与导航栏完全贴合，优化视觉层次
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Color.LightGray
            )
        }
    }

    // The dialog is composed after the Scaffold and only while openCustomerDialog is true; setting
    // the flag to false from any path removes it on the next recomposition.
    if (openCustomerDialog) {
        // The context is read here, in composable scope, because the onClick lambdas below are not
        // composable and cannot read LocalContext themselves; both contact buttons capture this
        // ctx.
        val ctx = LocalContext.current
        // 在线客服弹窗：展示客服联系方式、工作时间、留言指引
        AlertDialog(
            onDismissRequest = {
                openCustomerDialog = false
            }, // 关闭弹窗：通用方法
            confirmButton = {},
            // 弹窗关闭按钮：点击后关闭弹窗，无额外动作
            dismissButton = {
                TextButton(
                    onClick = { openCustomerDialog = false }
                ) {
                    // This is the only button, since confirmButton is empty, so it and an outside
                    // tap are the two ways to close the dialog without contacting support.
                    Text("返回")
                }
            },
            title = { Text("在线客服") },
            // 弹窗主体内容：纵向排列客服信息、二维码、留言指引
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 提示文字1：用户问题反馈指引
                    Text("如您在使用过程中遇到任何问题，请使用以下方式联系我们。")

                    // 通道1：会员专属微信客服
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label and its button share one Row arranged from the start, so the
                        // button sits directly after the text rather than at the far edge.
                        Text("会员专属通道：微信公众号/扫码", fontSize = 14.sp)

                        // runCatching catches any exception thrown while building the API object
                        // or sending the request. On failure the dialog stays open so the other
                        // channel remains available; on success it closes.
                        TextButton(
                            onClick = {
                                runCatching {
                                    // 1. 初始化微信API
                                    val wxApi = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID")
                                    // 2. 构建客服请求
                                    val req = WXOpenCustomerServiceChat.Req().apply {
                                        // corpId and url are string literals here, and the app id
                                        // is a literal in createWXAPI, so changing the target
                                        // service account means editing all three together.
                                        corpId = "YOUR_WECOM_CORP_ID"
                                        url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                                    }
                                    // 3. 发送客服请求
                                    wxApi.sendReq(req)
                                }.onSuccess {
                                    // 未抛出异常时关闭弹窗
                                    openCustomerDialog = false
                                }
                            },
                        ) { Text("跳转微信", color = Color.Blue) } // 蓝色按钮文字
                    }
                    // 公众号二维码
                    Image(
                        painter = painterResource(R.drawable.lym_gzh),
                        contentDescription = "Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        contentScale = ContentScale.FillWidth // 图片等比例缩放，填充图片区域，避免变形
                    )
                    // 通道2：普通微信客服（复制账号、跳转微信）
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The account shown in this label is a separate literal from the one
                        // copied below; keep the two strings identical, or users will see one ID
                        // and paste another.
                        Text("普通通道：客服微信 kefu_demo01", fontSize = 14.sp)

                        TextButton(
                            onClick = {
                                runCatching {
                                    // Copying runs before launching, so the ID is already on the
                                    // clipboard when the other app comes forward. If copyText
                                    // throws, launchWechat is skipped and the dialog remains open.
                                    ctx.copyText("kefu_demo01") // 复制微信账号到剪贴板
                                    ctx.launchWechat() // 启动微信
                                }.onSuccess {
                                    // 未抛出异常时关闭弹窗
                                    openCustomerDialog = false
                                }
                            },
                        ) { Text("跳转微信", color = Color.Blue) } // 蓝色按钮文字
                    }
                    // 工作时间说明：加粗标题+红色时间文字，突出非工作时间提示
                    Text("客服人员工作时间：", fontWeight = FontWeight.Bold)
                    // The hours are fixed text; nothing here checks the current time, so the same
                    // notice shows at any hour.
                    Text("每周一至周五，早9:00-晚20:00", color = Color.Red) // 红色文字，强调时间限制
                    // 非工作时间留言指引：加粗标题+红色说明，引导用户留言反馈
                    Text("非工作时间内请您添加客服后进行留言咨询。\n")
                    // The trailing newline in the previous Text leaves an empty line above this
                    // heading, which separates the off-hours guidance from the hours notice.
                    Text("关于非工作时间内留言", fontWeight = FontWeight.Bold)
                    Text(
                        "需要提供支付订单截图并简单描述一下遇到的问题。客服会在工作时间内第一时间联系您",
                        color = Color.Red
                    )
                }
            },
            // 弹窗圆角：12dp
            shape = RoundedCornerShape(12.dp)
        )
    }
}

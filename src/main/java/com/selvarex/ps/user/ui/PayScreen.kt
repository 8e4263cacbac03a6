/*
 * Builds the membership purchase screen. PayRoute stacks a scrollable column of artwork, product
 * cards and payment-channel rows over a background image, and pins PayController to the bottom.
 * ProductList loads products from BackendViewModel and reports the card at its selected index up
 * to PayRoute, which hands it to PayController; PayChannelList reports a channel index the same
 * way. A pay tap passes the channel, the product id and the hosting activity to buyProduct.
 * BindingDialog then waits for the app to resume and asks before calling bindVipState, while
 * PayRoute watches vipBindState to show a spinner or leave the screen.
 */
package com.selvarex.ps.user.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrinex.backend.entity.response.MobileProductsResponseData
import com.selvarex.ps.R
import com.selvarex.ps.theme.primaryColor
import com.selvarex.ps.theme.surfaceColor
import com.selvarex.ps.ui.mine.TYPE_VIP
import com.selvarex.ps.user.BackendViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Holds the selected product and channel as screen-level state, so the pay button and the channel
 * rows stay in step with the lists; model defaults to the Koin-provided view model.
 */
@Composable
fun PayRoute(
    model: BackendViewModel = koinViewModel(),
    navigateUp: () -> Unit,
    navigateToPrivacy: (Int) -> Unit,
) {
    // The screen must be hosted in an AppCompatActivity, because the cast throws otherwise; the
    // activity is later passed to buyProduct.
    val activity = LocalContext.current as AppCompatActivity
    // Destructuring a MutableState yields its value and its setter. It starts as null, so no pay
    // button shows until ProductList reports a product.
    val (selectedProduct, changeProduct) = remember {
        mutableStateOf<MobileProductsResponseData.Product?>(
            null
        )
    }
    // Index 0 matches the WeChat row and 1 the Alipay row in PayChannelList, so WeChat is
    // preselected.
    val (selectedChannel, changeChannel) = remember {
        mutableIntStateOf(0)
    }
    // Until the flow emits, the state reads as Normal, which shows nothing extra and does not
    // navigate.
    val bindingState by model.vipBindState.collectAsStateWithLifecycle(
        initialValue = BindState.Normal
    )
    val density = LocalDensity.current
    // Measured pixel height of the pinned PayController, written by its onSizeChanged callback. It
    // is 0 before the first layout pass and whenever no product is selected, since the controller
    // then has no content.
    var payControlHeight by remember {
        mutableIntStateOf(0)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.pic_pay_background),
            contentDescription = "pay background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        // PayController is drawn on top of this column inside the same Box, so the bottom padding
        // reserves room for it and lets the last rows scroll clear. For example, a 210 px
        // controller at density 3 gives 70 dp, plus 16 dp, for 86 dp. The padding comes after
        // verticalScroll, so it is added at the end of the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    bottom = density.run { payControlHeight.toDp() } + 16.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            //back & 用户协议
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(onClick = navigateUp) {
                    Text("返回", color = Color.White)
                }
                // Passes the TYPE_VIP constant as the Int argument of the caller's privacy
                // navigation.
                TextButton(
                    onClick = { navigateToPrivacy(TYPE_VIP) },
                    modifier = Modifier
                        .padding(end = 16.dp)
                ) {
                    Text("会员服务协议", color = Color.White)
                }
            }


            //会员卡图
            Image(
                painter = painterResource(R.drawable.goumaiye_icon_huiyuanka),
                contentDescription = "vip",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                contentScale = ContentScale.FillWidth
            )

            //会员特权
            Image(
                painter = painterResource(R.drawable.goumaiye_icon_tequan),
                contentDescription = "vip",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp),
                contentScale = ContentScale.FillWidth
            )

            //商品列表
            ProductList(
                modifier = Modifier,
                viewModel = model,
                changeProduct = changeProduct
            )

            //支付渠道选择
            PayChannelList(
                modifier = Modifier,
                selectedChannel = selectedChannel,
                pickChannel = { changeChannel(it) }
            )

            //协议
            Text(
                text = "购买前请阅读会员服务协议",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .alpha(0.3f),
                color = Color.LightGray,
                fontSize = 10.sp
            )
        }

        //支付部分
        PayController(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onSizeChanged {
                    // The height is reported in pixels. Each change recomposes PayRoute and so
                    // updates the column's bottom padding.
                    payControlHeight = it.height
                },
            product = selectedProduct,
            onPay = {
                model.buyProduct(selectedChannel, it, activity)
            }
        )
    }

    // Binding blocks the screen, Success and Fail both leave it, and Normal adds nothing.
    when (bindingState) {
        // The empty onDismissRequest keeps back presses and outside taps from closing the spinner,
        // so it stays until the state changes.
        BindState.Binding -> Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }

        BindState.Success, BindState.Fail -> {
            // Keyed on the state, so navigateUp runs once on entering Success or Fail rather than
            // on every recomposition; moving from one of them to the other would run it again.
            LaunchedEffect(bindingState) {
                navigateUp()
            }
        }

        BindState.Normal -> {

        }
    }

    //绑定弹框拦截
    BindingDialog(viewModel = model)

}

/**
 * Renders one card per product side by side and owns the selected index. The parent only learns
 * the chosen product through changeProduct.
 */
@Composable
fun ProductList(
    modifier: Modifier = Modifier,
    viewModel: BackendViewModel,
    changeProduct: (MobileProductsResponseData.Product) -> Unit,
) {
    val products by viewModel.productsState.collectAsStateWithLifecycle(
        initialValue = emptyList()
    )
    // Index 0 preselects the first product as soon as the list arrives.
    val (selectedPackage, select) = remember {
        mutableIntStateOf(
            0
        )
    }

    // Runs on every recomposition, so the parent's selection follows this index whenever the list
    // or the index changes. With an empty list, or an index past its end, nothing is reported and
    // the parent keeps its previous value.
    products.getOrNull(selectedPackage)?.let(changeProduct)

    // Keyed on Unit, so products are requested once each time this list enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.obtainProducts()
    }

    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        products.forEachIndexed { index, product ->
            val selected = index == selectedPackage
            // weight(1f) gives each card an equal share of the row width, so more products mean
            // narrower cards. The outer padding leaves gaps outside the background, and clip comes
            // before clickable so the ripple stays inside the rounded corners.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp)
                    .background(surfaceColor, RoundedCornerShape(8.dp))
                    .border(
                        width = 2.dp,
                        color = if (selected) primaryColor else Color.Transparent,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // This only changes the local index. The new product reaches the parent on
                        // the recomposition that follows, through the getOrNull call above.
                        select(index)
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = product.name.toString(),
                    modifier = Modifier.padding(top = 16.dp),
                    fontSize = 14.sp,
                    color = Color.White
                )
                Text(
                    text = product.currentPrice.toString(),
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color(0xFFCCAC00),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // The original price is shown struck through, beneath the current price.
                Text(
                    text = "原价 ${product.originPrice}",
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    textDecoration = TextDecoration.LineThrough
                )
                Text(
                    text = product.desc.toString(),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(bottom = 16.dp),
                    color = Color.White,
                    fontSize = 10.sp
                )
            }
        }
    }
}

/**
 * Shows the pay button only while a product is selected. With null, the Column is empty, which is
 * how PayRoute's measured height drops to zero. It reports only the product id; PayRoute's onPay
 * adds the current channel and the activity before calling buyProduct.
 */
@Composable
fun PayController(
    modifier: Modifier,
    product: MobileProductsResponseData.Product?,
    onPay: (productId: Int) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // navigationBarsPadding sits inside the horizontal padding and before the 16 dp bottom
        // padding, which keeps the button above the system navigation bar.
        product?.let { hasProduct ->
            Button(
                onClick = {
                    onPay(hasProduct.id)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .navigationBarsPadding()
                    .padding(bottom = 16.dp)
            ) {
                // The label combines the selected product's current price and name.
                Text(
                    text = "￥${hasProduct.currentPrice} · ${hasProduct.name}",
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 20.sp
                )
            }
        }

    }
}

/**
 * Stateless: the selected index comes from the caller, and each tap reports a fixed index, 0 for
 * the first row and 1 for the second, for the caller to store.
 */
@Composable
fun PayChannelList(
    modifier: Modifier,
    selectedChannel: Int,
    pickChannel: (index: Int) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Color(0x88202020), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //微信支付
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // clickable comes before padding, so the whole padded row is the touch target.
                    pickChannel(0)
                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_pay_channel_wechat),
                contentDescription = "wechat"
            )
            Text(
                text = "微信支付",
                modifier = Modifier.padding(start = 16.dp)
            )
            // The weighted Box takes the remaining row width, so the indicator dot can be aligned
            // to the far end.
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                // The dot is filled with primaryColor when this row's index equals
                // selectedChannel, and gray otherwise.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(16.dp)
                        .background(
                            if (selectedChannel == 0) primaryColor else Color.Gray,
                            CircleShape
                        )
                )

            }
        }

        //支付宝支付
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Same layout as the first row; only the reported index and the compared index
                    // differ.
                    pickChannel(1)
                }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_pay_channel_alipay),
                contentDescription = "wechat"
            )
            Text(
                text = "支付宝支付",
                modifier = Modifier.padding(start = 16.dp)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(16.dp)
                        .background(
                            if (selectedChannel == 1) primaryColor else Color.Gray,
                            CircleShape
                        )
                )
            }
        }
    }
}

/**
 * After the user leaves the app to pay and comes back, this asks whether payment finished. Only
 * the confirm button starts binding, through bindVipState.
 */
@Composable
fun BindingDialog(viewModel: BackendViewModel) {
    val context = LocalContext.current
    // Skips the first ON_RESUME, which arrives as soon as the observer is added to an already
    // resumed lifecycle, because the lifecycle replays events up to its current state.
    var isFirst by remember {
        mutableStateOf(true)
    }
    var bindDialogState by remember {
        mutableStateOf(false)
    }
    // Remembered so the same observer instance is added and later removed. It writes through the
    // remembered state holders, so its updates recompose this function.
    val observer = remember {
        LifecycleEventObserver { _, event ->

            if (event == Lifecycle.Event.ON_RESUME
                && isFirst
            ) {
                //第一次回调,忽略
                isFirst = false
            } else if (event == Lifecycle.Event.ON_RESUME
                && !isFirst
            ) {
                //再次回到前台时弹出绑定确认dialog,用户手动点击确认启动绑定
                bindDialogState = true
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Keyed on the lifecycle, so when the owner's lifecycle changes, the old registration is
    // disposed before the observer is added to the new one.
    DisposableEffect(lifecycle) {
        //添加订阅
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // Both buttons clear the flag, and the empty onDismissRequest means back presses and outside
    // taps do not close the dialog. Each later resume shows it again.
    if (bindDialogState) {
        val shape = RoundedCornerShape(12.dp)
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.bindVipState(context)
                        bindDialogState = false
                    }
                ) {
                    Text("已完成支付")
                }
            },
            dismissButton = {
                TextButton(onClick = { bindDialogState = false }) {
                    Text("取消")
                }
            },
            shape = shape,
            text = {
                Text("是否已完成支付？")
            }
        )
    }
}

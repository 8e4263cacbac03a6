/*
 * Drives the membership purchase screen: it loads a product list from the server, shows three
 * plans for the chosen payment channel, and turns a tap on the pay button into an order request
 * followed by a payment request. The flat priceList holds at least six entries; type picks the
 * block (offset 0 or 3) and selectItem picks the plan inside it, and together they set priceId,
 * which toOrder sends. toPay hands the server's payment data to either the WeChat SDK or the
 * Alipay task and sets pendingPayment, which onRestart and the Alipay result use to reach isPay.
 * isPay asks the user to confirm, then queryPay checks the saved order number after a delay and
 * stores pay_status on success; queryMember is a separate restore path keyed by device id.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.SPUtil
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.OrderBean
import com.selvarex.ps.tools.net.OrderVipBean
import com.selvarex.ps.tools.net.PayBean
import com.selvarex.ps.tools.net.ProductBean
import com.selvarex.ps.databinding.ActPayLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.pay.PayResult
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.FormBody

class PayActivity : LibBaseActivity() {

    /**
     * Assigned in getLayoutId; onBaseCreate and every handler read it, so reading it before
     * inflation throws the lateinit error.
     */
    private lateinit var viewBinding: ActPayLayoutBinding


    /**
     * Index math in productIndex and bindProductsToView assumes the server returns the Alipay
     * plans first and the WeChat plans second.
     */
    private val priceList = arrayListOf<ProductBean.Data.Datas>()//商品信息

    //是否为vivo应用
    private var isViVo = false


    //选择的商品类型 wxpay='1',alipay='2'
    private var type = "2"

    //选择的套餐位置
    private var selectItem = 1

    // app_id
    private var appId = "202408272158"

    //选择的商品ID
    private var priceId = 0

    /**
     * Created in initView; getProductList shows it right afterwards, so initView has to run first,
     * as onBaseCreate does.
     */
    lateinit var loadDialog: ZLoadingDialog

    /**
     * Registered in initView and used only by the WeChat branch of toPay.
     */
    private lateinit var wxApi: IWXAPI

    //标识是否有待处理的支付请求
    var pendingPayment = false

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val starter = Intent(context, PayActivity::class.java)
            context.startActivity(starter)
        }

    }

    private fun initView() {
        ImmersionBar.with(this).init()
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Plays a raw resource through an android.resource URI; the prepared listener loops it,
        // and onResume, onPause and onDestroy start, pause and stop it.
        val videoPath = Uri.parse("android.resource://$packageName/${R.raw.pay_vip}")
        viewBinding.videoView.setVideoURI(videoPath)
        viewBinding.videoView.setOnPreparedListener { mediaPlayer: MediaPlayer ->
            mediaPlayer.isLooping = true
            mediaPlayer.start()
        }

        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        loadDialog = ZLoadingDialog(mContext)
            .setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
            .setLoadingColor(Color.BLACK)
            .setHintText("加载中..")
            .setHintTextColor(Color.BLACK)
        // Touching outside does not close the dialog, so it stays up until a network callback
        // cancels it.
        loadDialog.setCanceledOnTouchOutside(false)
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        viewBinding.payPrivacyClick.setOnClickListener {
            PayProtocolActivity.startActivity(mContext)
        }
        // Paying first requires a ready product list so that priceId is meaningful; login is
        // mandatory only when isViVo is true, otherwise a user who is not logged in is warned and
        // the order still goes ahead.
        viewBinding.toPayClick.setOnClickListener {
            if (!isProductListReady()) {
                ToastUtils.showToast(mContext, "商品信息加载中，请稍后")
                return@setOnClickListener
            }
            // The token is only checked for blankness here; it is not added to the order form.
            val token = SPUtil.getString(mContext, "apptoken", "apptoken_key")
            if (isViVo) {
                if (token.isNullOrBlank()) {//判断是否登录
                    NowLoginActivity.startActivity(mContext)
                } else {
                    toOrder()
                }
            } else {
                if (token.isNullOrBlank()) {//判断是否登录
                    ToastUtils.showToast(mContext, "当前未登录。购买会员权益将会绑定到当前设备。")
                }
                toOrder()
            }
        }
        // Switching channel rebinds names and prices from the other block of three and recomputes
        // priceId while keeping the current plan position; before the list loads, only the check
        // boxes change.
        viewBinding.wxClick.setOnClickListener {
            type = "1"
            viewBinding.wxCheck.isChecked = true
            viewBinding.zfbCheck.isChecked = false
            bindProductsToView()
        }
        viewBinding.zfbClick.setOnClickListener {
            type = "2"
            viewBinding.wxCheck.isChecked = false
            viewBinding.zfbCheck.isChecked = true
            bindProductsToView()
        }
        // Stores the position 1 to 3, maps it onto priceList for the current channel, then moves
        // the highlight to this row.
        viewBinding.order1Layout.setOnClickListener {
            selectItem = 1
            updatePriceId()
            setIsCheckView(viewBinding.order1Layout)
        }
        viewBinding.order2Layout.setOnClickListener {
            selectItem = 2
            updatePriceId()
            setIsCheckView(viewBinding.order2Layout)
        }
        viewBinding.order3Layout.setOnClickListener {
            selectItem = 3
            updatePriceId()
            setIsCheckView(viewBinding.order3Layout)
        }
        viewBinding.recoverClick.setOnClickListener {
            queryMember()
        }
    }
    /**
     * 恢复会员
     */
    private fun queryMember() {
        // Uses the saved uuid, or the device id from MathUtils.getBlueId when none is saved, and
        // asks the server whether that id already holds membership.
        loadDialog.show()
        var uuid = SPUtil.getString(
            mContext,
            "uuid",
            "uuid_key"
        )
        if (uuid.isNullOrBlank()) {
            uuid = MathUtils.getBlueId(mContext)
        }
        RequestClient.getApiInstance().queryVip(appId, uuid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<OrderVipBean>() {
                override fun onResult(result: OrderVipBean) {
                    // Code 1 only means the query worked; a null or false data value still shows
                    // the failure toast.
                    if (result.code == 1) {
                        if (result.data == true) {  //是否已经购买成功
                            // Same pay_status flag that queryPay sets after a confirmed purchase.
                            SPUtil.save(
                                mContext,
                                "pay_status",
                                "pay_status_key",
                                true
                            )
                            ToastUtils.showToast(mContext, "恢复完毕")
                        }else{
                            ToastUtils.showToast(mContext, "恢复失败,请联系客服人员协助您处理")
                        }
                    } else {
                        ToastUtils.showToast(mContext,result.message?:"查询失败")
                    }
                    // Cancelled after every onResult branch; onError cancels it on its own.
                    loadDialog.cancel()
                }

                override fun onError(e: Throwable) {
                    loadDialog.cancel()
                    ToastUtils.showToast(mContext, "查询失败,请联系客服人员协助您处理")
                }

            })
    }


    override fun onBaseCreate(savedInstanceState: Bundle?) {
        // initView must come first because getProductList shows loadDialog, which initView
        // creates.
        initView()
        getProductList()
    }

    override fun getLayoutId(): View? {
        viewBinding = ActPayLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * 商品列表是否已准备好（至少6条：支付宝3种 + 微信3种）
     */
    private fun isProductListReady(): Boolean {
        // Anything under six entries, including an empty or failed load, stops the pay button,
        // channel switch and plan taps from indexing the list.
        return priceList.size >= 6
    }

    /**
     * 根据当前tab和选中的套餐位置，计算 priceList 中的真实索引
     * wxpay: index 3~5, alipay: index 0~2
     */
    private fun productIndex(item: Int): Int = (if (type == "1") 3 else 0) + (item - 1)

    /**
     * 更新选中套餐对应的商品ID
     */
    private fun updatePriceId() {
        if (!isProductListReady()) return
        // Example: with type "1" and selectItem 2 the index is 3 + 1 = 4; with type "2" and
        // selectItem 3 it is 0 + 2 = 2.
        priceId = priceList[productIndex(selectItem)].id
    }

    /**
     * 将商品列表数据绑定到UI
     * wxpay: index 3~5, alipay: index 0~2
     */
    private fun bindProductsToView() {
        if (!isProductListReady()) return
        // Same offset as productIndex, so the three rows and priceId always come from one block.
        val start = if (type == "1") 3 else 0
        viewBinding.productText1.text = priceList[start].name
        viewBinding.productText2.text = priceList[start + 1].name
        viewBinding.productText3.text = priceList[start + 2].name
        viewBinding.order1Text.text = priceList[start].price
        viewBinding.order2Text.text = priceList[start + 1].price
        viewBinding.order3Text.text = priceList[start + 2].price
        // Only the first plan shows an original price; rows two and three show just the current
        // price.
        viewBinding.order1OldPriceText.text = "￥" + priceList[start].original_price
        //原价加删除线
        viewBinding.order1OldPriceText.paint.flags = viewBinding.order1OldPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Recomputed here so a channel switch cannot leave the other block's id in priceId.
        updatePriceId()
        // selectItem starts at 1, so the first row is highlighted after the initial load.
        val selectedLayout = when (selectItem) {
            1 -> viewBinding.order1Layout
            2 -> viewBinding.order2Layout
            else -> viewBinding.order3Layout
        }
        setIsCheckView(selectedLayout)
    }

    private fun setIsCheckView(orderLayout: LinearLayout) {
        // Resets all three rows to the plain background before giving only the passed row the
        // stroked one, so exactly one row looks selected.
        viewBinding.order1Layout.setBackgroundResource(R.drawable.corners_corners_black_12)
        viewBinding.order2Layout.setBackgroundResource(R.drawable.corners_corners_black_12)
        viewBinding.order3Layout.setBackgroundResource(R.drawable.corners_corners_black_12)

        orderLayout.setBackgroundResource(R.drawable.corners_solid_stroke_black_12)
    }

    /**
     * 获取商品信息
     */
    private fun getProductList() {
        loadDialog.show()
        // The dialog is cancelled first in both callbacks, whatever the outcome.
        RequestClient.getApiInstance().product(appId, "1").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<ProductBean>() {
                override fun onResult(result: ProductBean) {
                    loadDialog.cancel()
                    if (result.code == 1) {
                        // The list is replaced rather than appended, and a null data block becomes
                        // an empty list, which the readiness check then reports as a failed load.
                        priceList.apply {
                            clear()
                            addAll(result.data?.data ?: emptyList())
                        }
                        LogUtils.e("priceList=========${priceList.size}")
                        if (isProductListReady()) {
                            bindProductsToView()
                        } else {
                            ToastUtils.showToast(mContext, "商品信息加载失败，请稍后重试")
                        }
                    } else {
                        ToastUtils.showToast(mContext, result.message ?: "商品信息加载失败")
                    }
                }

                override fun onError(e: Throwable) {
                    loadDialog.cancel()
                    ToastUtils.showToast(mContext, "商品信息加载失败，请稍后重试")
                }
            })
    }

    /**
     * 下单
     */
    private fun toOrder() {
        // goods_id is the current priceId, and uuid is always the device id from
        // MathUtils.getBlueId, not the saved uuid that queryMember prefers.
        val formBody = FormBody.Builder()
            .add("goods_id", "$priceId")
            .add("uuid", MathUtils.getBlueId(mContext))
            .add("app_id", appId)
            .build()

        RequestClient.getApiInstance().toPayOrder(formBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<OrderBean>() {
                override fun onResult(result: OrderBean) {
                    if (result.code == 1) {
                        val orderNo = result.data!!.order_no!!
                        // Stored in preferences because isPay reads the order number from there,
                        // not from this callback; queryPay clears it after a confirmed purchase.
                        SPUtil.save(mContext, "order", "order_key", orderNo)
                        LogUtils.e("orderId=$orderNo")
                        toPay(orderNo)
                    } else {
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext, "下单失败,请重试..${e.message}")
                }


            })
    }

    /** 支付 */
    private fun toPay(orderNo: String) {
        LogUtils.e("type=======$type")
        LogUtils.e("orderNo=======$orderNo")
        // Sends the channel type with the order number; which fields of the reply are used depends
        // on that type.
        val formBody = FormBody.Builder()
            .add("type", type)
            .add("order_no", orderNo)
            .build()
        RequestClient.getApiInstance().toPay(formBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<PayBean>() {
                override fun onResult(result: PayBean) {
                    if (result.code == 1) {
                        val data = result.data!!
                        LogUtils.e("data========$data")
                        // Set before either SDK is started so that returning to this activity
                        // through onRestart leads to isPay; the failure and cancel paths below
                        // clear it again.
                        pendingPayment = true
                        //微信支付处理返回结果
                        if (type == "1") {
                            val request = PayReq()
                            request.appId = data.appid
                            request.partnerId = data.partnerid
                            request.prepayId = data.prepayid
                            request.nonceStr = data.noncestr
                            request.timeStamp = data.timestamp
                            request.packageValue = "Sign=WXPay"
                            request.sign = data.sign
                            // When sendReq returns false no payment screen opens, so the flag is
                            // reset at once; otherwise the result is picked up through onRestart.
                            if (!wxApi.sendReq(request)) {
                                pendingPayment = false
                                ToastUtils.showToast(mContext, "未安装微信或微信版本过低")
                            }
                        }
                        //支付宝支付结果
                        else {
                            // payV2 blocks until the payment flow ends, so it runs on the IO
                            // dispatcher; data.sign is passed as its order argument.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val aLiPayTask = PayTask(this@PayActivity)
                                val payMap = aLiPayTask.payV2(data.sign, true)

                                // Result handling moves back to Main because it touches the flag,
                                // shows toasts and, through isPay, builds a dialog.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    val payResult = PayResult(payMap)
                                    // Codes 9000 and 8000 lead to the confirmation dialog, 6001
                                    // only clears the flag, and any other code clears it and shows
                                    // a failure toast.
                                    when (payResult.resultStatus) {
                                        "9000", "8000" -> {
                                            isPay()
                                        }
                                        "6001" -> {
                                            //用户手动取消，无需提示
                                            pendingPayment = false

                                        }
                                        else -> {
                                            pendingPayment = false
                                            ToastUtils.showToast(mContext, "支付失败，请重试")
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext, "支付失败,请重试..${e.message}")
                }
            })
    }


    /**
     * 检查是否支付
     */
    fun isPay() {
        // 查询订单
        val order = SPUtil.getString(mContext, "order", "order_key")
        // Without a saved order number there is nothing to check, so no dialog appears and
        // pendingPayment keeps its value.
        if (order.isNullOrBlank()) {
            return
        }
        //记录选择的支付商品
        SPUtil.save(mContext, "good_key", "good_key", type)
        // 显示确认对话框
        val builder = AlertDialog.Builder(mContext)
        // Confirming shows the loading dialog and starts queryPay; declining only clears
        // pendingPayment and leaves the saved order in preferences.
        builder.setTitle("温馨提示")
            .setMessage("是否已经支付？")
            .setPositiveButton("已支付") { _, _ ->
                loadDialog.show()
                queryPay(order)
            }
            .setNegativeButton("未支付") { _, _ ->
                pendingPayment = false
            }.show()

    }

    /**
     * 是否支付成功
     */
    fun queryPay(order: String) {
        //延迟五秒进行查询
        lifecycleScope.launch(Dispatchers.IO) {
            // The five second wait runs in a coroutine on IO, so the UI stays responsive while
            // loadDialog shows; the request is then scheduled by RxJava and answered on the main
            // thread.
            delay(5000)
            val formBody = FormBody.Builder()
                .add(
                    "uuid",
                    MathUtils.getBlueId(mContext)
                )
                .add("app_id", appId)
                .add("order_no", order)
                .build()
            RequestClient.getApiInstance().queryOrder(formBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverResult<OrderVipBean>() {
                    override fun onResult(result: OrderVipBean) {
                        loadDialog.cancel()
                        // Any reply ends the pending state, and only data == true counts as paid;
                        // the result code is not checked here.
                        pendingPayment = false
                        LogUtils.e("result.data==${result.data}")
                        if (result.data == true) {  //是否已经购买成功
                            SPUtil.save(
                                mContext,
                                "pay_status",
                                "pay_status_key",
                                true
                            )
                            // Clearing the saved order makes a later isPay return early instead of
                            // asking again.
                            SPUtil.save(
                                mContext,
                                "order",
                                "order_key",
                                ""
                            )
                            // The screen closes only on a confirmed purchase; otherwise the user
                            // stays and can retry.
                            finish()
                        } else {
                            ToastUtils.showToast(mContext, "暂未查询到支付结果，请稍后重试")
                        }
                    }

                    override fun onError(e: Throwable) {
                        loadDialog.cancel()
                        pendingPayment = false
                        ToastUtils.showToast(mContext, "查询失败，请稍后重试")
                        LogUtils.e("查询失败..${e.message}")
                    }

                })
        }
    }

    override fun onRestart() {
        super.onRestart()
        // 如果有待处理的支付请求，检查支付结果
        if (pendingPayment) {
            // Coming back from the payment app to this stopped activity calls onRestart; the flag
            // set in toPay decides whether to ask for confirmation.
            isPay()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the looping background video, which onPause pauses and onDestroy stops.
        viewBinding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.videoView.stopPlayback()
    }
}

/*
 * Declares the Retrofit service for account, payment and download calls, each returning an RxJava
 * Observable that performs the HTTP request only when subscribed. Callers build every RequestBody
 * themselves. The form-encoded endpoints only set the Content-Type header, so the body must
 * already be in that encoding. Account calls pass the Authorization value exactly as given, with
 * no prefix added here. Results can be consumed by subscribing an ObserverResult, which hands each
 * parsed bean to onResult.
 */
package com.selvarex.ps.net

import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.CodeBean
import com.selvarex.ps.tools.net.InfoBean
import com.selvarex.ps.tools.net.LoginBean
import com.selvarex.ps.tools.net.OrderBean
import com.selvarex.ps.tools.net.OrderVipBean
import com.selvarex.ps.tools.net.PayBean
import com.selvarex.ps.tools.net.ProductBean
import com.selvarex.ps.tools.net.SwitchBean
import com.selvarex.ps.tools.net.VideoBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * All paths but the UUID registration one are relative, so Retrofit appends them to the base URL.
 * The leading slash on that one makes Retrofit resolve it from the host root instead. Query values
 * such as app_id and page are sent as the strings passed in.
 */
interface Api {
    /**
     * 获取开关状态
     */
    @GET("paySwitch/show")
    fun getSwitch(@Query("app_id") app_id: String): Observable<SwitchBean>

    /**
     * 获取验证码
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("send/code")
    fun getCode(@Body body: RequestBody): Observable<CodeBean>

    /**
     * 注册
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("register")
    fun register(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 忘记密码
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("forget/pwd")
    fun forget(@Body body: RequestBody): Observable<BaseBean>
    /**
     * 登录
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("login")
    fun login(@Body body: RequestBody): Observable<LoginBean>

    /**
     * UUID登录
     */
    @POST("/registerByUuid")
    fun uuidLogin(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 微信登录
     */
    @POST("wxLogin")
    fun wxLogin(@Body body: RequestBody): Observable<LoginBean>

    /**
     * 查询用户信息
     */
    @GET("userinfo")
    fun getInfo(@Header("Authorization") token: String): Observable<InfoBean>

    /**
     * 修改用户信息
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @PUT("userinfo")
    fun setInfo(@Header("Authorization") token: String, @Body body: RequestBody): Observable<BaseBean>


    @Multipart
    @POST("upload/local/image")
    fun uploadHead(
        @Header("Authorization") token: String, @Part part: MultipartBody.Part
    ): Observable<BaseBean>

    /**
     * 退出登录
     */
    @POST("logout")
    fun logOut(@Header("Authorization") token: String): Observable<BaseBean>

    /**
     * 注销
     */
    @POST("logoff")
    fun signOut(@Header("Authorization") token: String): Observable<BaseBean>

    /**
     * 商品列表
     */
    @GET("goods")
    fun product(@Query("app_id") app_id: String, @Query("page") page: String): Observable<ProductBean>

    /**
     * 生成订单
     */
    @POST("order")
    fun toPayOrder(@Body body: RequestBody): Observable<OrderBean>

    /**
     * 订单支付
     */
    @POST("pay")
    fun toPay(@Body body: RequestBody): Observable<PayBean>

    /**
     * 订单是否支付成功
     */
    @POST("order/checkPayStatus")
    fun queryOrder(@Body body: RequestBody): Observable<OrderVipBean>

    /**
     * 查询是否是VIP
     */
    @GET("user/checkVipStatus")
    fun queryVip(@Query("app_id") app_id: String, @Query("uuid") uuid: String): Observable<OrderVipBean>

    /**
     * 下载统计
     */
    @POST("downloadCount")
    fun downLoadStatistics(@Body body: RequestBody): Observable<BaseBean>

    /**
     * 下载视频
     */
    @POST("downloadVideo")
    fun downloadVideo(@Body body: RequestBody): Observable<VideoBean>
}

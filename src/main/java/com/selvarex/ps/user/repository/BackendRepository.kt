/*
 * Every request names the device by the app id plus the unique id stored in preferences, read
 * afresh on each call. obtainProducts writes a successful answer into the products store, and the
 * products flow passes it to collectors. The order calls hand back the payment data or throw.
 */
package com.selvarex.ps.user.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.velrinex.backend.RetrofitSingle
import com.velrinex.backend.api.PayApi
import com.velrinex.backend.api.net.Constants
import com.velrinex.backend.entity.request.MobileOrderRequest
import com.velrinex.backend.entity.request.MobileUserRequest
import com.velrinex.backend.entity.response.AliPayOrderResponseData
import com.velrinex.backend.entity.response.MobileProductsResponseData
import com.velrinex.backend.entity.response.WechatPayOrderResponseData
import com.velrinex.backend.serializer.ProductsSerializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Kept in products.pb and read and written through ProductsSerializer.
 */
private val Context.productsStore: DataStore<List<MobileProductsResponseData.Product>> by dataStore(
    fileName = "products.pb",
    serializer = ProductsSerializer
)

/**
 * Products, orders and the VIP state from the protobuf backend, for this device (UNIQUELY_ID).
 * The product list is kept in its own store, so the last list shows while a new one loads.
 */
class BackendRepository(private val context: Context) {

    private val payApi = RetrofitSingle.client.create(PayApi::class.java)

    val products: Flow<List<MobileProductsResponseData.Product>> = context.productsStore.data

    // With no unique id stored yet, orEmpty sends an empty id in its place.
    private suspend fun user() = MobileUserRequest(
        Constants.APP_ID,
        context.dataStore.data.first()[PreferencesKeys.UNIQUELY_ID].orEmpty()
    )

    suspend fun obtainProducts() {
        val response = payApi.obtainProducts(user())
        // A failed answer leaves the stored list as it was, so products goes on emitting the last
        // good list.
        if (response.success) {
            context.productsStore.updateData { response.data.products }
        }
    }

    // checkNotNull throws IllegalStateException carrying the backend's message when the response
    // has no data, so callers must catch it.
    suspend fun wechatOrder(productId: Int): WechatPayOrderResponseData =
        payApi.wechatOrder(order(productId)).let { checkNotNull(it.data) { it.message } }

    suspend fun aliPayOrder(productId: Int): AliPayOrderResponseData =
        payApi.aliPayOrder(order(productId)).let { checkNotNull(it.data) { it.message } }

    /** True only when the backend says this device is VIP. */
    suspend fun obtainVip(): Boolean = payApi.obtainVip(user()).let { it.success && it.data.isVip }

    private suspend fun order(productId: Int) = user().let { MobileOrderRequest(it.appId, it.uniquelyId, productId) }
}

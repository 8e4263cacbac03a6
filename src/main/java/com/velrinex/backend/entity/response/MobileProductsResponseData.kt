/*
 * Describes a serializable list of products, each with an id, optional text fields and two prices.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class MobileProductsResponseData(
    val products: List<Product>
) {
    @Serializable
    data class Product(
        var id: Int = 0,
        var name: String? = null,
        var desc: String? = null,
        var vipType: String? = null,
        var currentPrice: Float = 0.0f,
        var originPrice: Float = 0.0f
    )
}

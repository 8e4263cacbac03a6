// Stand-in for the unserved Defray SDK's product entity: the fields the pay screen shows.
package com.velrinex.defray.service.entites

data class Product(
    val id: Int,
    val name: String,
    val desc: String,
    val current_price: Double,
    val original_price: Double
)

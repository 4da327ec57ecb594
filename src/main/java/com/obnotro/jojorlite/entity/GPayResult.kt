/*
 * Holds one purchase record: ids, package, state, time, token and acknowledged flag.
 */
package com.obnotro.jojorlite.entity

data class GPayResult(
    val acknowledged: Boolean,
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String
)

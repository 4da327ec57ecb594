/*
 * Pairs a gift icon string with a read-only count.
 */
package com.obnotro.jojorlite.entity

data class UserGift(
    val gicon: String,
    val gift_num: Int
)

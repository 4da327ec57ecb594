/*
 * Wraps the list of VIP gifts in a single object.
 */
package com.obnotro.jojorlite.entity

data class VipGiftData(
    val list: List<VipGift>

)

/*
 * Holds one VIP gift's name, icon, source URL and its MD5.
 */
package com.obnotro.jojorlite.entity

data class VipGift(
    val join_carton_id: Int,
    val join_icon: String,
    val name: String,
    val source_md5: String,
    val source_url: String
)

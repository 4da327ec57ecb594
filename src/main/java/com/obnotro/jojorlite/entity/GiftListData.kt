/*
 * Wraps a list of gifts as a single object.
 */
package com.obnotro.jojorlite.entity

data class GiftListData(
    val list: List<Gift>
)

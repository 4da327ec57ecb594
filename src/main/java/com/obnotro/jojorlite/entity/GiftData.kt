/*
 * Pairs one list of user gifts with a page string.
 */
package com.obnotro.jojorlite.entity

data class GiftData(
    val list: List<UserGift>,
    val page: String
)

/*
 * Groups BillBean entries with a page string and an Int coin count.
 */
package com.obnotro.jojorlite.entity

data class BillData(
    val list: List<BillBean>,
    val page: String,
    val coins: Int
)

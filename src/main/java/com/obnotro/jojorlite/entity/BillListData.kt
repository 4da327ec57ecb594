/*
 * Pairs an Int code and a message string with one BillData payload.
 */
package com.obnotro.jojorlite.entity

data class BillListData(
    val code: Int,
    val data: BillData,
    val msg: String
)

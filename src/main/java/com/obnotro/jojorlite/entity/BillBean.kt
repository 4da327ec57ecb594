/*
 * Holds one immutable bill entry: string fields, an Int change value and a Long time.
 */
package com.obnotro.jojorlite.entity

data class BillBean(
    val uid: String,
    val name: String,
    val head: String,
    val water_desc: String,
    val water_change_value: Int,
    val water_time: Long
)

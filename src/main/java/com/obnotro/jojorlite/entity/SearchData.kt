/*
 * One search entry with head, name, uid and gender, where rid may be omitted and then takes its
 * default.
 */
package com.obnotro.jojorlite.entity

data class SearchData(
    val head: String,
    val name: String,
    val rid: String = "",
    val uid: String,
    val gender: Int
)

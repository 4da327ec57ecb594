/*
 * Holds a total fan count, one list of fans and a page string.
 */
package com.obnotro.jojorlite.entity

data class FansData(
    val count: Int,
    val list: List<Fans>,
    val page: String
)

/*
 * Pairs a list of Call entries with a page string.
 */
package com.obnotro.jojorlite.entity

data class CallHistory(
    val list: List<Call>,
    val page: String
)

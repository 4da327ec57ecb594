/*
 * Wraps a single list of strings, compared by value like any data class.
 */
package com.obnotro.jojorlite.entity

data class SearchHistory(
    val list: List<String>
)

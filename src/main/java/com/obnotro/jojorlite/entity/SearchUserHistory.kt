/*
 * Has the same shape as SearchHistory, one list of strings, but is a separate type.
 */
package com.obnotro.jojorlite.entity

data class SearchUserHistory(
    val list: List<String>
)

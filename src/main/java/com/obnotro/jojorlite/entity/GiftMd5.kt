/*
 * Wraps a list of strings under the single field list.
 */
package com.obnotro.jojorlite.entity

data class GiftMd5(
    val list: List<String>
)

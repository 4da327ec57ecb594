/*
 * Pairs a list of MessagList entries with a page string.
 */
package com.obnotro.jojorlite.entity

data class ChatListMessag(
    val list: List<MessagList>,
    val page: String
)

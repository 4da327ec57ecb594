/*
 * Pairs an Int code and a message string with one ChatListMessag payload.
 */
package com.obnotro.jojorlite.entity

data class ChatListMessagDetail(
    val code: Int,
    val msg: String,
    val data: ChatListMessag
)

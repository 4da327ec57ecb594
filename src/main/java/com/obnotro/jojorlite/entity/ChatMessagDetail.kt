/*
 * Response envelope that pairs a status code and message with one ChatMessag payload.
 */
package com.obnotro.jojorlite.entity

data class ChatMessagDetail(val code: Int, val msg: String, val data: ChatMessag)

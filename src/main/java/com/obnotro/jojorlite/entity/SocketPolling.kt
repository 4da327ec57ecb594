/*
 * One polling result: three SocketMessage lists, each beside its own id string.
 */
package com.obnotro.jojorlite.entity

data class SocketPolling(
    val msg_id: String,
    val msg_list: List<SocketMessage>,
    val platform_msg_id: String,
    val platform_msg_list: List<SocketMessage>,
    val room_msg_id: String,
    val room_msg_list: List<SocketMessage>
)

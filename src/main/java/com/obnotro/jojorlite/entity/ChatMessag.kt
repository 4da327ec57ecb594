/*
 * Groups MessagDetail entries, a page string and one MessagInfo value.
 */
package com.obnotro.jojorlite.entity

data class ChatMessag(
    val list: List<MessagDetail>,
    val page: String,
    val user_info: MessagInfo
)

/*
 * Every field has a default, so it can be built with no arguments; aid, head and message_id stay
 * read-only.
 */
package com.obnotro.jojorlite.entity

data class MessagList(
    var unread: Int = 0,
    var c_time: Long = 0,
    var msg: String = "",
    var message_type: Int = 0,
    val aid: String = "",
    var name: String = "",
    val head: String = "",
    val message_id: String = "",
    var status: Int = 0
) {
}

/*
 * Immutable holder pairing sender and recipient ids and heads, plus country and recipient name.
 */
package com.obnotro.jojorlite.entity

data class MessagInfo(
    val from_uid: String,
    val from_head: String,
    val to_uid: String,
    val to_head: String,
    val country: String,
    val to_user_name: String
)

/*
 * Describes one room with text fields and integer counters; country and topic are the only
 * nullable fields.
 */
package com.obnotro.jojorlite.entity

data class Room(
    val announce: String,
    val country: String?,
    val online: Int,
    val pwd: Int,
    val room_head: String,
    val room_id: String,
    val room_name: String,
    val topic: String?,
    val weight: Int,
    val background: Int
)

/*
 * Pairs a list of Room entries with a page value stored as a String.
 */
package com.obnotro.jojorlite.entity

data class RoomPaging(
    val list: List<Room>,
    val page: String
)

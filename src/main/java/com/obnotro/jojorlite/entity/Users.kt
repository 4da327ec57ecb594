/*
 * Wraps a read-only list of User records in one object.
 */
package com.obnotro.jojorlite.entity

data class Users(
    val list: List<User>
)

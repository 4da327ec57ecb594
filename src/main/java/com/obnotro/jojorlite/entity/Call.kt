/*
 * Holds one immutable call entry and implements Serializable, and every property is a String, Int
 * or Long, all serializable types. isFollow defaults to 0 when not given.
 */
package com.obnotro.jojorlite.entity

import java.io.Serializable

data class Call(
    val aid: String,
    val head: String,
    val name: String,
    val c_time: Long,
    val call_status: Int,
    val income: String,
    val rid: String,
    val talk_time: Int,
    val user_status: Int,
    val isFollow: Int = 0
) : Serializable

/*
 * Carries a token, identifiers, profile fields and counters; Serializable also needs VideoInfo to
 * be serializable, and changing the var fields alters equals and hashCode.
 */
package com.obnotro.jojorlite.entity

import java.io.Serializable

data class UserInfo(
    val token: String,
    val rid: String,
    val uid: String,
    var head: String,
    var name: String,
    val status: Int,
    var country: String,
    var gender: Int,
    var age: Int,
    var coins: Int,
    var desc: String,
    var birthday: String,
    var hidden_online: Int,
    val banner: List<String>? = null,
    val coin_price: Int,
    val video_info: VideoInfo,
    val fans_nums: Int,
    val follow_num: Int,
    val isFollow: Int,
    val is_visitor_login: Int
):Serializable

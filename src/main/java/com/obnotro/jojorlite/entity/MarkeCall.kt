/*
 * Holds the fields for one call and is Serializable so it can go through Java serialization.
 */
package com.obnotro.jojorlite.entity

import java.io.Serializable

/**
 * Only agora_id, agora_token and aid are var, so only they can be reassigned.
 */
data class MarkeCall(
    var agora_id: String,
    var agora_token: String,
    var aid: String,
    val head: String,
    val is_follow: Int,
    val name: String,
    val phone_id: String,
    val price: Int,
    val uid: String,
    val gender: Int,
    val channel:String
):Serializable

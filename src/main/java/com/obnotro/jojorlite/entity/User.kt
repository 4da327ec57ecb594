/*
 * Holds one user's profile values in an immutable data class; equality, hashing and copy use all
 * eighteen fields, including the badge_id list contents.
 */
package com.obnotro.jojorlite.entity

data class User(
    val age: Int,
    val aid: String,
    val badge_id: List<Any>,
    val charm_level: Int,
    val country: String,
    val desc: String,
    val gender: Int,
    val head: String,
    val head_id: Int,
    val hidden_country: Int,
    val name: String,
    val normal_level: Int,
    val os: String,
    val register_date: Int,
    val rid: String,
    val valid: Int,
    val vip_level: Int,
    val wealth_level: Int
)

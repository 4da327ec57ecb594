/*
 * Holds one leaderboard entry; all four fields, total included, are strings.
 */
package com.obnotro.jojorlite.entity

data class LeaderBoardOtherBean(
    val aid: String,
    val head: String,
    val name: String,
    val total: String
)

/*
 * Wraps a list of LeaderBoardOtherBean entries in one holder.
 */
package com.obnotro.jojorlite.entity

data class LeaderBoardOtherListBean(
    val list: List<LeaderBoardOtherBean>
)

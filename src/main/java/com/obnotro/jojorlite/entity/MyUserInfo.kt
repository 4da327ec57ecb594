/*
 * Immutable wrapper that holds exactly one UserInfo under user_info.
 */
package com.obnotro.jojorlite.entity

data class MyUserInfo(
    val user_info: UserInfo,
)

/*
 * Holds two immutable strings, an icon and a url, for one banner.
 */
package com.obnotro.jojorlite.entity

data class BannerBean(
    val icon: String,
    val url: String
)

/*
 * Wraps BannerBean entries in one list; equality compares the lists' contents.
 */
package com.obnotro.jojorlite.entity

data class BannerListBean(
    val list: List<BannerBean>
)

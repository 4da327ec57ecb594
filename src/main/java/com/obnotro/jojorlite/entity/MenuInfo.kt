/*
 * Describes one menu entry whose itemType selects its layout in a multi-type list.
 */
package com.obnotro.jojorlite.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MenuInfo @JvmOverloads constructor(
    val menuName: String,
    val menuIconEnable: Int,
    var type :Int,
    val menuIconDisable:Int = 0,
    val isEnable:Boolean = true,
    var badge_source: List<String> = listOf()
) : MultiItemEntity {
    /**
     * Reads type on each access, so reassigning type changes itemType.
     */
    override val itemType: Int get() = type
}

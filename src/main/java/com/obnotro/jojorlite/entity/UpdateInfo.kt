/*
 * Carries update details as text fields plus integer force and version values.
 */
package com.obnotro.jojorlite.entity

data class UpdateInfo(
    val desc: String,
    val force: Int,
    val text: String,
    val url: String,
    val version: Int
)

/*
 * Holds one image string; it is a var, so it can change after creation.
 */
package com.obnotro.jojorlite.entity

data class Image(
    var image: String
)

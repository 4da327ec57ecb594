/*
 * Pairs a numeric code and message with one MarkeCall payload.
 */
package com.obnotro.jojorlite.entity

data class MarkeData(
    val code: Int,
    val data: MarkeCall,
    val msg: String
)

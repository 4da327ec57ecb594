/*
 * Holds an integer code, a message and log text alongside an Image payload, with all four fields
 * mutable.
 */
package com.obnotro.jojorlite.entity

data class ResponseImg(
    var code: Int,
    var msg: String,
    var log: String,
    var data: Image
)

/*
 * Wraps an Int code and msg text around one MessagDetail payload, all reassignable.
 */
package com.obnotro.jojorlite.entity

data class MessageResponse(
    var code: Int,
    var msg: String,
    var data: MessagDetail
)

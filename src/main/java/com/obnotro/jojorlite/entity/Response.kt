/*
 * Generic envelope with an Int code, msg and log strings, and a data payload of type T.
 */
package com.obnotro.jojorlite.entity

data class Response<T>(var code: Int, var msg: String, var log: String, var data: T)

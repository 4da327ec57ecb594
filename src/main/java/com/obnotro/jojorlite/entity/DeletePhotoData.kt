/*
 * Response envelope carrying a status code, a message and a PhotoData payload.
 */
package com.obnotro.jojorlite.entity

data class DeletePhotoData(val code: Int, val msg: String, val data: PhotoData)

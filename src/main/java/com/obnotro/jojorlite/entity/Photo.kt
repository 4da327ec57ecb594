/*
 * Immutable photo record holding an Int c_time, a photo string and status.
 */
package com.obnotro.jojorlite.entity

data class Photo(val c_time: Int, val photo: String, val status: Int)

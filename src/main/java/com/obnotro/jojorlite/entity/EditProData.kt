/*
 * Response envelope carrying a status code, a message and a MyUserInfo payload.
 */
package com.obnotro.jojorlite.entity

data class EditProData(val code:Int, val msg:String,val data: MyUserInfo)

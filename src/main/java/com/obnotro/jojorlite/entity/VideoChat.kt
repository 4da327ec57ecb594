/*
 * Holds one chat message between a sender and a receiver, plus gift icon, type, ID and price.
 */
package com.obnotro.jojorlite.entity

data class VideoChat(
    var c_time: Long,
    var from_head: String,
    val from_name: String,
    var from_uid: String,
    var message: String,
    var to_head: String,
    val to_name: String,
    var to_uid: String,
    var gicon:String,//礼物icon
    var gtype:Int,  //礼物类型
    var gid:Int,//礼物ID
    var price:Int//礼物或者表情的价格

)

/*
 * Holds one message record whose itemType picks its view in a multi-type list.
 */
package com.obnotro.jojorlite.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MessagDetail(
var message_type:Int,
var type:Int,
var context:String,
var message_id:String,
var c_time:Long,
var from_uid: String,
var to_uid: String,
var from_name:String,
val to_name:String,
var from_head:String,
val gid:Int,
val status:Int,
var to_head:String,
val unread:Int

) : MultiItemEntity {
    /**
     * No-arg constructor sets every number to zero and every string to empty.
     */
    constructor() : this(0, 0, "", "", 0L,"", "","", "","", 0, 0,"", 0)
    /**
     * itemType follows the mutable type field, not message_type.
     */
    override val itemType: Int get() = type

}

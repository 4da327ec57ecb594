/*
 * Carries one socket message as cmd_id, content and msg_id values.
 */
package com.obnotro.jojorlite.entity

data class SocketMessage(val cmd_id:Int, val content:String, val msg_id:String)

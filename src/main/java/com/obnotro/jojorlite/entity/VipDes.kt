/*
 * Holds a VIP name, details, type, and an Int named vipUrl.
 */
package com.obnotro.jojorlite.entity

data class VipDes(val vipName:String,val vipUrl:Int,val details:String,val type:Int)

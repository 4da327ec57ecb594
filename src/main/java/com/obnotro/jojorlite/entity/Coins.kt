/*
 * One coin product; dollars and currency are mutable, and currency defaults to null.
 */
package com.obnotro.jojorlite.entity

data class Coins(val rid:Int,
                 val pid:String,
                 val coins:Int,
                 val discount_percentage:String,
                 var  dollars:String,
                 var currency:String? = null
)

/*
 * Fan entry; is_follow is the only mutable field, and every other value is fixed at construction.
 */
package com.obnotro.jojorlite.entity

data class Fans (val age:Int,val country:String,val desc:String,val gender:Int,val head: String,
                 val name:String,var is_follow:Int,val status :Int,val uid:String)

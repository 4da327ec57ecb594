/*
 * One rating entry: three text fields and a float star score.
 */
package com.obnotro.jojorlite.entity

data class Rating(val desc:String, val name:String, val head:String, val stars:Float)

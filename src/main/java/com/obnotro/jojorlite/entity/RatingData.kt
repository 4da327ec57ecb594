package com.obnotro.jojorlite.entity

/**
 * One page of ratings; page is handed to refreshOrLoadMore to decide replace or append.
 */
data class RatingData(val list:List<Rating>, val page:String)

/*
 * Groups the list of coin products with a separate coins count.
 */
package com.obnotro.jojorlite.entity

data class CoinsData(val product: List<Coins>,val coins: Int)

package com.obnotro.jojorlite.entity

//钱包
data class Wallet(
    val coins: String,
    val paypal: Int
)

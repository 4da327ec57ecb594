/*
 * Pairs a language string with an integer sort value.
 */
package com.obnotro.jojorlite.entity

data class LanguageData(
    val languageSort: Int,
    val language: String
)

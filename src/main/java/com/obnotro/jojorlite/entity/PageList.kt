/*
 * Generic page of items: a page string plus a list of T.
 */
package com.obnotro.jojorlite.entity

data class PageList<T>(var page: String, var list: List<T>)

/*
 * Groups a download's source URL, destination path and an unnamed string-integer pair.
 */
package com.obnotro.jojorlite.entity

data class downLoadBena (
    val downloadUrl: String,//下载地址
    val destPath: String,//下载路径
    val pair: Pair<String, Int>
)

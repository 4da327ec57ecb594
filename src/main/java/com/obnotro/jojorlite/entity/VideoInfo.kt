package com.obnotro.jojorlite.entity

import java.io.Serializable

//视频信息
data class VideoInfo(
    val c_time: Int,
    val preview: String,
    val video: String,
    val status: Int
):Serializable

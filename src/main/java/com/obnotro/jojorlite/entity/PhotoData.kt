/*
 * Immutable pairing of a Photo list with one VideoInfo value.
 */
package com.obnotro.jojorlite.entity

data class PhotoData(val photo_list: List<Photo>, val video_info: VideoInfo)

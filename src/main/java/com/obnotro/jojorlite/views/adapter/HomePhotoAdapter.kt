/*
 * Loads each string item into the row's PhotoView. The view id comes from the picture library's R
 * and the layout from the app's R, so the two are named apart.
 */
package com.obnotro.jojorlite.views.adapter

import app.ext.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.R
import com.luck.picture.lib.photoview.PhotoView

class HomePhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(com.obnotro.jojorlite.R.layout.item_home_photo_layout) {

    override fun convert(holder: BaseViewHolder, item: String) {

        context.loadImg(item, holder.getView<PhotoView>(R.id.iv_photo))
    }
}

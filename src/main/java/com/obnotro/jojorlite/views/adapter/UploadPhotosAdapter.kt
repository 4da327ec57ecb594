/*
 * Shows each uploaded Photo's image and hides the tv_state label when status is 2, showing it for
 * any other status.
 */
package com.obnotro.jojorlite.views.adapter

import app.ext.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Photo

class UploadPhotosAdapter : BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.item_upload_photo) {


    override fun convert(holder: BaseViewHolder, item: Photo) {

        context.loadImg(item.photo, holder.getView(R.id.iv_photo))
        holder.setGone(R.id.tv_state, item.status == 2)
    }


}

package com.obnotro.jojorlite.views.adapter

import app.ext.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.R
import com.obnotro.jojorlite.entity.Photo

class UploadPhotosAdapter : BaseQuickAdapter<Photo, BaseViewHolder>(2131427475) {


    override fun convert(holder: BaseViewHolder, item: Photo) {

        context.loadImg(item.photo, holder.getView(R.id.iv_photo))
        // Status 2 hides this view; every other status shows it, which resets it on recycled rows.
        holder.setGone(2131231428, item.status == 2)
    }


}

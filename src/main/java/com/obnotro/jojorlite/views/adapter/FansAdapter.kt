/*
 * Binds each Fans row with an avatar and a name. The follow icon shows the followed image when
 * is_follow is 1 and the not-followed image for any other value, so every bind sets one of the
 * two.
 */
package com.obnotro.jojorlite.views.adapter

import android.widget.ImageView
import app.ext.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Fans

class FansAdapter: BaseQuickAdapter<Fans, BaseViewHolder>(R.layout.item_fans_layout){

    override fun convert(holder: BaseViewHolder, item: Fans) {
        context.loadImg(
            item.head,
            holder.getView<ImageView>(R.id.itemLiveStarHead)
        )

        holder.setText(R.id.namePre, item.name)
        holder.getView<ImageView>(R.id.follow).setImageResource(if(item.is_follow==1)R.drawable.ico_followed_big else R.drawable.my_fav_off)
    }
}

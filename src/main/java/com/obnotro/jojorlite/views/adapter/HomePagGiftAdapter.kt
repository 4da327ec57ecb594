/*
 * Binds each gift a user received: the count from gift_num as text and the gift icon, with
 * ic_gift_placeholder passed to loadImg.
 */
package com.obnotro.jojorlite.views.adapter

import android.widget.ImageView
import android.widget.TextView
import app.ext.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.UserGift

class HomePagGiftAdapter : BaseQuickAdapter<UserGift, BaseViewHolder>(R.layout.item_userhome_gift_layout) {

    override fun convert(holder: BaseViewHolder, item: UserGift) {
        // The template turns the number into a string. This way the text is not the Int overload
        // of setText, which would read the number as a resource id.
        holder.getView<TextView>(R.id.count).text = "${item.gift_num}"

        context.loadImg(
            item.gicon,
            holder.getView<ImageView>(R.id.giftIm),
            R.drawable.ic_gift_placeholder
        )
    }

}

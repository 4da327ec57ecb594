/*
 * Binds each store gift with its icon, using a placeholder drawable from the picture library, and
 * shows its price as text.
 */
package com.obnotro.jojorlite.views.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Gift
import app.ext.loadImg

class GiftStoreAdapter : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_gift_store_layout) {


    override fun convert(holder: BaseViewHolder, item: Gift) {
        // A listener kept in the itemView's tag is detached before rebinding, so a recycled view
        // drops the one from its earlier bind. The tag must hold an OnAttachStateChangeListener,
        // or the cast throws.
        if (holder.itemView.tag != null) {
            holder.itemView.removeOnAttachStateChangeListener(holder.itemView.tag as View.OnAttachStateChangeListener)
        }
        context.loadImg(
            item.gicon,
            holder.getView<ImageView>(R.id.itemHeadIcon),
            com.luck.picture.lib.R.drawable.ic_gift_room
        )
        holder.setText(R.id.sourcePre, "${item.price}")
    }
}

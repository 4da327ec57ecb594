/*
 * Shows a search result row with the avatar, the name and the rid after the R.string.PID text; the
 * two are joined with no separator added here.
 */
package com.obnotro.jojorlite.views.adapter

import app.ext.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.SearchData

class SearchAdapter : BaseQuickAdapter<SearchData, BaseViewHolder>(R.layout.item_search) {


    override fun convert(holder: BaseViewHolder, item: SearchData) {

        context.loadImg(item.head, holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tvName,item.name)
        holder.setText(R.id.tvPid,context.getString(R.string.PID)+item.rid)
    }


}

/*
 * Binds each bill record to a row of def_list_item_bill, showing avatar, name, description,
 * formatted time and a signed amount. Items arrive as Any and are cast to BillBean inside convert,
 * so a list holding anything else fails only when that row is bound.
 */
package com.obnotro.jojorlite.views.adapter

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.BillBean
import app.util.BillingUtils
import app.ext.loadImg
import com.blankj.utilcode.util.ColorUtils.getColor
import java.io.File
import java.io.FileInputStream

class BillAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.def_list_item_bill) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val itemData = item as BillBean
        val context = context
        val url: Any? = itemData.head
        val imgView = holder.getView<ImageView>(R.id.iv)
        // The head value may be null or of any type, and ic_def_head is passed along with it for
        // loadImg to use.
        context.loadImg(url, imgView, R.drawable.ic_def_head)
        holder.setText(R.id.tv_name, itemData.name)
        holder.setText(R.id.tv_msg, itemData.water_desc)
        holder.setText(R.id.tv_data, BillingUtils.formatDate(itemData.water_time,"MM/dd HH:mm"))
        val waterValueTxt = holder.getView<TextView>(R.id.tv_money)
        // Only positive changes get a plus sign. Negatives already print their own minus and zero
        // prints bare, so 5 shows "+5", -3 shows "-3" and 0 shows "0".
        waterValueTxt.text = if(itemData.water_change_value>0)"+${itemData.water_change_value}"else
            "${itemData.water_change_value}"
        // The color uses the same test as the text: positive amounts take color_ff872d, while zero
        // and negative amounts take color_808080.
        waterValueTxt.setTextColor(getColor(if(itemData.water_change_value>0)R.color.color_ff872d else R.color.color_808080 ))
    }
}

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
import core.file.cache.store.CacheUtil
import data.util.getColor
import java.io.File
import java.io.FileInputStream

/**
 * Binds one bill row; every item must be a BillBean, since convert casts it without a check.
 */
class BillAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.def_list_item_bill) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // A non-BillBean item throws ClassCastException here.
        val itemData = item as BillBean
        val context = context
        val url: Any? = itemData.head
        val imgView = holder.getView<ImageView>(R.id.iv)
        // Always empty, so the Glide branch below never adds a transformation.
        val transformations = arrayOf<Transformation<Bitmap>>()
        fun Context.imageLoad(url: Any?) = run {
            Glide.with(this)
                .load(url)
        }

        // SVGA files play from the local cache, other images go through Fresco or Glide
        if (url is String && url.endsWith(".svga") && imgView is SVGAImageView){
            // The .svga path is read from the local cache file, not the network; the stream is
            // opened before parsing starts.
            SVGAParser.shareParser().decodeFromInputStream(FileInputStream(CacheUtil.getFile(url)),url.toString(),object :
                SVGAParser.ParseCompletion {
                // Parse failures are ignored, so the view keeps whatever it showed before.
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    try {
                        imgView.setImageDrawable(SVGADrawable(videoItem))
                        imgView.startAnimation()
                    } catch (e: Exception) {
                    }
                }
            },true)
        } else if (imgView is SimpleDraweeView) {
            val imagieUrl = when (url) {
                !is String -> {
                    when (url) {
                        is File -> "file://" + url.path
                        is Int -> "res://com.voicechat.whisper/$url"
                        else -> url.toString()
                    }
                }
                else -> url
            }
            imgView.setController(Fresco.newDraweeControllerBuilder().apply {
                setUri(imagieUrl)
                setAutoPlayAnimations(true)
            }.build())
        } else context.imageLoad(url).also {
            val options = RequestOptions().placeholder(R.drawable.ic_def_head)
            // Skipped while the array is empty.
            if (transformations.isNotEmpty()) options.transform(MultiTransformation(*transformations))
            it.apply(options)
        }.into(imgView)
        holder.setText(R.id.tv_name, itemData.name)
        holder.setText(R.id.tv_msg, itemData.water_desc)
        // water_time is passed as is; whether it is seconds or milliseconds depends on formatDate.
        holder.setText(R.id.tv_data, BillingUtils.formatDate(itemData.water_time,"MM/dd HH:mm"))
        val waterValueTxt = holder.getView<TextView>(R.id.tv_money)
        // Only positive values get a "+"; zero and negatives print as they are, for example 5
        // shows "+5" and -3 shows "-3".
        waterValueTxt.text = if(itemData.water_change_value>0)"+${itemData.water_change_value}"else
            "${itemData.water_change_value}"
        // Zero counts as non-positive and gets the grey colour.
        waterValueTxt.setTextColor(getColor(if(itemData.water_change_value>0)R.color.color_ff872d else R.color.color_808080 ))
    }
}

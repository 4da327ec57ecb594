/*
 * Binds call-history rows, showing the caller avatar, the name, a status or duration label in a
 * status color, and the call time. The avatar goes through one of three loaders, chosen by the
 * head value's type and the ImageView subclass the layout actually inflates: SVGA animation, a
 * Fresco controller or Glide. The label and its color both come from call_status, and talk_time is
 * used only for statuses other than 0 and 2.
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
import com.obnotro.jojorlite.entity.Call
import app.util.BillingUtils
import com.blankj.utilcode.util.ColorUtils.getColor
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileInputStream

class CallHistoryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.def_list_item_call_history) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val itemData = item as Call
        val context = context
        val url: Any? = itemData.head
        val imgView = holder.getView<ImageView>(R.id.iv)
        val transformations = arrayOf<Transformation<Bitmap>>()
        // Local extension that starts the Glide request from the adapter's context and returns the
        // builder, so options can be added before into().
        fun Context.imageLoad(url: Any?) = run {
            Glide.with(this)
                .load(url)
        }

        // SVGA files play from the local cache, other images go through Fresco or Glide
        if (url is String && url.endsWith(".svga") && imgView is SVGAImageView){
            // The string is read as a local file path, and the same string is the parser's cache
            // key. The trailing true has the parser close the stream.
            SVGAParser.shareParser().decodeFromInputStream(FileInputStream(FileUtils.getFileByPath(url)),url.toString(),object :
                SVGAParser.ParseCompletion {
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Playback starts only after parsing completes. A failure while attaching the
                    // drawable is swallowed, and the view keeps what it showed before.
                    try {
                        imgView.setImageDrawable(SVGADrawable(videoItem))
                        imgView.startAnimation()
                    } catch (e: Exception) {
                    }
                }
            },true)
        } else if (imgView is SimpleDraweeView) {
            val imageUrl = when (url) {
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
                setUri(imageUrl)
                setAutoPlayAnimations(true)
            }.build())
        } else context.imageLoad(url).also {
            val options = RequestOptions().placeholder(R.drawable.ic_def_head)
            if (transformations.isNotEmpty()) options.transform(MultiTransformation(*transformations))
            it.apply(options)
        }.into(imgView)
        holder.setText(R.id.tv_name, itemData.name)
        val text = holder.getView<TextView>(R.id.tv_money)
        // Statuses 0 and 2 get fixed labels. Any other status shows talk_time followed by the
        // video_min suffix, so 12 gives "12" plus that suffix, while 0 minutes gives an empty
        // label.
        text.text = when(itemData.call_status){
            0-> {
                text.getContext().getString(R.string.video_mising)
            }
            2->{
                text.getContext().getString(R.string.video_rejected)
            }else ->{
                if (itemData.talk_time!=0){
                    "${itemData.talk_time}${text.getContext().getString(R.string.video_min)}"
                }else{
                    ""
                }
            }
        }
        // The color follows the same three-way split on call_status as the label.
        text.setTextColor(when(itemData.call_status){
            0-> {
              getColor(R.color.color_37)
            }
            2->{
                getColor(R.color.color_808080)

            }else ->{
            getColor(R.color.color_4c)
        }
        })
        holder.setText(R.id.tv_data, BillingUtils.formatDate(itemData.c_time,"MM/dd HH:mm"))

    }
}

/*
 * Binds each Rating to an item_rating row by loading its head into the image view, then filling
 * the title, the description and a read-only star bar. The image route depends on the value and
 * the view type: an .svga path in an SVGAImageView is decoded from a local file and animated, a
 * SimpleDraweeView gets a Fresco controller, and any other view is loaded by Glide with a
 * placeholder.
 */
package com.obnotro.jojorlite.views.adapter

import android.graphics.Bitmap
import android.widget.ImageView

import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Rating
import com.obnotro.jojorlite.views.widgets.RatingBar

import java.io.File
import java.io.FileInputStream

class RatingsAdapter : BaseQuickAdapter<Rating, BaseViewHolder>(R.layout.item_rating) {
    override fun convert(holder: BaseViewHolder, item: Rating) {
        val context = context
        // head is taken as Any? so that the branches below can test whether it is a String, File
        // or Int.
        val url: Any? = item.head
        val imgView = holder.getView<ImageView>(R.id.item_img_img)
        // Both tests must pass: an .svga path in a view that is not an SVGAImageView falls through
        // to the Fresco or Glide branch.
        if(url is String && url.endsWith(".svga") && imgView is SVGAImageView){
            val path=url
            // The value is opened as a local file path, so this route cannot load a network
            // address.
            val stream= FileInputStream(FileUtils.getFileByPath(path));
            val parser = SVGAParser.shareParser()
            // decodes the stream with the shared parser and shows the result in imgView
            parser.decodeFromInputStream(stream, path, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    imgView.setVideoItem(videoItem)
                    imgView.startAnimation()
                }

                // If decoding fails, the view is left unchanged.
                override fun onError() {}
            }, true)
        }else if(imgView is SimpleDraweeView){
            var uri = when (url) {
                is String -> url
                is File -> "file://${url.absoluteFile}"
                is Int -> "res://com.voicechat.whisper/$url"
                else -> url?.toString()
            }

            val builder = Fresco.newDraweeControllerBuilder()
            builder.setUri(uri)
            builder.setAutoPlayAnimations(true) //自动播放gif动画
            imgView.setController(builder.build())
        }else{
            val request = Glide.with(context).load(url)
            val options = RequestOptions().placeholder(R.drawable.ic_rating_placeholder)
            val transformations = emptyArray<Transformation<Bitmap>>()
            // transformations are combined and applied only when some are given
            if (transformations.isNotEmpty()) {
                options.transform(MultiTransformation(*transformations))
            }
            request.apply(options).into(imgView)
        }

        holder.setText(R.id.item_img_title,item.name)
        holder.setText(R.id.item_txt,item.desc)
        val  ratingBar =holder.getView<RatingBar>(R.id.item_stars_ratingbar)
        // Clicks are turned off so the bar only shows item.stars.
        ratingBar.isClickable =false
        ratingBar.setStar(item.stars)
    }
}

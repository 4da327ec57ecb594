package com.obnotro.jojorlite.views.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import c.c.b.a.a
import c.f.a.a.f_2
import c.g.a.l.l_2
import c.k.i0.a.a.b
import c.t.a.h_2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Rating
import com.obnotro.jojorlite.views.widgets.RatingBar

import java.io.File
import java.io.FileInputStream

/**
 * Binds each Rating row: avatar from item.head, then name, description and star count.
 */
class RatingsAdapter : BaseQuickAdapter<Rating, BaseViewHolder>(R.layout.item_rating) {
    override fun convert(holder: BaseViewHolder, item: Rating) {
        val context = context
        val url: Any? = item.head
        val imgView = holder.getView<View>(R.id.item_img_img) as ImageView
        // The view's concrete type picks the loader: an ".svga" string in an SVGAImageView goes to
        // the SVGA parser, a SimpleDraweeView to a Fresco controller, and any other ImageView to
        // the fallback request.
        if(url is String && url.endsWith(".svga") && imgView is SVGAImageView){
            val path=url
            val stream= FileInputStream(f_2.a(path));
            val parser = h_2.d
            // decodes the stream with the shared parser and shows the result in imgView
            a.a(imgView, parser, stream, path, true)
        }else if(imgView is SimpleDraweeView){
            var uri = when (url) {
                is String -> url
                is File -> "file://${url.absoluteFile}"
                is Int -> "res://com.voicechat.whisper/$url"
                else -> url?.toString()
            }

            val builder = b.a()
            builder.a(uri)
            builder.k = true //自动播放gif动画
            imgView.setController(builder.a())
        }else{
            val request = a.a(context, url, "run {\n    Glide.with(this)\n        .load(url)\n}")
            val options = a.a(request, 2131165617)
            val transformations = emptyArray<l_2<Bitmap>>()
            // transformations are combined and applied only when some are given
            if (transformations.isNotEmpty()) {
                options.a(c.g.a.l.f_2(*transformations), true)
            }
            a.a(request, options, imgView, "imageLoad(url).also {\n  \u2026)\n        }.into(imgView)")
        }

        holder.setText(R.id.item_img_title,item.name)
        holder.setText(R.id.item_txt,item.desc)
        val  rat =holder.getView<RatingBar>(R.id.item_stars_ratingbar)
        // Turning off clicks keeps the stars display-only, so the shown value always matches
        // item.stars.
        rat.isClickable =false
        rat.setStar(item.stars)
    }
}

/*
 * Renders a chat conversation as five row kinds: time separators, two message layouts and two gift
 * layouts. Each row's view type comes from its MessagDetail item through the multi-item adapter,
 * and that type selects both the layout registered in init and the branch run in convert. The
 * message and gift branches repeat the same avatar loader, which picks SVGA playback, a Fresco
 * controller or Glide from the avatar value's type and the ImageView subclass the layout inflates.
 * Types 1 and 3 show from_head, while types 2 and 4 show to_head.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.MessagDetail
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.File
import java.io.FileInputStream
import java.util.Calendar

/**
 * Items are expected to carry itemType values 0 to 4, since only those have layouts registered
 * here.
 */
class ChatAdapter() : BaseMultiItemQuickAdapter<MessagDetail, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.def_list_item_chat_time)
        addItemType(1, R.layout.def_list_item_chat_mine)
        addItemType(2, R.layout.def_list_item_chat_from)
        addItemType(3, R.layout.def_list_item_chat_gift)
        addItemType(4, R.layout.def_list_item_chat_from_goifr)
        // Registers the avatar, message text and gift views for child clicks, so a child-click
        // listener attached to this adapter receives taps on them.
        addChildClickViewIds(R.id.iv_ic,R.id.tv_msg,R.id.tv_gift)
    }

    /**
     * Dispatches on the holder's view type, which matches the item because the holder was created
     * for that item's type.
     */
    override fun convert(helper: BaseViewHolder, item: MessagDetail) {
        val itemData = item
        when (helper.itemViewType) {
            0 -> {
                val timeTv = helper.getView<TextView>(R.id.tv_time)
                var dateTxt = ""
                try {
                    val nowDate = Calendar.getInstance()
                    val itemDate = Calendar.getInstance()
                    // c_time is in seconds, and multiplying by 1000 gives the milliseconds that
                    // Calendar and TimeUtils expect, so 90 becomes 90000.
                    itemDate.timeInMillis = itemData.c_time*1000
                    // The year is left out of the label when the message falls in the current
                    // calendar year and kept otherwise. The comparison uses Calendar's default
                    // time zone.
                    dateTxt = if (nowDate.get(Calendar.YEAR) == itemDate.get(Calendar.YEAR)) {
                        TimeUtils.millis2String(itemData.c_time*1000, "M-d HH:mm")
                    } else {
                        TimeUtils.millis2String(itemData.c_time*1000, "yyyy-M-d HH:mm")
                    }
                } catch (e: Exception) {
                }
                // If formatting throws, the label keeps the empty string it started with.
                timeTv.text = dateTxt
            }
            1->{
                val context = context
                // Type 1 rows take the avatar from from_head and the bubble text from context.
                val url: Any? = itemData.from_head
                val imgView = helper.getView<ImageView>(R.id.iv_ic)
                val transformations = arrayOf<Transformation<Bitmap>>()
                // Local helper that starts a Glide request from the adapter context and returns
                // the builder, so placeholder options can be applied before into().
                fun Context.imageLoad(url: Any?) = run {
                    Glide.with(this)
                        .load(url)
                }

                // SVGA files play from the local cache, other images go through Fresco or Glide
                if (url is String && url.endsWith(".svga") && imgView is SVGAImageView){
                    // A .svga avatar string is opened as a local file path and parsed, with the
                    // string doubling as the parser's cache key. The final true makes the parser
                    // close the stream.
                    SVGAParser.shareParser().decodeFromInputStream(FileInputStream(FileUtils.getFileByPath(url)),url.toString(),object :
                        SVGAParser.ParseCompletion {
                        override fun onError() {
                        }

                        // Animation starts only once parsing has finished. Errors while attaching
                        // the drawable are swallowed, and the view keeps its previous content.
                        override fun onComplete(videoItem: SVGAVideoEntity) {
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
                helper.setText(R.id.tv_msg, itemData.context)
            }
            2->{
                val context = context
                // Type 2 differs from type 1 only in reading to_head instead of from_head. The
                // loader choice and the text binding are the same.
                val url: Any? = itemData.to_head
                val imgView = helper.getView<ImageView>(R.id.iv_ic)
                val transformations = arrayOf<Transformation<Bitmap>>()
                fun Context.imageLoad(url: Any?) = run {
                    Glide.with(this)
                        .load(url)
                }

                // The order of the checks matters. The SVGA path wins only when the view is also
                // an SVGAImageView, so an .svga string in a SimpleDraweeView goes to Fresco
                // instead.
                if (url is String && url.endsWith(".svga") && imgView is SVGAImageView){
                    SVGAParser.shareParser().decodeFromInputStream(FileInputStream(FileUtils.getFileByPath(url)),url.toString(),object :
                        SVGAParser.ParseCompletion {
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
                // The message text is bound after the avatar request is issued, and the avatar may
                // finish loading later.
                helper.setText(R.id.tv_msg, itemData.context)

            }
            3->{
                // Gift rows treat context as the gift image URL and load it circle-cropped, with
                // ic_deefult_bg as both the placeholder and the error image.
                Glide.with(context)
                    .load(itemData.context)
                    .fitCenter()
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_deefult_bg).error(R.drawable.ic_deefult_bg))
                    .into(helper.getView<ImageView>(R.id.img_ic))

                // After the gift image, the sender avatar is loaded from from_head through the
                // same three-way loader. Gift rows set no tv_msg text.
                val context = context
                val url: Any? = itemData.from_head
                val imgView = helper.getView<ImageView>(R.id.iv_ic)
                val transformations = arrayOf<Transformation<Bitmap>>()
                fun Context.imageLoad(url: Any?) = run {
                    Glide.with(this)
                        .load(url)
                }

                if (url is String && url.endsWith(".svga") && imgView is SVGAImageView){
                    SVGAParser.shareParser().decodeFromInputStream(FileInputStream(FileUtils.getFileByPath(url)),url.toString(),object :
                        SVGAParser.ParseCompletion {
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


            }
            4->{
                // Type 4 repeats type 3's gift image load into img_ic.
                Glide.with(context)
                    .load(itemData.context)
                    .fitCenter()
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_deefult_bg).error(R.drawable.ic_deefult_bg))
                    .into(helper.getView<ImageView>(R.id.img_ic))


                val context = context
                // Type 4 takes its avatar from to_head, mirroring how type 2 differs from type 1.
                val url: Any? = itemData.to_head
                val imgView = helper.getView<ImageView>(R.id.iv_ic)
                val transformations = arrayOf<Transformation<Bitmap>>()
                fun Context.imageLoad(url: Any?) = run {
                    Glide.with(this)
                        .load(url)
                }

                // This is the same ordered choice as in the other branches: SVGA file first, then
                // Fresco, then Glide.
                if (url is String && url.endsWith(".svga") && imgView is SVGAImageView){
                    SVGAParser.shareParser().decodeFromInputStream(FileInputStream(FileUtils.getFileByPath(url)),url.toString(),object :
                        SVGAParser.ParseCompletion {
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
            }
        }
    }

}

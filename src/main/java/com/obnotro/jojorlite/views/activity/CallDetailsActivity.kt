/*
 * Shows the details of one call record passed in the intent under "call" and lets the user start a
 * video call with that record's aid. onInitView wires the toolbar, the call button and the avatar,
 * then picks one of three image loaders from the avatar view's type and the head value. It then
 * fills in the name, id, status, income, duration and time, and styles the call button by
 * user_status. The Call is read from the intent on the first getCall and cached after that.
 * showNoMoneyDialog is an extension that shows a recharge tips dialog whose button is handled by
 * CallDetailsRechargeClickListener.
 */
package com.obnotro.jojorlite.views.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat

import app.activity.BaseActivity
import app.callback.CallDetailsObserver
import app.callback.CallDetailsRechargeClickListener
import app.databinding2.RoundedImageDetailBinding
import app.ext.autoDispose
import app.store.AppPreferences
import app.util.BillingUtils
import app.util.IoToMainTransformer
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Call
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog

import rxhttp.wrapper.param.RxHttp

import java.io.File
import java.io.FileInputStream
import java.util.Locale

class CallDetailsActivity : BaseActivity<RoundedImageDetailBinding>() {

    private val layoutId = R.layout.activity_call_details
    /**
     * Lazy with CallLoader as the initializer, so the intent is read once on first access and not
     * during construction; a missing or non-Call extra makes the cast throw.
     */
    private val callExtra by lazy(CallLoader())
    /**
     * Guards against sending a second call request while one is pending; it is public, and this
     * file only ever sets it to false.
     */
    var isClickable = true

    /**
     * Function object used as the lazy initializer for callExtra; it reads the extra with
     * getSerializableExtra, so the Call sent by the caller must be Serializable.
     */
    private inner class CallLoader : () -> Call {
        override fun invoke(): Call {
            return intent.getSerializableExtra("call") as Call
        }
    }

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun onInitView(bundle: Bundle?) {
        binding.toolBar.tvTitle.run {
            text = getString(R.string.call_details)
            binding.toolBar.toolBar.setNavigationIcon(R.drawable.ic_toolbar_back)
            binding.toolBar.toolBar.setNavigationOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {
                    finish()
                }
            })
        }
        //发起视频通话
        binding.callButton.setOnClickListener {
            if (!this.isClickable) {
                return@setOnClickListener
            }
            // A gender of 1 logs the User event; any other gender, or no stored user info, logs
            // the Anchor event.
            val userInfo = AppPreferences.instance.userInfo
            if (userInfo != null && userInfo.gender == 1) {
                trackEvent("User_btn_VideoChat_click_event")
            } else {
                trackEvent("Anchor_btn_VideoChat_click_event")
            }
            // Set before the request is sent, so taps made while it is in flight return at the
            // guard above.
            isClickable = false
            // Posts the call's aid and the user's gender, which is null when no user info is
            // stored; the result goes to CallDetailsObserver on the main thread, and the
            // subscription is tied to this activity.
            RxHttp.postEncryptJson("/phone/apply")
                .add("aid", getCall().aid)
                .add("gender", AppPreferences.instance.userInfo?.gender)
                .asString()
                .compose(IoToMainTransformer(this, ""))
                .autoDispose(this)
                .subscribe(CallDetailsObserver(this))
        }
        binding.avatarImage.setOnClickListener {
            openAnchorPage(getCall().aid)
        }
        // Typed Any? so the branches below can test the runtime type of head.
        val thumb: Any? = getCall().head
        val imageView: ImageView = binding.avatarImage
        // The SVGA branch runs only when head is a String ending in ".svga" and the avatar view is
        // an SVGAImageView; the string is opened as a local file path, not as a URL.
        if (thumb is String && thumb.endsWith(".svga") && imageView is SVGAImageView) {
            SVGAParser.shareParser().decodeFromInputStream(FileInputStream(FileUtils.getFileByPath(thumb)), thumb, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    imageView.setVideoItem(videoItem)
                    imageView.startAnimation()
                }

                override fun onError() {

                }

            }, true)
        } else if (imageView is SimpleDraweeView) {
            val source = when (thumb) {
                is String -> thumb
                is File -> "file://" + thumb.absolutePath
                is Int -> "res://app.example/$thumb"
                else -> thumb!!.toString()
            }

            // Autoplay is on so animated images start without any further call.
            val request = Fresco.newDraweeControllerBuilder()
            request.setUri(source)
            request.setAutoPlayAnimations(true)
            imageView.controller = request.build()
        } else {
            // Fallback for plain ImageViews; the placeholder shows until Glide finishes loading
            // head.
            val request: RequestBuilder<Drawable> = Glide.with(this).load(thumb)
            val options: BaseRequestOptions<*> = RequestOptions().placeholder(R.drawable.ic_avatar_placeholder)
            val transformations = arrayOf<Transformation<Bitmap>>()
            if (transformations.isNotEmpty()) {
                options.transform(MultiTransformation(*transformations))
            }
            request.apply(options)
            request.into(imageView)
        }

        binding.nameText.text = getCall().name
        binding.ridText.text = "${getString(R.string.id_label)} ${getCall().rid}"

        var drawable: Drawable? = null
        // user_status 0 is online, 1 busy and 2 offline; any other value leaves drawable null and
        // the status text unchanged.
        when (getCall().user_status) {
            0 -> {
                drawable = ContextCompat.getDrawable(binding.statusText.context, R.drawable.ic_status_online)
                binding.statusText.setText(R.string.online)
            }
            1 -> {
                drawable = ContextCompat.getDrawable(binding.statusText.context, R.drawable.ic_status_busy)
                binding.statusText.setText(R.string.status_busy)
            }
            2 -> {
                drawable = ContextCompat.getDrawable(binding.statusText.context, R.drawable.ic_status_offline)
                binding.statusText.setText(R.string.call_status_offline)
            }
        }
        // setCompoundDrawables draws nothing unless bounds are set, so they are sized to the
        // drawable's minimum width and height.
        drawable?.setBounds(0,0, drawable.minimumWidth, drawable.minimumHeight)
        // In RTL locales the icon goes on the right, so it stays on the leading side of the text.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            //从右到左布局
            binding.statusText.setCompoundDrawables(null, null, drawable, null)
        } else {
            binding.statusText.setCompoundDrawables(drawable, null, null, null)
        }

        binding.incomeText.text = getCall().income
        // For example, talk_time 5 shows as "5 " followed by the minute string.
        binding.durationText.text = "${getCall().talk_time} ${getString(R.string.minu)}"
        // Shows c_time as month-day hour:minute.
        binding.timeText.text = BillingUtils.formatDate(getCall().c_time,"MM-dd HH:mm")
        // Status 0 and 2 restyle the button; status 1 and others keep the layout's default look.
        when (getCall().user_status) {
            0 -> {
                binding.callButton.background = ContextCompat.getDrawable(this, R.drawable.bg_call_btn)
            }
            2 -> {
                binding.callButton.background = ContextCompat.getDrawable(this, R.drawable.bg_call_btn_offline)
                binding.callText.run {
                    text = getString(R.string.call_unavailable)
                    setTextColor(ColorUtils.getColor(R.color.title_text))
                }
                binding.callIcon.setImageResource(R.drawable.ic_call_unavailable)
            }
        }
    }

    fun getCall(): Call = callExtra

}

/**
 * Logs the no-money screen event, then builds the dialog with a title, a message and a recharge
 * button before showing it.
 */
internal fun CallDetailsActivity.showNoMoneyDialog() {
    trackEvent("User_Call_NoMoney_view_screen")
    val dialog = RechargeTipsDialog.create(supportFragmentManager)
    dialog.title = getString(R.string.tips)
    dialog.message = getString(R.string.no_coins_recharge)
    RechargeTipsDialog.setButton(dialog, getString(R.string.recharge), CallDetailsRechargeClickListener(this), 0, 4)
    dialog.show()
}

/*
 * Drives an incoming-call screen: it shows the caller's avatar, name and per-minute price, and
 * posts CallEndRunnable to run after 60 seconds. It listens for RTM messages until onDestroy.
 * Accept, reject and Back each post an operation for this phone_id to /phone/operate. A response
 * code of 0 stops the ring and either opens VideoChatActivity or ends with a toast. Code 50 offers
 * a recharge dialog, and 35 shows the server message and closes. RTM message type 10009 also
 * closes the screen.
 */
package com.obnotro.jojorlite.views.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import app.activity.BaseActivity
import app.callback.CallEndRunnable
import app.callback.CallRechargeClickListener
import app.call.RtmManager
import app.call.CallRingPlayer
import app.databinding2.RoundedImageBinding
import app.store.AppPreferences
import app.util.IoToMainTransformer
import app.network.ErrorObserver
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.ErrorInfo
import com.obnotro.jojorlite.entity.MarkeCall
import com.obnotro.jojorlite.entity.Response
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog
import app.ext.autoDispose
import com.blankj.utilcode.util.BarUtils
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp
import java.io.FileInputStream

class CallActivity : BaseActivity<RoundedImageBinding>(), RtmManager.RtmBusinessHandler {
    override fun getLayoutId(): Int = R.layout.activity_call
    /**
     * Read lazily from the "marke_call" extra that start() puts in; the cast throws if the extra
     * is missing.
     */
    val markeCall by lazy { intent.getSerializableExtra("marke_call") as MarkeCall }
    /**
     * Set in onInitView; the later non-null assertions rely on that having run first.
     */
    @JvmField var ringPlayer: CallRingPlayer? = null
    private val callEndRunnable = CallEndRunnable(this)

    @SuppressLint("SetTextI18n")
    override fun onInitView(savedInstanceState: Bundle?) {
        ringPlayer=CallRingPlayer.getInstance(this)
        // Accept sends opt 1 and reject opt 2, as onNext reads them (1 opens the call).
        binding.acceptButton.setOnClickListener {
            sendOperation(1)
        }
        binding.rejectButton.setOnClickListener {
            sendOperation(2)
        }
        val item = markeCall
        // Copies uid into aid on the same object that is later handed to VideoChatActivity.
        markeCall.aid = markeCall.uid
        val head = item.head
        val imageView: ImageView = binding.avatarImage
        // The SVGA path needs both a ".svga" suffix and an SVGAImageView, and reads head as a
        // local file path. A parse failure leaves the view unchanged.
        if (head != null && head.endsWith(".svga") && imageView is SVGAImageView) {
            SVGAParser.shareParser().decodeFromInputStream(
                FileInputStream(
                    FileUtils.getFileByPath(head)
                ), head, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        imageView.setVideoItem(videoItem)
                        imageView.startAnimation()
                    }

                    override fun onError() {
                    }
                }, true
            )
        } else if (imageView is SimpleDraweeView) {
            imageView.controller =
                Fresco.newDraweeControllerBuilder().setUri(head).setAutoPlayAnimations(true).build()
        } else {
            Glide.with(this).load(head).apply(
                RequestOptions().placeholder(R.drawable.default_avatar)
            ).into(imageView)
        }
        binding.nameText.text = item.name
        // For example, a price of 30 shows as "30" followed by a space and the coins_per_min text.
        binding.priceText.text = "${item.price} ${getString(R.string.coins_per_min)}"
        // CallEndRunnable runs 60_000 ms after the view is set up, posted on priceText.
        binding.priceText.postDelayed(callEndRunnable, 60_000)
        RtmManager.getInstance(this)?.addBusinessHandler(this)
    }

    override fun setupStatusBar() {
        BarUtils.transparentStatusBar(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the runnable here keeps it from running against a destroyed screen.
        binding.priceText.removeCallbacks(callEndRunnable)
        ringPlayer!!.stop()
        RtmManager.getInstance(this)?.removeBusinessHandler(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back sends opt 2, the same as the reject button (thumbnail).
                sendOperation(2)
            }
        }
        // Returns false without calling super, for every key.
        return false
    }

    override fun onMessage(type: Int, message: String) {
        // Any other message type is ignored.
        if (type == 10009) {
            ringPlayer!!.stop()
            showToast(getString(R.string.the_closed_call))
            finish()
        }
    }

    /**
     * Logs the no-money event, then shows a recharge dialog whose button uses a
     * CallRechargeClickListener for this activity.
     */
    fun showNoMoneyDialog(activity: CallActivity) {
        activity.trackEvent("User_NoMoney_view_screen")
        RechargeTipsDialog.create(activity.supportFragmentManager).apply {
            title = activity.getString(R.string.tips)
            message = activity.getString(R.string.no_coins_recharge)
            RechargeTipsDialog.setButton(this, activity.getString(R.string.recharge), CallRechargeClickListener(activity), 0, 4)
        }.show()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, call: MarkeCall) {
            context.startActivity<CallActivity>("marke_call" to call)
        }
    }
    private fun sendOperation(opt: Int) {
        val userInfo = AppPreferences.instance.getUserInfo()
        // Gender 1 logs the user event; any other value, or no stored user, logs the anchor event.
        if (userInfo?.gender==1){
            trackEvent("User_VideoAnswering_click_event")
        }else{
            trackEvent("Anchor_VideoAnswering_click_event")
        }
        RxHttp.postEncryptJson("/phone/operate")
            .add("phone_id", markeCall.phone_id)
            .add("opt", opt)
            .asResponse(String::class.java)
            .compose(IoToMainTransformer(this, ""))
            .autoDispose(this)
            .subscribe(object : ErrorObserver<String>() {
                override fun handleErrorInfo(errorInfo: ErrorInfo) {
                    super.handleErrorInfo(errorInfo)
                    // On the error path code 50 opens the recharge dialog for either opt, while in
                    // onNext code 50 only does so for accept.
                    if (errorInfo.errorCode == 50) {
                        showNoMoneyDialog(this@CallActivity)
                    }
                }

                override fun onNext(t: String) {
                    // Response codes other than 0, 50 and 35 leave the screen open with nothing
                    // done.
                    val response = GsonUtils.getGson().fromJson(t, Response::class.java)
                    when (response.code) {
                        0 -> {
                            ringPlayer!!.stop()
                            // Both opt 1 and opt 2 reach finish() below; VideoChatActivity gets
                            // the markeCall whose aid was set from uid.
                            if (opt == 1) {
                                VideoChatActivity.start(this@CallActivity, markeCall)
                            } else if (opt == 2) {
                                showToast(getString(R.string.you_ended_call))
                            }
                            finish()
                        }
                        50 -> {
                            if (opt == 1) {
                                showNoMoneyDialog(this@CallActivity)
                            }
                        }
                        35 -> {
                            showToast(response.msg)
                            finish()
                        }
                    }
                }
            })
    }
}

/*
 * Shows the outgoing-call ringing screen for the MarkeCall passed in the intent: the callee's
 * blurred and plain avatar, their name and price, and a looping ringtone. A TickTimer hangs up on
 * its own after 60 ticks, and the refuse button and back key hang up at once. Every hang-up goes
 * through hangUpCall, which finishes only when the server reports success. While open, the
 * activity is registered with RtmManager, and onMessage moves on to VideoChatActivity or closes.
 * onDestroy undoes the ringtone, the timer and the registration.
 */
package com.obnotro.jojorlite.views.activity

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.KeyEvent
import app.activity.BaseActivity
import app.call.RtmManager
import app.databinding2.AvatarBinding
import app.network.ErrorObserver
import app.store.AppPreferences
import com.blankj.utilcode.util.GsonUtils
import app.util.IoToMainTransformer
import app.util.TickTimer
import app.ext.autoDispose
import app.ext.loadImg
import com.blankj.utilcode.util.BarUtils
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.MarkeCall
import com.obnotro.jojorlite.entity.Response
import jp.wasabeef.glide.transformations.BlurTransformation
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

class MakeCallActivity : BaseActivity<AvatarBinding>(), RtmManager.RtmBusinessHandler {

    companion object {

        @JvmStatic
        fun start(context: Context, call: MarkeCall) {
            context.startActivity<MakeCallActivity>("marke_call" to call)
        }
    }

    private val layoutId: Int = R.layout.activity_make_call

    /**
     * Reads the same "marke_call" extra that start puts in; the cast throws if the extra is
     * missing, so the activity must be opened through start.
     */
    private val markeCall by lazy { intent.getSerializableExtra("marke_call") as MarkeCall }

    private val timer = TickTimer()

    /**
     * Set only by the timeout path, so that hangUpCall's success toast can tell an unanswered call
     * from one the user ended.
     */
    private var unmanned = false

    private fun onCancelClick() {
        hangUpCall()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Gender 1 logs the "User_" event; any other gender, or no stored user info, logs the
        // "Anchor_" variant. The same split appears in onMessage.
        var userInfo = AppPreferences.instance.getUserInfo()
        if (userInfo?.gender == 1)
            trackEvent("User_Initiative_RingTone_success_event")
        else
            trackEvent("Anchor_Initiative_RingTone_success_event")

        binding.ivRefuse.setOnClickListener {
            onCancelClick()
        }
        val call = markeCall
        // The same head image is loaded twice: blurred (radius 25, sampling 1) into the background
        // and unblurred into the avatar.
        loadImg(
            call.head,
            binding.ivBagr, 0,
            BlurTransformation(25, 1)
        )
        loadImg(
            call.head,
            binding.ivAvatar
        )
        binding.tvName.text = call.name
        binding.tvCoins.text= "${call.price} ${getString(R.string.coins)}"
        userInfo = AppPreferences.instance.getUserInfo()
        binding.tvTips.text =
            if (userInfo?.gender == 1) getString(R.string.call_video_descr) else getString(R.string.call_video)
        // The sound is read from the asset's offset and length, because the descriptor can point
        // into a larger packed file.
        val ringFd = assets.openFd("call_bell.mp3")
        ringPlayer=MediaPlayer()
        ringPlayer?.setDataSource(
            ringFd.fileDescriptor, ringFd.startOffset,
            ringFd.length
        )
        // The descriptor can be closed once setDataSource has returned.
        ringFd.close()
        // prepare runs on the main thread; the asset is local, so no network wait is involved.
        ringPlayer?.prepare()
        ringPlayer?.isLooping=true
        ringPlayer?.start()

        trackEvent("Initiative_RingTone_success_event")
        // hang up automatically when nobody answers within 60 ticks
        timer.start(object : TickTimer.TickListener {
            override fun onTick(time: Long) {
                // With ticks 1 to 60 the call keeps ringing, and tick 61 ends it. Stopping the
                // timer first keeps later ticks from sending another close request.
                if (time > 60) {
                    unmanned = true
                    timer.stop()
                    hangUpCall()
                }
            }

        })
        // The handler must stay registered for the whole ringing time to get the accept and reject
        // codes. It is removed in onDestroy.
        RtmManager.getInstance(this)?.addBusinessHandler(this)
    }

    private fun hangUpCall() {
        // Sends the close request for this call's aid and phone_id. The screen stays open unless
        // the reply is a success.
        RxHttp.postEncryptJson("/phone/close")
            .add("aid", markeCall.aid)
            .add("phone_id", markeCall.phone_id)
            .asResponse(String::class.java)
            .compose(IoToMainTransformer(this, ""))
            .autoDispose(this)
            .subscribe(object : ErrorObserver<String>() {
                override fun onNext(t: String) {
                    // The reply is taken as a raw String and parsed here into Response to read
                    // code and msg.
                    val response = GsonUtils.getGson().fromJson(t, Response::class.java)
                    if (response.code == 0) {
                        if (unmanned) {
                            showToast(getString(R.string.unmanned_answer))
                        } else
                            showToast(getString(R.string.you_ended_call))
                        finish()
                    } else
                        showToast(response.msg)
                }
            })
    }

    /**
     * Created in onInitView and released in onDestroy. It is null-safe, so onDestroy does nothing
     * if creation never ran.
     */
    private var ringPlayer: MediaPlayer? = null

    override fun setupStatusBar() {
        BarUtils.transparentStatusBar(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ringPlayer?.let {
            it.stop()
            it.release()
        }
        timer.stop()
        RtmManager.getInstance(this)?.removeBusinessHandler(this)
    }

    /**
     * super is not called. The back key only starts the close request, and the activity closes
     * through hangUpCall's success path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            hangUpCall()
        return false
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Codes other than the two handled below are ignored, and the screen keeps ringing.
     */
    override fun onMessage(code: Int, message: String) {
        when (code) {
            // the call was accepted
            10007 -> {
                val userInfo = AppPreferences.instance.getUserInfo()
                if (userInfo?.gender == 1)
                    trackEvent("User_btn_VideoChat_success_event")
                else
                    trackEvent("Anchor_btn_VideoChat_success_event")
                // The same MarkeCall is passed on. The finish after it keeps this ringing screen
                // from being returned to.
                VideoChatActivity.start(
                    this@MakeCallActivity,
                    markeCall
                )
                finish()
            }
            // the call was rejected
            10025 -> {
                showToast(getString(R.string.the_rejected_call))
                finish()
            }
        }
    }


}

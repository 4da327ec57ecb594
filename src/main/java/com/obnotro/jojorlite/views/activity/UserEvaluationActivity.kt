/*
 * The screen shown after a call, where the user rates the other party. onLoadData fetches the
 * final call record for the phone_id in the "marke_call" extra, and bindCall fills the header and
 * stores the other party's aid and follow state on the activity. The follow button and
 * submitRating both post that aid, so they depend on bindCall having run; before that aid is still
 * the empty initial value. A soft-keyboard listener pads and scrolls the content while the
 * keyboard is up, and a touch outside the focused edit text hides the keyboard.
 */
package com.obnotro.jojorlite.views.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat

import app.activity.BaseActivity
import app.callback.FollowObserver
import app.callback.RatingSubmitObserver
import app.callback.SettlementCallClickListener
import app.databinding2.ActivityUserEvaluationBinding
import app.ext.autoDispose
import app.network.ErrorObserver
import app.store.AppPreferences
import app.util.BillingUtils
import app.util.IoToMainTransformer
import app.util.isTouchOutsideEditText

import com.blankj.utilcode.util.FileUtils

import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Call
import com.obnotro.jojorlite.entity.MarkeCall
import com.obnotro.jojorlite.views.widgets.RatingBar

import java.io.File
import java.io.FileInputStream
import java.util.Locale

import rxhttp.wrapper.param.RxHttp

class UserEvaluationActivity: BaseActivity<ActivityUserEvaluationBinding>(), KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Resolved on first use in onLoadData; a missing extra or one of another type makes the cast
     * throw there.
     */
    val markeCall: MarkeCall by lazy { intent.getSerializableExtra("marke_call") as MarkeCall }

    /**
     * Starts on, is flipped by layoutOpt and is sent as opt 1 or 0 when the rating is submitted.
     */
    var isOptOn = true
    /**
     * Chooses the follow endpoint: true posts the cancel path, false the follow path. bindCall
     * sets it from call.isFollow, and the click handler here never changes it.
     */
    var isFollow = true
    var aid = ""

    override fun getLayoutId(): Int = R.layout.activity_user_evaluation

    override fun onInitView(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.btnSubmit.setOnClickListener {
            // The bar starts at zero stars, so pressing submit without choosing any (step 0) just
            // closes the screen and posts nothing.
            if (binding.ratingBar.step.toInt() < 1){
                finish()
            }else{
                submitRating(this)
            }
        }

        binding.layoutOpt.setOnClickListener {
            // The icon mirrors the flag: ic_radio when off, ic_radio_selected when on.
            if (isOptOn){
                isOptOn =false
                binding.ivOpt.setImageResource(R.mipmap.ic_radio)
            }else{
                binding.ivOpt.setImageResource(R.mipmap.ic_radio_selected)
                isOptOn =true
            }

        }
        binding.ivFollow.setOnClickListener {
            // The endpoint follows the current isFollow, so a followed user gets the cancel call
            // and an unfollowed one gets the follow call.
            val observable = RxHttp.postEncryptJson(if (isFollow) "/user/follow/cancel" else "/user/follow/user")
                .add("aid", aid)
                .asString()
                .compose(IoToMainTransformer(this, ""))
            observable.autoDispose(this).subscribe(FollowObserver(this))
        }
        binding.ratingBar.apply {
            isClickable = true
            star =  0f
            stepSize = RatingBar.StepSize.Full
            setOnRatingChangeListener(object : RatingBar.OnRatingChangeListener {
                override fun onRatingChange(rating: Float) {
                    if(binding.tvScore.visibility== View.GONE){
                        binding.tvScore.visibility = View.VISIBLE
                    }
                    // Ratings 1 and 2 also show tipsScore, while 3 to 5 hide it. Any other value,
                    // such as 0, only makes tvScore visible and leaves its text as it was.
                    if(rating == 1f){
                        binding.tvScore.text = getString(R.string.very_bad)
                        binding.tipsScore.visibility = View.VISIBLE
                    }
                    else if(rating == 2f){
                        binding.tvScore.text = getString(R.string.not_good)
                        binding.tipsScore.visibility = View.VISIBLE
                    }
                    else if(rating == 3f){
                        binding.tvScore.text = getString(R.string.medium)
                        binding.tipsScore.visibility = View.GONE
                    }
                    else if(rating == 4f){
                        binding.tvScore.text = getString(R.string.recommended)
                        binding.tipsScore.visibility = View.GONE
                    }
                    else if(rating == 5f){
                        binding.tvScore.text = getString(R.string.very_good)
                        binding.tipsScore.visibility = View.GONE
                    }
                }
            })
        }
        binding.etAbout.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against 140, for example 12 characters gives "12/140".
                // The counter itself does not stop longer input.
                binding.tvCount.text = "${s.length}/140"
            }

        })
        // This activity is both the host and the listener, so onSoftInputChanged receives every
        // keyboard height change.
        KeyboardUtils.registerSoftInputChangedListener(this,this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on ACTION_DOWN while the keyboard is shown. The event is always passed on to
        // super afterwards, so views still get the touch.
        if (ev.action == MotionEvent.ACTION_DOWN && KeyboardUtils.isSoftInputVisible(this)) {
            val view = currentFocus
            if (view != null && isTouchOutsideEditText(view, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registered in onInitView; dropping it here keeps the listener from outliving the screen.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    override fun onLoadData(savedInstanceState: Bundle?) {
        // Asks for the final record of the call identified by markeCall.phone_id. Each emitted
        // Call is handed to bindCall, which fills the whole screen.
        val observable = RxHttp.postEncryptJson("/phone/user/call/record/final")
            .add("phone_id",markeCall.phone_id)
            .asResponse(Call::class.java)
            .compose(IoToMainTransformer(this, ""))
        observable.autoDispose(this).subscribe(object : ErrorObserver<Call>() {
            override fun onNext(t: Call) {
                bindCall(this@UserEvaluationActivity, t)
            }
        })
    }

    override fun onSoftInputChanged(height: Int) {
        // Lift the content above the soft keyboard while it is shown
        if (height>0){
            // Bottom padding equal to the keyboard height keeps the lower content reachable above
            // it. The scroll to 300 px is posted so it runs after the padding has been laid out.
            binding.etAbout.requestFocus()
            binding.llContent.setPadding(0,0,0,height)
            binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, 300) })
        }else{
            // Scrolls back at once, then again after the layout pass that removes the padding.
            binding.scrollView.scrollTo(0, 0)
            binding.llContent.setPadding(0,0,0,0)
            binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, 0) })
        }
    }

    companion object{
        @SuppressLint("SetTextI18n")
        fun bindCall(activity: UserEvaluationActivity, call: Call){
            // Typed as Any? so the branches below can handle strings, files, resource ids and
            // other values in one path.
            var resource: Any? = call.head
            val avatar: ImageView = activity.binding.ivAvatar
            // The SVGA path is taken only for a string ending in ".svga" and an SVGAImageView
            // avatar. The string is opened as a local file path, and onError ignores a failed
            // parse, leaving the avatar as it was.
            if (resource is String&&resource.endsWith(".svga")&&avatar is SVGAImageView){
                val parser = SVGAParser.shareParser()
                parser.init(avatar.context)
                parser.decodeFromInputStream(
                    FileInputStream(FileUtils.getFileByPath(resource)),resource,object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            avatar.setVideoItem(videoItem)
                            avatar.startAnimation()
                        }

                        override fun onError() {}
                    },true
                )
            }else if (avatar is SimpleDraweeView){
                if (resource !is String){
                    resource = if (resource is File){
                        "file://${resource.absoluteFile}"
                    }else if (resource is Int){
                        "res://com.voicechat.whisper/${resource}"
                    }else{
                        "${resource}"
                    }
                }
                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(resource as String)
                    .setAutoPlayAnimations(true)
                    .build()
                avatar.controller = controller

            }else{
                // Fallback for a plain ImageView, with the default avatar shown if loading fails.
                val requestBuilder = Glide.with(activity).load(resource)
                // 加载失败时显示默认头像
                val requestOptions = RequestOptions().error(R.mipmap.ic_user_default)
                val transformations = arrayOf<Transformation<Bitmap>>()
                if (transformations.isNotEmpty()) {
                    requestOptions.transform(MultiTransformation(*transformations))
                }
                requestBuilder.apply(requestOptions)
                requestBuilder.into(avatar)
            }

            activity.binding.tvName.text = call.name
            activity.aid=call.aid
            activity.binding.tvRid.text = "${activity.getString(R.string.I_D)} ${call.rid}"
            // Only the value 1 counts as followed, and it also sets the matching icon.
            if (call.isFollow == 1){
                activity.isFollow=true
                activity.binding.ivFollow.setImageResource(R.mipmap.ic_call_follow)
            }else{
                activity.isFollow=false
                activity.binding.ivFollow.setImageResource(R.mipmap.ic_call_follow_null)
            }

            activity.binding.tvStatus.apply {
                // Statuses 0, 1 and 2 each set a label and an icon. Any other value sets no text,
                // so the previous text stays, and the null drawable removes the icon.
                val drawableRes =when(call.user_status){
                    0->{setText(R.string.call_00);R.mipmap.ic_voice_call}
                    1->{setText(R.string.chat_05);R.mipmap.ic_voice}
                    2->{ setText(R.string.offline);R.mipmap.ic_moon}
                    else->null
                }
                val drawable = drawableRes?.let { ContextCompat.getDrawable(context, it) };
                // setCompoundDrawables draws using the drawable's own bounds, so they are set here
                // to its minimum size.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                // Right-to-left locales put the status icon on the other side
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    setCompoundDrawables(null, null, drawable, null)
                }else{
                    setCompoundDrawables(drawable, null, null, null)
                }
            }
            activity.binding.tvCoin.text = call.income

            activity.binding.tvTime.text = "${call.talk_time} ${activity.getString(R.string.minu)}"
            // c_time is shown as month-day hour:minute, for example "03-07 14:05".
            activity.binding.tvData.text = BillingUtils.formatDate(call.c_time, "MM-dd HH:mm")

            // Tapping the avatar is handled by SettlementCallClickListener with the same Call.
            activity.binding.ivAvatar.setOnClickListener(SettlementCallClickListener(activity, call))

        }

        /**
         * Sends the star count as an integer from step (4 stars sends 4), along with the typed
         * text, the opt flag, the stored uid and the aid captured by bindCall.
         */
        fun submitRating(activity: UserEvaluationActivity){
            val observable = RxHttp.postEncryptJson("/user/give/rating")
                .add("uid",AppPreferences.getInstance().getUid())
                .add("aid",activity.aid)
                .add("stars",activity.binding.ratingBar.step.toInt())
                .add("desc",activity.binding.etAbout.text.toString())
                .add("opt",if (activity.isOptOn) 1 else 0)
                .asString()
                .compose(IoToMainTransformer(activity, ""))
            // autoDispose ties the request to the activity, and the response goes to
            // RatingSubmitObserver.
            observable.autoDispose(activity).subscribe(RatingSubmitObserver(activity))
        }
    }

}

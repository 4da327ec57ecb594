/*
 * Shows the final record of one call. onLoadData posts the MarkeCall's phone_id to the record
 * endpoint, and showRecord fills the views from the returned Call. It sets a status icon and label
 * from user_status, the income, the talk time in seconds and the formatted date. The icon goes on
 * the start side of the text, whichever direction the locale uses. Tapping the avatar hands the
 * call to SettlementCallClickListener.
 */
package com.obnotro.jojorlite.views.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.activity.BaseActivity
import app.callback.SettlementCallClickListener
import app.databinding2.MessageItemBaseBinding
import app.network.ErrorObserver
import app.util.BillingUtils
import app.util.IoToMainTransformer
import app.ext.autoDispose
import app.ext.loadImg
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Call
import com.obnotro.jojorlite.entity.MarkeCall
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import rxhttp.wrapper.param.RxHttp

class SettlementActivity : BaseActivity<MessageItemBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_settlement
    }

    /**
     * The intent must carry a MarkeCall under "marke_call"; the cast throws otherwise.
     */
    private val markeCall by lazy { intent.getSerializableExtra("marke_call") as MarkeCall }

    override fun onInitView(bundle: Bundle?) {
        // The call button only closes this screen.
        binding.tvCall.setOnClickListener { finish() }
    }

    override fun onLoadData(bundle: Bundle?) {
        RxHttp.postEncryptJson(
            "/phone/anchor/call/record/final"
        ).add("phone_id", markeCall.phone_id).asResponse(Call::class.java)
            .compose(IoToMainTransformer(this, ""))
            .autoDispose(this)
            .subscribe(object : ErrorObserver<Call>() {
                override fun onNext(t: Call) {
                    showRecord(t)
                }
            })
    }

    /**
     * Runs on the main thread, after IoToMainTransformer has switched the response there.
     */
    private fun showRecord(call: Call) {
        loadImg(call.head, binding.ivAvatar)
        binding.tvName!!.text = call.name
        binding.tvRid!!.text = "${getString(R.string.call_id)} ${call.rid}"
        var drawable: Drawable? = null;
        binding.tvOffic!!.run {
            // Status 0 means not answering, 1 rejected and 2 accepted. For any other value the
            // drawable stays null and the label keeps its layout text.
            when (call.user_status) {
                0 -> {
                    drawable = ContextCompat.getDrawable(
                        context, R.drawable.call_not_answering_status_icon
                    )
                    setText(R.string.verture_not_answering)
                }
                1 -> {
                    drawable = ContextCompat.getDrawable(
                        context, R.drawable.call_reject_status_icon
                    )
                    setText(R.string.verture_call_reject)
                }
                2 -> {
                    drawable = ContextCompat.getDrawable(
                        context, R.drawable.call_accept_status_icon
                    )
                    setText(R.string.verture_call_respond)
                }
            }
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first. Without this the icon would not show.
            drawable?.setBounds(
                0, 0,
                drawable!!.minimumWidth, drawable!!.minimumHeight
            )
            // setCompoundDrawables takes absolute left and right, so in a right-to-left locale the
            // icon is put on the right to keep it at the start of the text.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL)
                setCompoundDrawables(null, null, drawable, null)
            else
                setCompoundDrawables(drawable, null, null, null)
        }
        binding.tvCoin.text = call.income
        binding.tvTime!!.text = "${call.talk_time} ${getString(R.string.second)}"
        // c_time is shown as month-day and 24-hour time, for example "03-07 14:05".
        binding.tvData!!.text = BillingUtils.formatDate(call.c_time, "MM-dd HH:mm")
        binding.ivAvatar.setOnClickListener(
            SettlementCallClickListener(this, call)
        )
    }
}

/*
 * Binds one conversation row per MessagList: swiping, name, avatar, a status line with an icon, an
 * unread badge, a last-message preview and a time. Each bind first resets the status view to
 * visible and the name width to unlimited. Without that, a recycled row that last took the status
 * 0 branch would keep a hidden status and a narrowed name. The status icon goes on the right in
 * right-to-left locales and on the left otherwise. The time comes from c_time scaled by 1000 and
 * formatted by formatTime.
 */
package com.obnotro.jojorlite.views.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.MessagList
import app.ext.loadImg
import com.blankj.utilcode.util.SizeUtils
import java.util.Locale

class ChatMessagesAdapter : BaseQuickAdapter<MessagList, BaseViewHolder>(R.layout.item_chat_messages) {

    /**
     * Views are recycled, so every branch that changes a view must be matched by a reset
     * elsewhere; position 0 disables swiping and every other row enables it again.
     */
    override fun convert(helper: BaseViewHolder, item: MessagList) {
        if(helper.adapterPosition == 0){
            helper.getView<EasySwipeMenuLayout>(R.id.content_layout).setCanRightSwipe(false)
            helper.getView<EasySwipeMenuLayout>(R.id.content_layout).setCanLeftSwipe(false)
        } else {
            helper.getView<EasySwipeMenuLayout>(R.id.content_layout).setCanRightSwipe(true)
            helper.getView<EasySwipeMenuLayout>(R.id.content_layout).setCanLeftSwipe(true)
        }
        helper.setText(R.id.namePre, item.name)

        context.loadImg(
            item.head,
            helper.getView<ImageView>(R.id.imgCover)
        )

        val status = item.status
        val textView: TextView = helper.getView(R.id.statusName)
        textView.visibility = View.VISIBLE
        helper.getView<TextView>(R.id.namePre).maxWidth = Int.MAX_VALUE
        // The drawable stays null for status 0 or any unmatched value, so the setCompoundDrawables
        // call below clears any icon left from an earlier bind.
        var drawable: Drawable? = null
        when (status) {
            0 -> {
                textView.visibility = View.GONE
                // width limit in dp
                helper.getView<TextView>(R.id.namePre).maxWidth = SizeUtils.dp2px(200f)
            }
            1 -> {
                drawable = ContextCompat.getDrawable(textView.context, com.obnotro.jojorlite.R.drawable.icon_chat_to_gender_male)
                textView.text = textView.context.resources.getString(R.string.The_phone_is_online)
            }
            2 -> {
                drawable = ContextCompat.getDrawable(textView.context, com.obnotro.jojorlite.R.drawable.icon_chat_to_gender_female)
                textView.text = textView.context.resources.getString(R.string.online_video_status)
            }
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its minimum size. The safe call skips this when the drawable is null.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // The side is chosen from the default locale's direction, not the view's own layout
        // direction.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            textView.setCompoundDrawables(null, null, drawable, null)

        } else {
            textView.setCompoundDrawables(drawable, null, null, null)

        }

        val unReadTv: TextView = helper.getView(R.id.unReadTv)
        // INVISIBLE rather than GONE keeps the badge's space, so the other row views don't shift
        // when the count is 0.
        unReadTv.visibility = if (item.unread == 0) View.INVISIBLE else View.VISIBLE
        // Counts are capped for display: 150 shows "99+", and 7 shows "7". The text is still set
        // when the badge is invisible.
        unReadTv.text = if (item.unread > 99) "99+" else item.unread.toString()

        val lastMsg = item.msg
        // Only message_type 1 shows the message text; every other type shows the fixed "[gift]"
        // label.
        helper.setText(R.id.lastMessageTv, if (item.message_type == 1) lastMsg else "[gift]")


        // c_time is in seconds and is multiplied by 1000 to give the milliseconds formatTime
        // expects. For example, 1700000000 becomes 1700000000000.
        helper.setText(R.id.timeTv, formatTime(context,item.c_time*1000))
    }

}

/** A row's time: the clock time for today's messages, else the date, in the device's locale. */
fun formatTime(context: Context, millis: Long): String =
    DateUtils.formatDateTime(context, millis, if (DateUtils.isToday(millis)) DateUtils.FORMAT_SHOW_TIME else DateUtils.FORMAT_SHOW_DATE)

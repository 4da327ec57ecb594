/*
 * Fills each item_room row from a Fans entry: avatar, gender and age badge, name, country, flag,
 * description and a status label with an icon. The base adapter calls convert on every bind and
 * rebind, so each view is written each time, with the item's value or an empty one. The status
 * icon is sized by hand, then placed on the start side of tvStatus according to the default
 * locale's direction.
 */
package com.obnotro.jojorlite.views.adapter

import android.text.TextUtils
import android.util.LayoutDirection
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.loadImg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnotro.jojorlite.R
import com.obnotro.jojorlite.entity.Fans
import com.obnotro.jojorlite.views.widgets.GenderView
import app.util.CountryLookup
import java.util.Locale

/**
 * Binds one Fans row per item.
 */
class RoomAdapter : BaseQuickAdapter<Fans, BaseViewHolder>(R.layout.item_room) {


    override fun convert(holder: BaseViewHolder, item: Fans) {
        // Reads the adapter's context once into a local, which the avatar load and the country
        // name lookup below use.
        val context = context
        context.loadImg(item.head, holder.getView(R.id.ivAvatar))
        holder.getView<GenderView>(R.id.gvAge).setGenderAndAge(item.gender,item.age)
        holder.setText(R.id.tvName,item.name)

        // With no match the country name and flag are cleared, so a recycled row keeps nothing
        // of a previous item.
        val found = CountryLookup.findCountryByCode(item.country)
        found?.let {
            holder.setText(R.id.tvCountry,found.getName(context))
        } ?: holder.setText(R.id.tvCountry, "")

        // The flag comes from findCountry, a different lookup from the findCountryByCode call that
        // supplies the name above.
        holder.getView<ImageView>(R.id.ivFlag).run {
            // load flag
            CountryLookup.findCountry(item.country)?.let {
                setImageResource(it.loadFlagByCode(context))
            } ?: setImageDrawable(null)
        }

        // An empty desc clears tvDesc, so a reused holder does not show an earlier
        // item's description.
        if(item.desc.isNotEmpty()){
            holder.setText(R.id.tvDesc,item.desc)
        } else {
            holder.setText(R.id.tvDesc, "")
        }
        // update status
        holder.getView<TextView>(R.id.tvStatus).run {
            val status = item.status
            // get status drawable
            val statusDrawable = when (status) {
                0 -> {
                    ContextCompat.getDrawable(this.context, R.drawable.ic_status_online).also {
                        setText(R.string.online)
                    }
                }
                1 -> {
                    ContextCompat.getDrawable(this.context,
                        R.drawable.ic_status_busy
                    ).also {
                        setText(R.string.status_busy)
                    }
                }
                2 -> {
                    ContextCompat.getDrawable(this.context,
                        R.drawable.ic_status_offline
                    ).also {
                        setText(R.string.call_status_offline)
                    }
                }
                else -> {
                    null
                }
            }
            statusDrawable?.let {
                // setCompoundDrawables draws with the drawable's own bounds, so without this the
                // icon would have zero size; its minimum width and height are used.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            // Direction comes from Locale.getDefault(), not from the view; in right-to-left
            // locales the icon goes in the right slot, so it still sits before the text.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL) {
                // rtl mode
                this.setCompoundDrawables(
                    null,
                    null,
                    statusDrawable,
                    null
                )
            } else {
                // ltr mode
                this.setCompoundDrawables(
                    statusDrawable,
                    null,
                    null,
                    null
                )
            }
        }
    }


}

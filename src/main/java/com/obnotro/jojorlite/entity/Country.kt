/*
 * Country entry for a sectioned list. Gson fills it, mapping the JSON key "number" to dialCode.
 * The header flag marks section-header rows, and names and flags are resolved from the stored
 * language and code.
 */
package com.obnotro.jojorlite.entity

import android.content.Context
import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName
import app.prefs.SPUtil
import java.util.Locale

data class Country(
        var code: String,
        @SerializedName("number")
        val dialCode: String,
        var en_name: String,
        val ar_name: String,
        val ch_name: String,
        val header: Boolean = false
) : SectionEntity {

    /**
     * No-argument form gives empty strings and a non-header row.
     */
    constructor() : this("", "", "", "", "", false)

    override val isHeader: Boolean
        get() = this.header

    // Language setting: 1 = English, 2 = Arabic, 4 = Chinese; anything else falls back to English
    fun getName(context: Context): String {
        var country_name = ""
        when (SPUtil.getInstance(context).getLanguage()) {
            1 -> {
                country_name = this.en_name
            }
            2 -> {
                country_name = this.ar_name
            }
            4 -> {
                country_name = this.ch_name
            }
            else -> {
                country_name = this.en_name
            }
        }
        return country_name;
    }

    fun loadFlagByCode(context: Context): Int {
        try {
            // Builds the resource name from the lowercased code, so "US" becomes country_flag_us;
            // Locale.ENGLISH keeps lowercasing independent of the device locale.
            return context.getResources().getIdentifier("country_flag_" + code.toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // getIdentifier also returns zero when no drawable matches, so callers get the same value
        // either way.
        return 0
    }
}

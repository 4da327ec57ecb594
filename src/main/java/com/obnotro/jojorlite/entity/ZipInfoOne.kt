/*
 * Holds an MD5 and URL pair, hand-written as Parcelable so it can travel in Android Bundles and
 * Intents.
 */
package com.obnotro.jojorlite.entity

import android.os.Parcel
import android.os.Parcelable

data class ZipInfoOne(
    val md5: String,
    val url: String
) : Parcelable {
    /**
     * Reads md5 then url, matching writeToParcel's order; a null string throws.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(md5)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZipInfoOne> = object : Parcelable.Creator<ZipInfoOne> {
            override fun createFromParcel(source: Parcel): ZipInfoOne {
                return ZipInfoOne(source)
            }

            override fun newArray(size: Int): Array<ZipInfoOne?> {
                return arrayOfNulls(size)
            }
        }
    }
}

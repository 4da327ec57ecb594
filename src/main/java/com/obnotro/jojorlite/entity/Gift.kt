/*
 * Carries one gift's numbers, two strings and a nested ZipInfoOne, and lets a Gift pass through an
 * Android Parcel. writeToParcel writes the ten fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.obnotro.jojorlite.entity

import android.os.Parcel
import android.os.Parcelable

data class Gift(
    val gift_level: Int,
    val gatype: Int,
    val gicon: String,
    val gid: Int,
    val gname: String,
    val gtime: Int,
    val price: Int,
    val voice_type: Int,
    val world_type: Int,
    val zip_info_one: ZipInfoOne
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one side
     * shifts every later value. The !! calls throw if a string or the nested object comes back
     * null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readParcelable<ZipInfoOne>(ZipInfoOne::class.java.classLoader)!!
    ) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gift_level)
        dest.writeInt(gatype)
        dest.writeString(gicon)
        dest.writeInt(gid)
        dest.writeString(gname)
        dest.writeInt(gtime)
        dest.writeInt(price)
        dest.writeInt(voice_type)
        dest.writeInt(world_type)
        dest.writeParcelable(zip_info_one, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gift> = object : Parcelable.Creator<Gift> {
            override fun createFromParcel(source: Parcel): Gift {
                return Gift(source)
            }

            override fun newArray(size: Int): Array<Gift?> {
                return arrayOfNulls(size)
            }
        }
    }

}

package com.dratatia.median.darkwebjy.ui.index

import android.os.Parcel
import android.os.Parcelable

/**
 * The bottom tab a home page sits under, in pager order; IndexActivity hands it to each page in
 * its arguments ("bottom_tab").
 */
enum class BottomTab : Parcelable {
    HomeTab, Tab2, Tab3, Tab4, Tab5;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by name and read back with valueOf, so reordering the constants is harmless but
        // renaming one makes an old parcel fail to unmarshal.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomTab> {
            // valueOf throws IllegalArgumentException for a name no constant has.
            override fun createFromParcel(source: Parcel): BottomTab = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<BottomTab?> = arrayOfNulls(size)
        }
    }
}

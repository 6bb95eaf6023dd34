/*
 * Makes the tab enum Parcelable by writing only its constant name, so it can be carried in an
 * Intent to FollowActivity.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import android.os.Parcel
import android.os.Parcelable

/** The two lists of FollowTabFragment: the users I follow and my fans. */
enum class FollowTab : Parcelable {
    Follow, Fans;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowTab> {
            // Reads the name back and maps it with valueOf; a null string or a name with no
            // matching constant throws here.
            override fun createFromParcel(source: Parcel): FollowTab = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<FollowTab?> = arrayOfNulls(size)
        }
    }
}

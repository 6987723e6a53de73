/*
 * Rebuilds a TextSource.StringResource from a Parcel by reading the resource id, then an argument
 * count, then that many serializable format arguments, in that exact order.
 */
package com.renneno.ecommerce.ui.common.utils

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class StringResourceCreator : Parcelable.Creator<TextSource.StringResource> {
    override fun createFromParcel(parcel: Parcel): TextSource.StringResource {
        val id = parcel.readInt()
        val N = parcel.readInt()
        val formatArgs = ArrayList<Serializable?>(N)
        // filterNotNull later drops null entries, so a count of 3 can still yield fewer arguments.
        repeat(N) { formatArgs.add(parcel.readSerializable()) }
        return TextSource.StringResource(id, formatArgs.filterNotNull())
    }

    override fun newArray(size: Int): Array<TextSource.StringResource?> {
        return arrayOfNulls(size)
    }
}

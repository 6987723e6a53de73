/*
 * Rebuilds a TextSource.PluralResource from a Parcel by reading, in order, the resource id, the
 * quantity, an argument count and that many serializable format arguments. The reads must follow
 * the same order the parcel was written in.
 */
package com.renneno.ecommerce.ui.common.utils

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class PluralResourceCreator : Parcelable.Creator<TextSource.PluralResource> {
    override fun createFromParcel(parcel: Parcel): TextSource.PluralResource {
        val id = parcel.readInt()
        val quantity = parcel.readInt()
        val N = parcel.readInt()
        val formatArgs = ArrayList<Serializable?>(N)
        // Null arguments are dropped by filterNotNull, so arguments [1, null] arrive as a
        // one-element list.
        repeat(N) { formatArgs.add(parcel.readSerializable()) }
        return TextSource.PluralResource(
            id, quantity, formatArgs.filterNotNull()
        )
    }

    override fun newArray(size: Int): Array<TextSource.PluralResource?> {
        return arrayOfNulls(size)
    }
}

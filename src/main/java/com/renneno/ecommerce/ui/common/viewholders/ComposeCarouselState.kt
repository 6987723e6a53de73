/*
 * Carries a carousel's current page index through a Parcel. writeToParcel writes only that index
 * as a single int, so the external CREATOR's reading side has to consume exactly one int.
 */
package com.renneno.ecommerce.ui.common.viewholders

import android.os.Parcel
import android.os.Parcelable
import viewholders.ComposeCarouselStateCreator

data class ComposeCarouselState(
    val index: Int,
) : Parcelable {

    /**
     * The contents hold no file descriptors, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposeCarouselState> = ComposeCarouselStateCreator()
    }
}

/*
 * Rebuilds a TextSource.StringValue from the one string in a Parcel; a null string there throws a
 * NullPointerException through !!.
 */
package com.renneno.ecommerce.ui.common.utils

import android.os.Parcel
import android.os.Parcelable

class StringValueCreator : Parcelable.Creator<TextSource.StringValue> {
    override fun createFromParcel(parcel: Parcel): TextSource.StringValue =
        TextSource.StringValue(parcel.readString()!!)

    override fun newArray(size: Int): Array<TextSource.StringValue?> {
        return arrayOfNulls(size)
    }
}

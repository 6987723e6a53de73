/*
 * Rebuilds a BasketballTeam from a parcel by reading values in a fixed order, so this order must
 * match the order in which the team was written.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable

class BasketballTeamCreator : Parcelable.Creator<BasketballTeam> {
    override fun createFromParcel(parcel: Parcel): BasketballTeam = parcel.run {
        // Two ints come first, then a flag int where zero means no league follows, then the logo
        // and two strings.
        BasketballTeam(
            readInt(),
            readInt(),
            if (readInt() == 0) null else BasketballLeague.CREATOR.createFromParcel(
                this
            ),
            BasketballTeam.Logo.CREATOR.createFromParcel(this),
            readString(),
            readString(),
        )
    }

    override fun newArray(size: Int): Array<BasketballTeam?> = arrayOfNulls(size)
}

/*
 * Rebuilds a BasketballTeam.Logo from a parcel by reading one string, and newArray returns an
 * all-null array of the requested size.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcel
import android.os.Parcelable

class BasketballTeamLogoCreator : Parcelable.Creator<BasketballTeam.Logo> {
    override fun createFromParcel(parcel: Parcel): BasketballTeam.Logo = parcel.run {
        BasketballTeam.Logo(
            readString(),
        )
    }

    override fun newArray(size: Int): Array<BasketballTeam.Logo?> = arrayOfNulls(size)
}

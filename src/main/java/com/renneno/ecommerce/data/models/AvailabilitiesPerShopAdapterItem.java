/*
 * Wraps one shop availability record together with an optional showroom, as a Parcelable item that
 * can be carried in an Android Parcel. Both fields may be null, and equals, hashCode and toString
 * handle that. The two fields are written to the parcel as Serializable objects in a fixed order,
 * and reading them back must follow that same order.
 */
package com.renneno.ecommerce.data.models;

import parcelable.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.renneno.ecommerce.data.api.models.AvailabilitiesPerShop;
import com.renneno.ecommerce.data.api.models.FavShowroom;

import kotlin.jvm.internal.Intrinsics;

public final class AvailabilitiesPerShopAdapterItem implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a parcel; the ParcelableCreator argument
     * is passed on as it stands.
     */
    public static final Parcelable.Creator<AvailabilitiesPerShopAdapterItem> CREATOR = new ParcelableCreator<>(21);
    /**
     * May be null; writeToParcel hands it to writeSerializable, which accepts only Serializable
     * values.
     */
    public final AvailabilitiesPerShop availabilityPerShop;
    public final FavShowroom showroom;

    public AvailabilitiesPerShopAdapterItem(AvailabilitiesPerShop availabilityPerShop, FavShowroom showroom) {
        this.availabilityPerShop = availabilityPerShop;
        this.showroom = showroom;
    }

    public final int describeContents() {
        // Returning 0 reports no special objects such as file descriptors in the written contents.
        return 0;
    }

    /**
     * Both fields are compared with a null-aware check, so two items whose fields are all null are
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailabilitiesPerShopAdapterItem)) {
            return false;
        }
        AvailabilitiesPerShopAdapterItem availabilitiesPerShopAdapterItem = (AvailabilitiesPerShopAdapterItem) obj;
        if (!Intrinsics.areEqual(this.availabilityPerShop, availabilitiesPerShopAdapterItem.availabilityPerShop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showroom, availabilitiesPerShopAdapterItem.showroom)) {
            return false;
        }
        return true;
    }

    /**
     * A null field adds 0. For example, an item where both fields are null hashes to 0 * 31 + 0 =
     * 0, which matches equals treating such items as equal.
     */
    public final int hashCode() {
        AvailabilitiesPerShop availabilitiesPerShop = this.availabilityPerShop;
        int showroomHash = 0;
        int hashCode = (availabilitiesPerShop == null ? 0 : availabilitiesPerShop.hashCode()) * 31;
        FavShowroom favShowroom = this.showroom;
        if (favShowroom != null) {
            showroomHash = favShowroom.hashCode();
        }
        return hashCode + showroomHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AvailabilitiesPerShopAdapterItem(availabilityPerShop=");
        builder.append(this.availabilityPerShop);
        builder.append(", showroom=");
        builder.append(this.showroom);
        builder.append(")");
        return builder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The availability is written first and the showroom second; a reader that reversed this
        // order would cast each value to the wrong type.
        parcel.writeSerializable(this.availabilityPerShop);
        parcel.writeSerializable(this.showroom);
    }
}

/*
 * An immutable coupon record of code, value, description and expiry time that can go into a Parcel
 * or through Java serialization. equals, hashCode and toString all cover the same four fields.
 */
package com.renneno.ecommerce.ui.modules.cart.coupons;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

import parcelable.ParcelableCreator;

public final class CartCoupon implements Serializable, Parcelable {

    public static final Parcelable.Creator<CartCoupon> CREATOR = new ParcelableCreator<>(484);
    public final String code;
    public final String description;
    public final LocalDateTime validTo;
    public final String value;

    /**
     * Arguments map in order to code, value, description and validTo, which differs from the
     * declaration order; any of them may be null.
     */
    public CartCoupon(String str, String str2, String str3, LocalDateTime localDateTime) {
        this.code = str;
        this.value = str2;
        this.description = str3;
        this.validTo = localDateTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartCoupon)) {
            return false;
        }
        CartCoupon cartCoupon = (CartCoupon) obj;
        return Intrinsics.areEqual(this.code, cartCoupon.code) && Intrinsics.areEqual(this.value, cartCoupon.value) && Intrinsics.areEqual(this.description, cartCoupon.description) && Intrinsics.areEqual(this.validTo, cartCoupon.validTo);
    }

    @Override
    public final int hashCode() {
        String str = this.code;
        // A null field adds 0 and each step multiplies by 31, so a coupon with all four fields
        // null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        LocalDateTime localDateTime = this.validTo;
        return hashCode3 + (localDateTime != null ? localDateTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CartCoupon(code=" + this.code + ", value=" + this.value + ", description=" + this.description + ", validTo=" + this.validTo + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Fields are written as code, value, description and validTo; the reading side must take
        // them back in exactly this order.
        parcel.writeString(this.code);
        parcel.writeString(this.value);
        parcel.writeString(this.description);
        // The expiry goes through Java serialization rather than as a string, and a null validTo
        // is written as well.
        parcel.writeSerializable(this.validTo);
    }
}

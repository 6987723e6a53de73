/*
 * Holds a single discount coupon code as an immutable value that Moshi can build through the
 * annotated constructor and that can be passed on through Java serialization. Equality, hashing
 * and copy all depend only on that code.
 */
package com.renneno.ecommerce.data.api.models;


import java.io.Serializable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class DiscountCoupon implements Serializable {

    public final String code;

    public DiscountCoupon(@Json(name = "code") String code) {
        // A null code is rejected here, which lets equals and hashCode dereference the field
        // without checks.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final String toString() {
        return new StringBuilder("DiscountCoupon(code=").append(this.code).append(")").toString();
    }

    /**
     * Because there is only one field, copy is the same as calling the constructor; the result
     * equals this object only when the code is the same.
     */
    public final DiscountCoupon copy(@Json(name = "code") String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return new DiscountCoupon(code);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountCoupon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, ((DiscountCoupon) obj).code)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.code.hashCode();
    }
}

/*
 * Wraps one nullable string, next, as an immutable Serializable value whose equality, hashing and
 * text form depend only on that string. The JsonClass annotation has Moshi serialize it with a
 * generated adapter, and the Json annotation maps the field to the key next.
 */
package com.renneno.ecommerce.data.api.models;


import java.io.Serializable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WelbeNixCouponLinks implements Serializable {
    public final String next;

    public WelbeNixCouponLinks(@Json(name = "next") String next) {
        this.next = next;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WelbeNixCouponLinks(next=").append(this.next).append(")").toString();
    }

    /**
     * Returns a new instance holding only the given string; nothing is carried over from this
     * instance.
     */
    public final WelbeNixCouponLinks copy(@Json(name = "next") String next) {
        return new WelbeNixCouponLinks(next);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelbeNixCouponLinks)) {
            return false;
        }
        WelbeNixCouponLinks links = (WelbeNixCouponLinks) other;
        // Intrinsics.areEqual counts two null values as equal, so two links without a next compare
        // equal.
        if (!Intrinsics.areEqual(this.next, links.next)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String next = this.next;
        // A null next hashes to 0, in line with equals treating two null links as equal.
        return next == null ? 0 : next.hashCode();
    }
}

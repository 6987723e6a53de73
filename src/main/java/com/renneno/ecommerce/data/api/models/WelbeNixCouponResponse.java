/*
 * Immutable page of coupon results holding a status string, the coupon list, the links object and
 * a total count. The constructor and copy both reject a null status, data or links, so equals and
 * hashCode use them without null guards. totalCount is a primitive int.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class WelbeNixCouponResponse implements Serializable {
    /**
     * Raw List; the constructor takes List<WelbeNixCoupon> and stores the list it receives as is.
     */
    public final List data;
    public final WelbeNixCouponLinks links;
    public final String status;
    /**
     * Set independently of data; nothing here ties it to the list's size.
     */
    public final int totalCount;

    public WelbeNixCouponResponse(@Json(name = "status") String status, @Json(name = "data") List<WelbeNixCoupon> data, @Json(name = "links") WelbeNixCouponLinks links, @Json(name = "totalCount") int totalCount) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(links, "links");
        this.status = status;
        this.data = data;
        this.links = links;
        this.totalCount = totalCount;
    }

    public final WelbeNixCouponResponse copy(@Json(name = "status") String status, @Json(name = "data") List<WelbeNixCoupon> data, @Json(name = "links") WelbeNixCouponLinks links, @Json(name = "totalCount") int totalCount) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(links, "links");
        return new WelbeNixCouponResponse(status, data, links, totalCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelbeNixCouponResponse)) {
            return false;
        }
        WelbeNixCouponResponse welbeNixCouponResponse = (WelbeNixCouponResponse) obj;
        if (!Intrinsics.areEqual(this.status, welbeNixCouponResponse.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, welbeNixCouponResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.links, welbeNixCouponResponse.links)) {
            return false;
        }
        // The int is compared with != since it cannot be null.
        if (this.totalCount != welbeNixCouponResponse.totalCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Evaluates ((status*31 + data)*31 + links)*31 + totalCount. With hashes 1, 2 and 3 and a
        // count of 4, that is ((31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.totalCount) + ((this.links.hashCode() + ((this.status.hashCode() + 0) * 31 + this.data.hashCode()) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "WelbeNixCouponResponse(status=" + this.status + ", data=" + this.data + ", links=" + this.links + ", totalCount=" + this.totalCount + ")";
    }
}

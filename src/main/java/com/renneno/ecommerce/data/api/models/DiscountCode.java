/*
 * Immutable record of a discount code. It holds the code's value, its user, timestamps for
 * creation, update, use and validity, an archive flag, and a version counter read from the "__v"
 * key. Only id must be non-null: the constructor and copy both reject a null id, and every other
 * field may be null. equals, hashCode and toString cover all ten fields in constructor order.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;


import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class DiscountCode {
    public final String code;
    public final LocalDateTime createdAt;
    /**
     * The only field checked against null, so every instance has a non-null id.
     */
    public final String id;
    public final Boolean isArchived;
    public final LocalDateTime updatedAt;
    public final LocalDateTime usedAt;
    public final String user;
    /**
     * Filled from the JSON key "__v", not "v".
     */
    public final Integer v;
    public final LocalDateTime validTo;
    public final String value;

    /**
     * checkNotNullParameter throws before any field is set, so a null id never leaves a half-built
     * object.
     */
    public DiscountCode(@Json(name = "code") String code, @Json(name = "createdAt") LocalDateTime createdAt, @Json(name = "id") String id, @Json(name = "isArchived") Boolean isArchived, @Json(name = "updatedAt") LocalDateTime updatedAt, @Json(name = "usedAt") LocalDateTime usedAt, @Json(name = "user") String user, @Json(name = "__v") Integer v, @Json(name = "validTo") LocalDateTime validTo, @Json(name = "value") String value) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.code = code;
        this.createdAt = createdAt;
        this.id = id;
        this.isArchived = isArchived;
        this.updatedAt = updatedAt;
        this.usedAt = usedAt;
        this.user = user;
        this.v = v;
        this.validTo = validTo;
        this.value = value;
    }

    /**
     * Every value must be passed, because copy does not fall back to this instance's fields; it
     * only calls the constructor with what it is given.
     */
    public final DiscountCode copy(@Json(name = "code") String code, @Json(name = "createdAt") LocalDateTime createdAt, @Json(name = "id") String id, @Json(name = "isArchived") Boolean isArchived, @Json(name = "updatedAt") LocalDateTime updatedAt, @Json(name = "usedAt") LocalDateTime usedAt, @Json(name = "user") String user, @Json(name = "__v") Integer v, @Json(name = "validTo") LocalDateTime validTo, @Json(name = "value") String value) {
        Intrinsics.checkNotNullParameter(id, "id");
        return new DiscountCode(code, createdAt, id, isArchived, updatedAt, usedAt, user, v, validTo, value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountCode)) {
            return false;
        }
        DiscountCode discountCode = (DiscountCode) obj;
        if (!Intrinsics.areEqual(this.code, discountCode.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, discountCode.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, discountCode.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isArchived, discountCode.isArchived)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, discountCode.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usedAt, discountCode.usedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, discountCode.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.v, discountCode.v)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validTo, discountCode.validTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, discountCode.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.code;
        int valueHash = 0;
        // Builds a 31-based polynomial over the ten fields in constructor order, with each null
        // counting as 0.
        int withCode = (str == null ? 0 : str.hashCode()) * 31;
        LocalDateTime localDateTime = this.createdAt;
        // Folds createdAt and id in one expression. Objects.hashCode gives the same result as
        // id.hashCode() here because id is never null. For example, with code and createdAt null
        // and id "a", this step gives ((0+0)*31+97)*31 = 3007.
        int withId = ((withCode + (localDateTime == null ? 0 : localDateTime.hashCode())) * 31 + java.util.Objects.hashCode(this.id)) * 31;
        Boolean bool = this.isArchived;
        int withArchived = (withId + (bool == null ? 0 : bool.hashCode())) * 31;
        LocalDateTime localDateTime2 = this.updatedAt;
        int withUpdatedAt = (withArchived + (localDateTime2 == null ? 0 : localDateTime2.hashCode())) * 31;
        LocalDateTime localDateTime3 = this.usedAt;
        int withUsedAt = (withUpdatedAt + (localDateTime3 == null ? 0 : localDateTime3.hashCode())) * 31;
        String str2 = this.user;
        int withUser = (withUsedAt + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.v;
        int withVersion = (withUser + (num == null ? 0 : num.hashCode())) * 31;
        LocalDateTime localDateTime4 = this.validTo;
        int withValidTo = (withVersion + (localDateTime4 == null ? 0 : localDateTime4.hashCode())) * 31;
        String str3 = this.value;
        if (str3 != null) {
            valueHash = str3.hashCode();
        }
        // The last field, value, is added without a final multiply; each earlier term has already
        // been scaled by 31.
        return withValidTo + valueHash;
    }

    @Override
    public final String toString() {
        return "DiscountCode(code=" + this.code + ", createdAt=" + this.createdAt + ", id=" + this.id + ", isArchived=" + this.isArchived + ", updatedAt=" + this.updatedAt
                + ", usedAt=" + this.usedAt + ", user=" + this.user + ", v=" + this.v + ", validTo=" + this.validTo + ", value=" + this.value + ")";
    }
}

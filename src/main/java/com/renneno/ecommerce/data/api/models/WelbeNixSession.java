/*
 * Immutable snapshot of a session made of five string values: createdAt, qrCode, state, updatedAt
 * and user. The timestamps are kept as raw strings and not parsed. The constructor and copy both
 * reject null for every field, so equals, hashCode and toString never meet a null.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class WelbeNixSession implements Serializable {
    public final String createdAt;
    public final String qrCode;
    public final String state;
    public final String updatedAt;
    public final String user;

    public WelbeNixSession(@Json(name = "createdAt") String createdAt, @Json(name = "qrCode") String qrCode, @Json(name = "state") String state, @Json(name = "updatedAt") String updatedAt, @Json(name = "user") String user) {
        // Each check throws on null before any field is assigned, so an instance is either
        // complete or not created.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(user, "user");
        this.createdAt = createdAt;
        this.qrCode = qrCode;
        this.state = state;
        this.updatedAt = updatedAt;
        this.user = user;
    }

    /**
     * Repeats the constructor's checks, then hands the values to the constructor.
     */
    public final WelbeNixSession copy(@Json(name = "createdAt") String createdAt, @Json(name = "qrCode") String qrCode, @Json(name = "state") String state, @Json(name = "updatedAt") String updatedAt, @Json(name = "user") String user) {
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(user, "user");
        return new WelbeNixSession(createdAt, qrCode, state, updatedAt, user);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelbeNixSession)) {
            return false;
        }
        WelbeNixSession welbeNixSession = (WelbeNixSession) obj;
        if (!Intrinsics.areEqual(this.createdAt, welbeNixSession.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCode, welbeNixSession.qrCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, welbeNixSession.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, welbeNixSession.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, welbeNixSession.user)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For these fields Objects.hashCode returns the same value as hashCode(), because none can
        // be null; mixing the two styles does not change the result. The order is createdAt,
        // qrCode, state, updatedAt, user, and each term is scaled by 31 one time more than the
        // term after it.
        return this.user.hashCode() + ((((this.createdAt.hashCode() + 0) * 31 + java.util.Objects.hashCode(this.qrCode)) * 31 + java.util.Objects.hashCode(this.state)) * 31 + java.util.Objects.hashCode(this.updatedAt)) * 31;
    }

    @Override
    public final String toString() {
        // Produces WelbeNixSession(createdAt=..., qrCode=..., state=..., updatedAt=..., user=...)
        // with the values appended unquoted.
        StringBuilder sb = new StringBuilder("WelbeNixSession(createdAt=");
        sb.append(this.createdAt);
        sb.append(", qrCode=");
        sb.append(this.qrCode);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", user=");
        return sb.append(this.user).append(")").toString();
    }
}

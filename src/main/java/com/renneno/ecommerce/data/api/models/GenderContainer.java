/*
 * Immutable gender choice read from JSON: an id, a GenderKind, one image and a selected flag, plus
 * a separate mutable sessionSettings map. The constructor and copy both reject a null kind or
 * image. equals, hashCode and toString cover only the four constructor values. Two containers that
 * differ only in sessionSettings therefore compare equal, and copy returns an object whose
 * sessionSettings is null.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import com.renneno.ecommerce.data.api.enums.GenderKind;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class GenderContainer implements Serializable {

    public GenderContainer(@Json(name = "id") int id, @Json(name = "kind") GenderKind kind, @Json(name = "image") Image image, @Json(name = "selected") boolean selected) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(image, "image");

        this.genderId = id;
        this.genderKind = kind;
        this.image = image;
        this.selected = selected;
    }

    public final int genderId;
    public final GenderKind genderKind;
    public final Image image;
    public final boolean selected;

    /** The session settings that choosing this gender starts a session with (the interview); null when none. */
    public java.util.Map<String, String> sessionSettings;

    /**
     * Takes all four values from its arguments and none from this object. The new object's
     * sessionSettings is not carried over and starts as null.
     */
    public final GenderContainer copy(@Json(name = "id") int id, @Json(name = "kind") GenderKind kind, @Json(name = "image") Image image, @Json(name = "selected") boolean selected) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(image, "image");

        return new GenderContainer(id, kind, image, selected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GenderContainer)) return false;

        GenderContainer other = (GenderContainer) obj;
        if (this.genderId != other.genderId) return false;
        // Enum constants are singletons, so comparing them by reference is enough here.
        if (this.genderKind != other.genderKind) return false;
        if (!Intrinsics.areEqual(this.image, other.image)) return false;
        return this.selected == other.selected;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(genderId);
        // Enum hashCode is the identity hash, so the result can differ between runs even for equal
        // containers.
        result = 31 * result + genderKind.hashCode();
        result = 31 * result + image.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "GenderContainer(" +
                "id=" + genderId + ", " +
                "kind=" + genderKind + ", " +
                "image=" + image + ", " +
                "selected=" + selected +
                ")";
    }
}

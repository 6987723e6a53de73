/*
 * Immutable value for one discipline: an id, a name, a female and a male image, and a selected
 * flag. The constructor and copy both reject a null name or image, so hashCode can call hashCode
 * on them without null checks. equals and hashCode cover all five fields, so objects that are
 * equal also hash equally. toString prints the id and name under the JSON-facing labels id and
 * name rather than the field names.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes Moshi use DisciplineJsonAdapter in this package, which reads and writes the keys named in
 * the constructor's Json annotations.
 */
@JsonClass(generateAdapter = true)
public final class Discipline implements Serializable {

    public Discipline(@Json(name = "id") int id, @Json(name = "name") String name, @Json(name = "woman_image") Image femaleImage, @Json(name = "man_image") Image maleImage, @Json(name = "selected") boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(femaleImage, "femaleImage");
        Intrinsics.checkNotNullParameter(maleImage, "maleImage");

        this.disciplineId = id;
        this.disciplineName = name;
        this.femaleImage = femaleImage;
        this.maleImage = maleImage;
        this.selected = selected;
    }

    public final int disciplineId;
    public final String disciplineName;
    public final Image femaleImage;
    public final Image maleImage;
    public final boolean selected;

    /**
     * Builds a new instance entirely from the five arguments and takes nothing from this object,
     * so every value must be passed, including unchanged ones.
     */
    public final Discipline copy(@Json(name = "id") int id, @Json(name = "name") String name, @Json(name = "woman_image") Image femaleImage, @Json(name = "man_image") Image maleImage, @Json(name = "selected") boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(femaleImage, "femaleImage");
        Intrinsics.checkNotNullParameter(maleImage, "maleImage");

        return new Discipline(id, name, femaleImage, maleImage, selected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof Discipline)) return false;

        Discipline other = (Discipline) obj;
        if (this.disciplineId != other.disciplineId) return false;
        if (!Intrinsics.areEqual(this.disciplineName, other.disciplineName)) return false;
        if (!Intrinsics.areEqual(this.femaleImage, other.femaleImage)) return false;
        if (!Intrinsics.areEqual(this.maleImage, other.maleImage)) return false;
        return this.selected == other.selected;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31. selected adds 1 for true or 0 for false, so two
        // discipline objects that differ only in that flag get hashes one apart.
        int result = Integer.hashCode(disciplineId);
        result = 31 * result + disciplineName.hashCode();
        result = 31 * result + femaleImage.hashCode();
        result = 31 * result + maleImage.hashCode();
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Discipline(" +
                "id=" + disciplineId + ", " +
                "name=" + disciplineName + ", " +
                "femaleImage=" + femaleImage + ", " +
                "maleImage=" + maleImage + ", " +
                "selected=" + selected +
                ")";
    }
}

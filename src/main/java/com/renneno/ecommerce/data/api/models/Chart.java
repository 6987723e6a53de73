/*
 * Holds one chart entry made of a name, a description and an optional integer, all nullable, with
 * equality, hashing and text form computed from those three fields. The JsonClass annotation lets
 * Moshi serialize it with a generated adapter. Each Json annotation ties a constructor parameter
 * to its JSON key, with attributeName read from attribute_name. Serializable lets instances travel
 * through Java serialization.
 */
package com.renneno.ecommerce.data.api.models;

import java.io.Serializable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Chart implements Serializable {
    public final String attributeName;
    public final String description;
    public final Integer value;

    public Chart(
        @Json(name = "attribute_name") String attributeName,
        @Json(name = "description") String description,
        @Json(name = "value") Integer value
    ) {
        this.attributeName = attributeName;
        this.description = description;
        this.value = value;
    }

    /**
     * Builds a fresh Chart from exactly the three arguments; nothing is taken from this instance,
     * so every field to keep must be passed back in.
     */
    public final Chart copy(@Json(name = "attribute_name") String attributeName, @Json(name = "description") String description, @Json(name = "value") Integer value) {
        return new Chart(attributeName, description, value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Chart)) {
            return false;
        }
        Chart chart = (Chart) other;
        String otherAttributeName = chart.attributeName;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two Charts
        // whose fields are all null compare equal.
        if (!Intrinsics.areEqual(this.attributeName, otherAttributeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, chart.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, chart.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String attributeName = this.attributeName;
        // Combines the fields as (hash(attributeName) * 31 + hash(description)) * 31 +
        // hash(value), with null counting as 0. For example, a Chart with only value = 5 hashes to
        // 5, and an all-null Chart hashes to 0, which keeps equal Charts on equal hashes.
        int attributeNameHash = (attributeName == null ? 0 : attributeName.hashCode()) * 31;
        String description = this.description;
        int descriptionHash = (attributeNameHash + (description == null ? 0 : description.hashCode())) * 31;
        Integer value = this.value;
        return descriptionHash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Chart(attributeName=" + this.attributeName + ", description=" + this.description + ", value=" + this.value + ")";
    }
}

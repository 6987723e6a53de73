/*
 * Holds one selectable option of a filter, where every JSON field is optional. It also carries
 * parentRequestVar, which is marked @Transient and so is excluded from Java serialization and from
 * the JSON adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FilterOption(
    @Json(name = "readableLabel") val readableLabel: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "value_string") val valueString: String? = null,
    @Json(name = "item_count") val itemCount: Int? = null,
    @Json(name = "swatch_data") val swatchData: Swatch? = null,
    @Json(name = "slug") val slug: String? = null,
    @Transient val parentRequestVar: String? = null
) : Serializable {

    // Two options are the same when they share the value and the parent filter's request variable.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterOption

        if (valueString != other.valueString) return false
        if (parentRequestVar != other.parentRequestVar) return false

        return true
    }

    /**
     * Uses only the two fields that equals compares, so equal options hash alike. A null
     * valueString contributes 0 through the nullable hashCode extension.
     */
    override fun hashCode(): Int {
        var result = valueString.hashCode()
        result = 31 * result + (parentRequestVar?.hashCode() ?: 0)
        return result
    }
}

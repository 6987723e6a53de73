/*
 * Converts DashboardCategory to and from a JSON object with the keys "kind" and "external_id". The
 * kind value is delegated to whatever DashboardKind adapter the supplied Moshi provides. fromJson
 * skips unknown keys and fails if either value is null or absent. toJson writes both keys in the
 * same order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

public class DashboardCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardCategory>() {
    private val options: Options = Options.of("kind", "external_id")

    private val kindAdapter: JsonAdapter<DashboardKind> = moshi.adapter(DashboardKind::class.java,
        emptySet(), "kind")

    private val externalIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "externalId")

    override fun toString(): String {
        // Capacity 39 is the exact length of "GeneratedJsonAdapter(DashboardCategory)": 20 + 1 +
        // 17 + 1.
        return buildString(39) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DashboardCategory")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DashboardCategory {
        var kind: DashboardKind? = null
        var externalId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value fails as soon as it is read, naming both the Kotlin property and
                // the JSON key; an absent key is caught only after the whole object has been read.
                0 -> kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                1 -> externalId = externalIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId",
                    "external_id", reader)
            }
        }
        reader.endObject()
        return DashboardCategory(
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            externalId = externalId ?: throw Util.missingProperty("externalId", "external_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DashboardCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("external_id")
        externalIdAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }
}

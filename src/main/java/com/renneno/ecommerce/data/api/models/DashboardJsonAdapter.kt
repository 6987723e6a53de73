/*
 * Converts Dashboard to and from JSON with Moshi. fromJson reads the object once, matching each
 * key against the options table and passing its value to that property's nested adapter. After the
 * object closes, it checks that both properties arrived and builds the Dashboard. toJson writes
 * the same two keys in a fixed order. Both nested adapters come from the Moshi instance once, at
 * construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.squareup.moshi.JsonReader.Options

public class DashboardJsonAdapter(moshi: Moshi) : JsonAdapter<Dashboard>() {
    /**
     * Key order here sets the indices selectName returns: 0 is kind and 1 is external_id, and the
     * when branches must use the same order.
     */
    private val options: Options = Options.of("kind",
        "external_id")

    private val kindAdapter: JsonAdapter<DashboardKind> =
        moshi.adapter(DashboardKind::class.java, emptySet(), "kind")

    private val externalIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "externalId")

    public override fun fromJson(reader: JsonReader): Dashboard {
        reader.beginObject()

        var kind: DashboardKind? = null
        var externalId: Int? = null
        while (reader.hasNext()) {
            // Keys not in the table give -1 and are skipped together with their values. A repeated
            // key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind",
                    "kind", reader)
                // A JSON null for either property throws at once, because neither Dashboard field
                // accepts null.
                1 -> externalId = externalIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId",
                    "external_id", reader)
            }
        }
        reader.endObject()

        var result_0_kind = kind
        // A key absent from the object leaves its local null, which throws here with both the
        // Kotlin and JSON names. For example, an object holding only kind fails on externalId.
        if (result_0_kind == null) {
            throw Util.missingProperty("kind", "kind", reader)
        }

        var result_1_externalId = externalId
        if (result_1_externalId == null) {
            throw Util.missingProperty("externalId", "external_id", reader)
        }

        return Dashboard(
            kind = result_0_kind,
            externalId = result_1_externalId,
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, and the message points callers to
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: Dashboard?) {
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

    public override fun toString(): String = "GeneratedJsonAdapter(Dashboard)"
}

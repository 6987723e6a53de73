/*
 * Converts BasketballLeague to and from JSON with Moshi, using non-null Int and String adapters.
 * Every property is required and non-null, so fromJson rejects a key whose value is null as soon
 * as it is read. After the object ends it rejects any key that never appeared, with no default
 * handling or reflective constructor. toJson writes the three keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BasketballLeagueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BasketballLeague>() {
    /**
     * selectName returns 0 for external_id, 1 for id, 2 for name, and -1 for any other key, which
     * is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("external_id", "id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "externalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BasketballLeague").append(')')
        }

    override fun fromJson(reader: JsonReader): BasketballLeague {
        var externalId: Int? = null
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    externalId = this.intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("externalId", "external_id", reader)
                }
                1 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id": 1, "name": "x"} the loop ends with externalId still null, so building throws
        // a missing-property error naming externalId and external_id.
        return BasketballLeague(
            externalId = externalId ?: throw Util.missingProperty("externalId", "external_id",
                    reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketballLeague?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("external_id")
        this.intAdapter.toJson(writer, value_.externalId)

        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}

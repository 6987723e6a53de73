/*
 * Converts BasketballRound to and from JSON with Moshi. Child adapters for ints, strings and the
 * match list are built once from the Moshi instance. fromJson accepts keys in any order, fills one
 * local slot per property, and builds the round only after the closing brace. toJson writes the
 * four keys back in a fixed order. Both directions require every property to be non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BasketballRoundJsonAdapter(moshi: Moshi) : JsonAdapter<BasketballRound>() {
    /**
     * Each key's position is the index selectName returns below: 0 id, 1 date, 2 matches, 3 name.
     * Any other key gives -1. Reordering this list without changing the branches would send values
     * to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date",
        "matches",
        "name",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    /**
     * Shared by date and name, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")

    private val matchListAdapter: JsonAdapter<List<BasketballMatch>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BasketballMatch::class.java),
        emptySet(), "matches")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BasketballRound {
        // A slot that is still null after the loop means its key never appeared; a key seen twice
        // keeps its last value.
        var id: Int? = null
        var date: String? = null
        var matches: List<BasketballMatch>? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"name":"R1","extra":5,"id":3} the keys yield 3, -1 and 0, so name and
            // id are filled and extra is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = intAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        id = _fromJson
                    } else {
                        // An explicit JSON null fails at once, naming both the property and the
                        // JSON key.
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        date = _fromJson
                    } else {
                        throw unexpectedNull("date", "date", reader)
                    }
                }
                2 -> {
                    val _fromJson = matchListAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        matches = _fromJson
                    } else {
                        throw unexpectedNull("matches", "matches", reader)
                    }
                }
                3 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    if (_fromJson != null) {
                        name = _fromJson
                    } else {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the whole value, even a nested object or array, so the reader lands on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object is consumed, in argument order, so
        // an object lacking matches throws here.
        return BasketballRound(
            id = id ?: throw missingProperty("id", "id", reader),
            date = date ?: throw missingProperty("date", "date", reader),
            matches = matches ?: throw missingProperty("matches", "matches", reader),
            name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketballRound?) {
        // A null round is rejected rather than written as JSON null; wrap the adapter with
        // nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("matches")
        matchListAdapter.toJson(writer, value_.matches)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(BasketballRound); 37 is exactly that text's length.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BasketballRound").append(')') }
}

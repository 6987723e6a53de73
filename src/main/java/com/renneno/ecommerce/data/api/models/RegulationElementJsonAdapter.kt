/*
 * Converts RegulationElement to and from JSON with Moshi. Three adapters, one per value shape, are
 * resolved once from the Moshi instance and shared. fromJson fills local variables while scanning
 * keys in any order, then checks that the required ones were found. toJson writes all six keys in
 * a fixed order and emits null for absent optional values.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegulationElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegulationElement>() {
    /**
     * The when branches in fromJson use these indexes, so the key order here must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "content", "in_app_url", "active_from", "active_to"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Shared by in_app_url, active_from and active_to, so an explicit JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "inAppUrl"
    )

    /**
     * If a key repeats, its last value wins because each branch overwrites the local.
     */
    override fun fromJson(reader: JsonReader): RegulationElement {
        var id: Int? = null
        var title: String? = null
        var content: String? = null
        var inAppUrl: String? = null
        var activeFrom: String? = null
        var activeTo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id, title or content fails at once, rather than when the
                // object closes.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                3 -> inAppUrl = nullableStringAdapter.fromJson(reader)
                4 -> activeFrom = nullableStringAdapter.fromJson(reader)
                5 -> activeTo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra server fields leave
                    // parsing intact.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, naming both the property and its JSON
        // key.
        return RegulationElement(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            inAppUrl = inAppUrl,
            activeFrom = activeFrom,
            activeTo = activeTo
        )
    }

    /**
     * Null is refused here, so nullable uses must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RegulationElement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("in_app_url")
        nullableStringAdapter.toJson(writer, value.inAppUrl)

        writer.name("active_from")
        nullableStringAdapter.toJson(writer, value.activeFrom)

        writer.name("active_to")
        nullableStringAdapter.toJson(writer, value.activeTo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegulationElement)"
}

/*
 * Converts FormItem to and from a JSON object, passing each value to an adapter taken from the
 * given Moshi at construction. Reading accepts keys in any order, skips unknown keys and builds
 * the item only after the object closes. Writing emits all four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormItemJsonAdapter(moshi: Moshi) : JsonAdapter<FormItem>() {

    /**
     * selectName returns an index into this list, so the order here must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "kind", "title", "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        setOf(),
        "id",
    )

    private val kindAdapter: JsonAdapter<FormItemKind> = moshi.adapter(
        FormItemKind::class.java,
        setOf(),
        "kind",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "title",
    )

    override fun fromJson(reader: JsonReader): FormItem {
        // Each local stays null until its key is read, so a missing id or kind can be detected
        // after the loop.
        var id: Int? = null
        var kind: FormItemKind? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a known key appears more than once, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for id or kind fails at once. A key that never appears
                // fails only at construction.
                0 -> id = intAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> kind = kindAdapter
                    .fromJson(reader)
                    ?: throw Util.unexpectedNull("kind", "kind", reader)

                2 -> title = stringAdapter.fromJson(reader)

                3 -> description = stringAdapter.fromJson(reader)

                else -> {
                    // Unmatched keys return -1, and both their name and value must be consumed to
                    // keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            title = title,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value: FormItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Title and description are written even when they are null, so the output always has four
        // keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(FormItem)"
}

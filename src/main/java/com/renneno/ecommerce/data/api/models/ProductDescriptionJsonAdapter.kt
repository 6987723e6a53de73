/*
 * Reads and writes a ProductDescription as a JSON object with the single key html, passing the
 * string to a nullable String adapter from Moshi. Unknown keys are skipped. A missing html key and
 * a JSON null both give a description whose html is null, so reading never fails for a missing
 * field.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDescription>() {

    private val options: Options = Options.of(
        "html",
    )

    private val htmlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "html",
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductDescription").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductDescription {
        reader.beginObject()
        var html: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated html key overwrites the earlier value, so the last one wins.
                0 -> html = htmlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductDescription(
            html = html,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDescription?) {
        // toJson does not accept null itself. Callers writing an optional description must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The html key is written even when the value is null, and the decision is left to the
        // delegate adapter and the writer.
        writer.name("html")
        htmlAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}

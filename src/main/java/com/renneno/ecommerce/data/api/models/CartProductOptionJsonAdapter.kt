/*
 * Converts CartProductOption to and from a JSON object with the keys itemId, code and optionValue.
 * Reading walks the object once, matches each key against a fixed name table, hands each value to
 * the Moshi adapter for its type, and rejects explicit nulls. Any key that never appeared is
 * reported only after the object closes. Writing emits the three keys in a fixed order through the
 * same adapters, which are fetched once at construction.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CartProductOptionJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductOption>() {
    /**
     * The index order here must match the branches in fromJson: itemId is 0, code is 1 and
     * optionValue is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "code", "optionValue")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "itemId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Decodes any JSON value by its shape, so a number such as 5 arrives as the Double 5.0 and an
     * object arrives as a Map.
     */
    private val objectAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "optionValue")

    override fun fromJson(reader: JsonReader): CartProductOption {
        reader.beginObject()
        var itemId: Int? = null
        var code: String? = null
        var optionValue: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itemId = intAdapter.fromJson(reader)
                    // An explicit null fails here at once, and a key that appears twice keeps its
                    // last value.
                    itemId ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    code ?: throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    optionValue = objectAdapter.fromJson(reader)
                    optionValue ?: throw Util.unexpectedNull("optionValue", "optionValue", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only at this point, so {"itemId":1,"code":"x"} fails here for
        // optionValue.
        return CartProductOption(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            optionValue = optionValue ?: throw Util.missingProperty("optionValue", "optionValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartProductOption?) {
        if (value == null) {
            // This adapter never writes JSON null itself, so callers that may pass null need the
            // nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        intAdapter.toJson(writer, value.itemId)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("optionValue")
        objectAdapter.toJson(writer, value.optionValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CartProductOption").append(')')
    }
}

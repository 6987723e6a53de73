/*
 * Converts CartProductPersonalizationOption to and from a JSON object with the keys code and
 * values. Reading matches each key against a two-name table and delegates to the adapters built at
 * construction. The code field is taken as it comes, so it may be null. The values list must be
 * present and non-null. Writing always emits both keys, including a null code.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CartProductPersonalizationOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartProductPersonalizationOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "values")
    /**
     * Declared nullable, so a JSON null or an absent code key both leave code as null without any
     * error.
     */
    private val codeAdapter: JsonAdapter<ProductPersonalizationOptionKind?> =
        moshi.adapter(ProductPersonalizationOptionKind::class.java, emptySet(), "code")
    /**
     * Built from a parameterized List type so each element is decoded by the
     * CartProductPersonalizationOptionValue adapter.
     */
    private val valuesAdapter: JsonAdapter<List<CartProductPersonalizationOptionValue>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CartProductPersonalizationOptionValue::class.java
            ), emptySet(), "values"
        )

    override fun fromJson(reader: JsonReader): CartProductPersonalizationOption {
        reader.beginObject()
        var code: ProductPersonalizationOptionKind? = null
        var values: List<CartProductPersonalizationOptionValue>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, unlike values; a repeated code key keeps its last
                // value.
                0 -> code = codeAdapter.fromJson(reader)
                1 -> {
                    values = valuesAdapter.fromJson(reader)
                    // An explicit "values": null fails immediately, while an empty array [] is
                    // accepted as an empty list.
                    values ?: throw Util.unexpectedNull("values", "values", reader)
                }
            }
        }
        reader.endObject()
        // Only values can be missing at this point. For example, {"code":null} fails for values,
        // while {"values":[]} builds an option with a null code.
        return CartProductPersonalizationOption(
            code = code, values = values
                ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartProductPersonalizationOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("values")
        // The list is written through the element adapter, so each entry becomes an object with a
        // single value key.
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
            .append("CartProductPersonalizationOption")
            .append(')')
    }
}

/*
 * Converts ProductAttribute to and from JSON objects keyed value, label and code. fromJson
 * requires value and label as non-null strings, treats code as optional and nullable, and skips
 * unknown keys. The required fields are checked only after the object closes. The instance is then
 * built with the plain constructor when code was present, or with the reflected defaults
 * constructor otherwise.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAttribute>() {
    @Suppress("UNCHECKED_CAST")
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "code")

    /**
     * This adapter is shared by value and label. It is typed non-null, so fromJson checks each
     * result and throws on a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    @Suppress("UNCHECKED_CAST")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<ProductAttribute>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ProductAttribute {
        reader.beginObject()
        // Cleared bits mark parameters read from JSON; set bits fall back to their defaults
        var mask0 = -1
        var value: String? = null
        var label: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) throw Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), which corresponds to code, the third parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is 0xfffffffb exactly when code was read; otherwise bit 2 stays set and the
        // defaults constructor fills code with null. Both branches repeat the missing-property
        // checks because either one may be reached with value or label absent; for example
        // {"label":"Size"} throws for value__ whether or not code is present.
        if (mask0 == 0xfffffffb.toInt()) {
            return ProductAttribute(
                value ?: throw Util.missingProperty("value__", "value", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                code,
            )
        } else {
            val localConstructor: Constructor<ProductAttribute> = this.constructorRef ?: ProductAttribute::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then mask0 and a null marker. The
            // mask tells which parameters to replace with their defaults.
            return localConstructor.newInstance(
                value ?: throw Util.missingProperty("value__", "value", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                code,
                mask0,
                null,
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: ProductAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(ProductAttribute)")
    }
}

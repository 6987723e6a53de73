/*
 * Converts ConfigurableOption to and from JSON in the shape of a Moshi generated adapter. Reading
 * walks the object once. It routes each known key to a shared per-type adapter and clears one bit
 * of a mask for that key, and it skips unknown keys. If all four keys were seen, the primary
 * constructor is used. Otherwise a reflective defaults constructor is looked up once, cached and
 * given the mask. Writing emits the four keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigurableOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurableOption>() {
    /**
     * The index order here is what branches 0 to 3 in fromJson rely on, so reordering these names
     * would send values to the wrong fields.
     */
    private val options =
        JsonReader.Options.of("label", "attribute_code", "attribute_id", "values")

    private val stringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "label")

    private val intAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "attributeId")

    private val nullableAnyAdapter =
        moshi.adapter<Any?>(Any::class.java, emptySet(), "values")

    @Volatile
    private var constructorRef: Constructor<ConfigurableOption>? = null

    override fun fromJson(reader: JsonReader): ConfigurableOption {
        var label: String? = null
        var attributeCode: String? = null
        var attributeId: Int? = null
        var values: Any? = null
        // Each cleared bit marks a parameter that was read; unset ones take their defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared for label. For example, reading only label and values
                    // leaves mask at 0xFFFFFFF6, so bits 1 and 2 still ask for the defaults of
                    // attributeCode and attributeId.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    attributeCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    attributeId = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    values = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When all four low bits are clear, every key was present, so the plain constructor is
        // enough and no reflection runs.
        return if (mask == 0xFFFFFFF0.toInt()) {
            ConfigurableOption(label, attributeCode, attributeId, values)
        } else {
            val ctor = constructorRef
                ?: ConfigurableOption::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. Every default in
            // ConfigurableOption is null, so unread fields end up null on either path.
            ctor.newInstance(label, attributeCode, attributeId, values, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurableOption?) {
        val v = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("label"); stringAdapter.toJson(writer, v.label)
        writer.name("attribute_code"); stringAdapter.toJson(writer, v.attributeCode)
        writer.name("attribute_id"); intAdapter.toJson(writer, v.attributeId)
        writer.name("values"); nullableAnyAdapter.toJson(writer, v.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigurableOption)"
}

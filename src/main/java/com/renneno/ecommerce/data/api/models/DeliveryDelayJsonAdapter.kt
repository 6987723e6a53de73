/*
 * Maps DeliveryDelay to and from a JSON object with "is_delay", "label" and "description".
 * fromJson keeps each value it reads in a local and tracks in a mask whether "label" appeared. It
 * then calls either the plain constructor or a cached defaults constructor found by reflection. A
 * single nullable string adapter serves both text fields.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryDelayJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryDelay>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_delay", "label", "description")

    private val isDelayAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDelay")

    /**
     * Shared by label and description; neither branch checks its result, so a JSON null is stored
     * as is.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): DeliveryDelay {
        var isDelay: Boolean? = null
        var label: String? = null
        var description: String? = null
        // Bit 1 stands for label; reading that key clears it, turning -1 into -3.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    isDelay =
                        isDelayAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isDelay", "is_delay", reader)
                // An explicit null still counts as present: label stays null and the bit is
                // cleared, so the default is not applied.
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                // description has no mask bit; whether absent or null, it ends as null and is
                // passed through unchanged.
                2 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"is_delay":true,"label":"x"} gives mask -3 and the plain constructor, while
        // {"is_delay":true} leaves mask -1 so the defaults constructor supplies label. isDelay is
        // required on both paths.
        return if (mask == -3) {
            DeliveryDelay(
                isDelay = isDelay ?: throw Util.missingProperty("isDelay", "is_delay", reader),
                label = label,
                description = description,
            )
        } else {
            // The label was absent, so the synthetic defaults constructor fills it in.
            val localConstructor = this.cachedConstructor
                ?: DeliveryDelay::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { cachedConstructor = it }
            localConstructor.newInstance(
                isDelay ?: throw Util.missingProperty("isDelay", "is_delay", reader), label,
                description, mask, null,
            )
        }
    }

    /**
     * Looked up once when first needed and then reused; volatile so other threads see the stored
     * value.
     */
    @Volatile
    private var cachedConstructor: Constructor<DeliveryDelay>? = null

    override fun toJson(
        writer: JsonWriter,
        value: DeliveryDelay?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_delay")
        isDelayAdapter.toJson(writer, value.isDelay)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DeliveryDelay").append(')')
    }
}

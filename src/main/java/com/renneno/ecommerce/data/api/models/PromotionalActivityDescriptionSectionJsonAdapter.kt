/*
 * Converts a PromotionalActivityDescriptionSection to and from a JSON object with the keys
 * "emoji", "title" and "description", reading and writing all three through one shared String
 * adapter. fromJson accepts the keys in any order, skips unknown keys and records in a bit mask
 * which keys were seen. The mask then picks between the primary constructor and a cached defaults
 * constructor. toJson writes the three names in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionalActivityDescriptionSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionalActivityDescriptionSection>() {
    private val options = JsonReader.Options.of("emoji", "title", "description")
    /**
     * One adapter serves all three fields because they share the type String, and it yields null
     * for a JSON null.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "emoji")

    @Volatile
    private var constructorRef: Constructor<PromotionalActivityDescriptionSection>? = null

    override fun toString() = "GeneratedJsonAdapter(PromotionalActivityDescriptionSection)"

    override fun fromJson(reader: JsonReader): PromotionalActivityDescriptionSection {
        reader.beginObject()
        var emoji: String? = null
        var title: String? = null
        var description: String? = null
        // Bit 0 is emoji, bit 1 is title and bit 2 is description. Each bit starts set and is
        // cleared once its key is read, so reading all three leaves 0xfffffff8.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // before its value.
                    reader.skipValue()
                }
                0 -> {
                    emoji = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PromotionalActivityDescriptionSection(
                emoji = emoji,
                title = title,
                description = description,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor =
                this.constructorRef ?: PromotionalActivityDescriptionSection::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // A set bit means that argument takes its default of null. For example, reading only
            // "title" leaves 0xfffffffd, so emoji and description come from the defaults while
            // title keeps the value that was read.
            return localConstructor.newInstance(
                emoji,
                title,
                description,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromotionalActivityDescriptionSection?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("emoji")
        stringAdapter.toJson(writer, value.emoji)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}

/*
 * Reads and writes TechnologyType as a JSON object with the keys "section" and "items". fromJson
 * reads the keys in any order, hands each value to a nested Moshi adapter and records in mask0
 * whether "section" appeared. If it did, the constructor is called directly; if not, a constructor
 * found by reflection and cached in constructorRef lets section take its default. toJson writes
 * both keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TechnologyTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TechnologyType>() {

    /**
     * The position of each key here is the index selectName returns, which the 0 and 1 branches in
     * fromJson depend on, so reordering the keys means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "section",
    )

    private val listOfTechnologyAdapter: JsonAdapter<List<Technology>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Technology::class.java),
        emptySet(),
        "items",
    )

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each simply looks it up once.
     */
    @Volatile
    private var constructorRef: Constructor<TechnologyType>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("TechnologyType")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TechnologyType {
        reader.beginObject()
        // Starts with every bit set; bit 0 is cleared once "section" is read, even when its value
        // is JSON null.
        var mask0 = -1
        var section: String? = null
        var items: List<Technology>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // object do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    section = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for items throws at once, while an absent "items" key is only
                    // reported after the loop.
                    items = listOfTechnologyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        // Example: reading "section" turns mask0 from -1 (0xFFFFFFFF) into 0xFFFFFFFE, so the
        // plain constructor runs; without that key mask0 stays -1 and the reflective path is
        // taken.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            TechnologyType(
                section = section,
                items = items ?: throw Util.missingProperty("items", "items", reader)
            )
        } else {
            // Set bits in mask0 tell the synthetic constructor which parameters take their defaults
            val localConstructor: Constructor<TechnologyType> = this.constructorRef
                ?: TechnologyType::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                section,
                items ?: throw Util.missingProperty("items", "items", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TechnologyType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value.section)
        writer.name("items")
        listOfTechnologyAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}

/*
 * Converts between JSON objects and RmaDictionary, whose four properties are each a list of
 * RmaDictionaryItem. One shared list adapter reads and writes all four lists. fromJson walks the
 * object's keys and matches them through the options table. It decodes each known value and
 * records in a bitmask which keys arrived. The mask picks between the plain constructor and a
 * reflective defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes the four keys back in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class RmaDictionaryJsonAdapter(moshi: Moshi) : JsonAdapter<RmaDictionary>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statuses",
        "conditions",
        "reasons",
        "resolutions"
    )

    private val listOfRmaDictionaryItemAdapter: JsonAdapter<List<RmaDictionaryItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RmaDictionaryItem::class.java
            ),
            emptySet(),
            "statuses"
        )

    @Volatile
    private var constructorRef: Constructor<RmaDictionary>? = null

    override fun fromJson(reader: JsonReader): RmaDictionary {
        var statuses: List<RmaDictionaryItem>? = null
        var conditions: List<RmaDictionaryItem>? = null
        var reasons: List<RmaDictionaryItem>? = null
        var resolutions: List<RmaDictionaryItem>? = null
        // Bit n (1 shl n) stays set until key n of options is read, so set bits mark missing keys;
        // for example reading only statuses and reasons clears bits 0 and 2, leaving 0xFFFFFFFA.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws through unexpectedNull instead of storing null; a
                    // repeated key overwrites the earlier list.
                    statuses = listOfRmaDictionaryItemAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "statuses",
                        "statuses",
                        reader
                    )
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    conditions = listOfRmaDictionaryItemAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "conditions",
                        "conditions",
                        reader
                    )
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    reasons = listOfRmaDictionaryItemAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "reasons",
                        "reasons",
                        reader
                    )
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    resolutions = listOfRmaDictionaryItemAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "resolutions",
                        "resolutions",
                        reader
                    )
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Only the low four bits are ever cleared, so 0xFFFFFFF0 means every key arrived and the
        // casts below cannot meet null.
        if (mask == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RmaDictionary(
                statuses as List<RmaDictionaryItem>,
                conditions as List<RmaDictionaryItem>,
                reasons as List<RmaDictionaryItem>,
                resolutions as List<RmaDictionaryItem>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RmaDictionary> =
                this.constructorRef ?: RmaDictionary::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Kotlin's defaults constructor takes the mask after the four values and uses the
            // declared default for each parameter whose bit is still set; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                statuses,
                conditions,
                reasons,
                resolutions,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RmaDictionary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuses")
        listOfRmaDictionaryItemAdapter.toJson(writer, value_.statuses)
        writer.name("conditions")
        listOfRmaDictionaryItemAdapter.toJson(writer, value_.conditions)
        writer.name("reasons")
        listOfRmaDictionaryItemAdapter.toJson(writer, value_.reasons)
        writer.name("resolutions")
        listOfRmaDictionaryItemAdapter.toJson(writer, value_.resolutions)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("RmaDictionary").append(')')
        }
    }
}

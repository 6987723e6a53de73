/*
 * Reads and writes TechnologyContent as a JSON object with "html" and "data" keys. fromJson clears
 * one bit of mask0 for each key it sees. When both keys appear, it calls the constructor directly.
 * When either is missing, it calls the default-argument constructor through reflection, cached in
 * constructorRef, so the missing fields get their declared defaults. toJson writes both keys in a
 * fixed order, passing each value to the same adapter used for reading.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TechnologyContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TechnologyContent>() {

    /**
     * The indexes here, 0 for "html" and 1 for "data", are the branch values used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "html"
    )

    /**
     * Each list element is read through whatever adapter Moshi provides for TechnologyType.
     */
    private val nullableListOfTechnologyTypeAdapter: JsonAdapter<List<TechnologyType>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TechnologyType::class.java
            ), emptySet(), "data"
        )

    @Volatile
    private var constructorRef: Constructor<TechnologyContent>? = null

    override fun fromJson(reader: JsonReader): TechnologyContent {
        var html: String? = null
        var data: List<TechnologyType>? = null
        // A cleared bit marks a property read from JSON; set bits use the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null for data is accepted and stored as null. It still clears bit
                    // 0x2, so the default is not used.
                    data = nullableListOfTechnologyTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. For example, with only "html" present,
        // mask0 is 0xfffffffd and the reflective branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return TechnologyContent(html = html, data = data)
        } else {
            // The parameter types must follow the property order, then the int mask and the marker
            // type. Reordering the properties of TechnologyContent requires changing this list.
            val localConstructor: Constructor<TechnologyContent> = this.constructorRef
                ?: TechnologyContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults. The
            // final null fills the marker slot.
            return localConstructor.newInstance(html, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TechnologyContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.name("data")
        nullableListOfTechnologyTypeAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TechnologyContent)"
}

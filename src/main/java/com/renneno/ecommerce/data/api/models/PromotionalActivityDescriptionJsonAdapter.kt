/*
 * Converts a PromotionalActivityDescription to and from a JSON object with the keys "title" and
 * "sections", and takes the section-list adapter from the same Moshi instance. fromJson accepts
 * the keys in any order and records in a bit mask which ones arrived. If both keys arrived it
 * calls the primary constructor; otherwise it calls a defaults constructor found by reflection and
 * cached in constructorRef. toJson writes both names in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionalActivityDescriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionalActivityDescription>() {
    /**
     * Position matters here: selectName returns 0 for "title" and 1 for "sections", and these
     * numbers pick the branches and mask bits in fromJson.
     */
    private val options = JsonReader.Options.of("title", "sections")
    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val sectionsAdapter =
        moshi.adapter<List<PromotionalActivityDescriptionSection>>(
            Types.newParameterizedType(List::class.java, PromotionalActivityDescriptionSection::class.java),
            emptySet(), "sections",
        )

    @Volatile
    private var constructorRef: Constructor<PromotionalActivityDescription>? = null

    override fun toString() = "GeneratedJsonAdapter(PromotionalActivityDescription)"

    override fun fromJson(reader: JsonReader): PromotionalActivityDescription {
        reader.beginObject()
        var title: String? = null
        var sections: List<PromotionalActivityDescriptionSection>? = null
        // Each bit starts set and is cleared when its key is read: bit 0 for title, bit 1 for
        // sections. Reading both keys leaves 0xfffffffc.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves a name it cannot match unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sections = sectionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PromotionalActivityDescription(title, sections)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor =
                this.constructorRef
                    ?: PromotionalActivityDescription::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // A bit that is still set makes the constructor use the declared default for that
            // argument. With only "title" read, mask0 is 0xfffffffe, so sections falls back to its
            // default.
            return localConstructor.newInstance(title, sections, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromotionalActivityDescription?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}

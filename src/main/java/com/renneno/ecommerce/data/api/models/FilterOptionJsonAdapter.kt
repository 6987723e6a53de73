/*
 * Converts FilterOption to and from a JSON object with six optional keys, leaving out
 * parentRequestVar. fromJson records which keys were seen in a bit mask. When all six appear, it
 * calls the primary constructor directly. Otherwise it calls the defaults-aware constructor by
 * reflection, so absent fields get their declared defaults; that constructor is looked up once and
 * kept in cachedConstructor. toJson names all six keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterOption>() {
    /**
     * Volatile so that a constructor stored by one thread is seen by others. Concurrent first
     * calls may each look it up, which only repeats the same work.
     */
    @Volatile
    private var cachedConstructor: Constructor<FilterOption>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "readableLabel",
        "label",
        "value_string",
        "item_count",
        "swatch_data",
        "slug"
    )

    /**
     * One String adapter serves all four string fields; the name passed here is used only when
     * reporting errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "readableLabel")

    private val itemCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemCount")

    private val swatchAdapter: JsonAdapter<Swatch?> =
        moshi.adapter(Swatch::class.java, emptySet(), "swatchData")

    override fun fromJson(reader: JsonReader): FilterOption {
        var readableLabel: String? = null
        var label: String? = null
        var valueString: String? = null
        var itemCount: Int? = null
        var swatchData: Swatch? = null
        var slug: String? = null
        // Each read property clears its bit; -64 means all six were present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted and still clears the bit, because every field is
                    // nullable.
                    readableLabel = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    valueString = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    itemCount = itemCountAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    swatchData = swatchAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    slug = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with only "label" and "slug" present, bits 1 and 5 are cleared, so the mask is
        // -1 - 2 - 32 = -35 and the reflective path runs.
        return if (mask == -64) {
            FilterOption(
                readableLabel = readableLabel,
                label = label,
                valueString = valueString,
                itemCount = itemCount,
                swatchData = swatchData,
                slug = slug
            )
        } else {
            // The parameter list follows the seven properties in declaration order, then adds the
            // Int mask and the marker type that select the defaults constructor.
            val localConstructor: Constructor<FilterOption> = this.cachedConstructor ?: FilterOption::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Swatch::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // parentRequestVar is passed as null, but its bit is still set in the mask, so its
            // default applies. The trailing null fills the marker slot.
            localConstructor.newInstance(
                readableLabel,
                label,
                valueString,
                itemCount,
                swatchData,
                slug,
                null,
                mask,
                null
            )
        }
    }

    /**
     * parentRequestVar is never written, so a round trip through JSON resets it to null.
     */
    override fun toJson(writer: JsonWriter, value: FilterOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readableLabel")
        stringAdapter.toJson(writer, value.readableLabel)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value_string")
        stringAdapter.toJson(writer, value.valueString)
        writer.name("item_count")
        itemCountAdapter.toJson(writer, value.itemCount)
        writer.name("swatch_data")
        swatchAdapter.toJson(writer, value.swatchData)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterOption)"
}

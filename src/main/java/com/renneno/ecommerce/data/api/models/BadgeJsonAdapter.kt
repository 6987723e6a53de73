/*
 * Converts Badge to and from JSON with Moshi, handing every string to one nullable String adapter
 * taken from the Moshi instance. fromJson walks the object once, matches keys by index through the
 * prebuilt options, and records in a bit mask which keys appeared. That mask decides between the
 * plain constructor and a cached reflective default-argument constructor. toJson writes all three
 * keys, nulls included.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BadgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Badge>() {
    /**
     * selectName returns indices in this order, 0 label, 1 value, 2 swatch_value, and the when
     * branches below rely on it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("label",
        "value",
        "swatch_value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<Badge>? = null

    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Badge").append(')')
        }

    override fun fromJson(reader: JsonReader): Badge {
        var label: String? = null
        var value_: String? = null
        var swatchValue: String? = null
        // All bits start set; bits 0, 1 and 2 are cleared when label, value or swatch_value is
        // read, even if its JSON value is null, so a bit that stays set means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    value_ = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    swatchValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys seen the mask is 0xfffffff8 and the constructor gets every value
        // directly. If only label was present the mask is 0xfffffffe, and the reflective
        // constructor applies the defaults for value and swatchValue.
        if (mask0 == 0xfffffff8.toInt()) {
            return Badge(
                label = label,
                value = value_,
                swatchValue = swatchValue,
            )
        } else {
            val localConstructor: Constructor<Badge> = this.constructorRef ?:
                    Badge::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                label,
                value_,
                swatchValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Badge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)

        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value_.value)

        writer.name("swatch_value")
        this.nullableStringAdapter.toJson(writer, value_.swatchValue)

        writer.endObject()
    }
}

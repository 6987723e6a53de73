/*
 * Converts PdpVisibility to and from a JSON object whose keys match the property names. fromJson
 * records in a five-bit mask which keys appeared. When all five did, it calls the constructor
 * directly; otherwise it calls Kotlin's defaults constructor, found by reflection once and cached
 * in constructorRef. toJson writes the five keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class PdpVisibilityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PdpVisibility>() {
    /**
     * Volatile so a constructor cached by one reading thread is visible to others; concurrent
     * first reads may each look it up.
     */
    @Volatile
    @Suppress("DEPRECATION")
    private var constructorRef: Constructor<PdpVisibility>? = null
    /**
     * A name's position in this list is the index selectName returns, and bit N of mask0 belongs
     * to index N.
     */
    private val options = Options.of("visible", "displayOrder", "promoName", "promoDescription", "promoEndDate")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "visible")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "displayOrder")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promoName")
    /**
     * Moshi has no built-in adapter for ZonedDateTime, so the Moshi instance must have one
     * registered for this lookup to succeed.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "promoEndDate")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PdpVisibility {
        var visible: Boolean? = null
        var displayOrder: Int? = null
        var promoName: String? = null
        var promoDescription: String? = null
        var promoEndDate: ZonedDateTime? = null
        // All bits start set and each key read clears its bit. An explicit JSON null counts as
        // present, so that field gets null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    visible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    displayOrder = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    promoName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    promoDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    promoEndDate = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared, meaning every key was present. Example: input
        // {"visible":true} leaves mask0 at 0xfffffffe, so the else branch runs and bits 1 to 4
        // tell the constructor to default the other four properties to null.
        return if (mask0 == 0xffffffe0.toInt()) {
            PdpVisibility(
                    visible = visible,
                    displayOrder = displayOrder,
                    promoName = promoName,
                    promoDescription = promoDescription,
                    promoEndDate = promoEndDate
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PdpVisibility> = this.constructorRef ?:
                    PdpVisibility::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            ZonedDateTime::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, and mask0 is passed as
            // the primitive Int parameter.
            localConstructor.newInstance(visible, displayOrder, promoName, promoDescription,
                    promoEndDate, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PdpVisibility?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        nullableBooleanAdapter.toJson(writer, value_.visible)
        writer.name("displayOrder")
        nullableIntAdapter.toJson(writer, value_.displayOrder)
        writer.name("promoName")
        nullableStringAdapter.toJson(writer, value_.promoName)
        writer.name("promoDescription")
        nullableStringAdapter.toJson(writer, value_.promoDescription)
        writer.name("promoEndDate")
        nullableZonedDateTimeAdapter.toJson(writer, value_.promoEndDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PdpVisibility").append(')')
    }
}

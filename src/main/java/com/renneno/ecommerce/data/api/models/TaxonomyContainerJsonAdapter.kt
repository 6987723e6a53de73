/*
 * Converts TaxonomyContainer objects to and from JSON objects, handing each field to a Moshi
 * adapter that is looked up once when the adapter is built. fromJson reads keys in any order,
 * stores each value in a local variable and clears one bit of mask0 for each key it sees. If all
 * eight keys appeared, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, and mask0 tells that constructor which
 * parameters take their defaults. The reflective constructor is found on first use and cached in
 * constructorRef. toJson writes all eight snake_case keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.TaxonomyContainerType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import shop.models.HexColorQualifier

class TaxonomyContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxonomyContainer>() {

    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches 0 to 7 in fromJson. Names not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header", "type", "icon", "elements", "background_color", "primary_color",
        "secondary_color", "text_color"
    )

    /**
     * One String adapter serves header and the three color strings. The trailing name is only the
     * field name Moshi uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "header"
    )

    private val nullableTaxonomyContainerTypeAdapter:
            JsonAdapter<TaxonomyContainerType?> = moshi.adapter(
        TaxonomyContainerType::class.java, emptySet(),
        "type"
    )

    private val nullableMultiResImageAdapter: JsonAdapter<MultiResImage?> =
        moshi.adapter(
            MultiResImage::class.java, emptySet(),
            "icon"
        )

    private val listOfTaxonomyContainerElementAdapter: JsonAdapter<List<TaxonomyContainerElement>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TaxonomyContainerElement::class.java
            ), emptySet(), "elements"
        )

    /**
     * Because the lookup carries the HexColorQualifier annotation, text_color is handled by
     * whatever adapter is registered for that qualifier, not by Moshi's plain Int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, setOf(HexColorQualifier(5)),
        "textColor"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to other threads. If two threads
     * race, each just repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TaxonomyContainer>? = null

    /**
     * A JSON null for a nullable field still counts as present: it clears that field's bit and
     * passes null, not the default.
     */
    override fun fromJson(reader: JsonReader): TaxonomyContainer {
        var header: String? = null
        var type: TaxonomyContainerType? = null
        var icon: MultiResImage? = null
        var elements: List<TaxonomyContainerElement>? = null
        var backgroundColor: String? = null
        var primaryColor: String? = null
        var secondaryColor: String? = null
        var textColor: Int? = null
        // A cleared bit marks a property read from JSON; set bits use the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    type = nullableTaxonomyContainerTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    icon = nullableMultiResImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // Unlike the other fields, a JSON null for elements throws instead of being
                    // stored.
                    elements = listOfTaxonomyContainerElementAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "elements", "elements", reader
                        )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    primaryColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    secondaryColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    textColor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has the low eight bits cleared, which means every known key appeared. For
        // example, if only "icon" is absent, mask0 is 0xffffff04 and the reflective path runs.
        if (mask0 == 0xffffff00.toInt()) {
            // The cast of elements cannot fail here, because bit 0x8 is cleared only after a
            // non-null list was assigned.
            return TaxonomyContainer(
                header = header,
                type = type,
                icon = icon,
                elements = elements as List<TaxonomyContainerElement>,
                backgroundColor = backgroundColor,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                textColor = textColor
            )
        } else {
            // The parameter types must match Kotlin's default-argument constructor exactly: the
            // eight properties, then an int mask, then the marker type. Any property added to
            // TaxonomyContainer must be added here too.
            val localConstructor: Constructor<TaxonomyContainer> = this.constructorRef
                ?: TaxonomyContainer::class.java.getDeclaredConstructor(
                    String::class.java,
                    TaxonomyContainerType::class.java,
                    MultiResImage::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bits still set in mask0 make the constructor use the declared defaults for those
            // parameters. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                header,
                type,
                icon,
                elements,
                backgroundColor,
                primaryColor,
                secondaryColor,
                textColor,
                mask0,
                null
            )
        }
    }

    /**
     * Null values are not accepted here and must be wrapped with nullSafe(). Each value is passed
     * to the same adapter that reads it, so text_color goes through the qualified adapter in both
     * directions.
     */
    override fun toJson(writer: JsonWriter, value_: TaxonomyContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("type")
        nullableTaxonomyContainerTypeAdapter.toJson(writer, value_.type)
        writer.name("icon")
        nullableMultiResImageAdapter.toJson(writer, value_.icon)
        writer.name("elements")
        listOfTaxonomyContainerElementAdapter.toJson(writer, value_.elements)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("primary_color")
        nullableStringAdapter.toJson(writer, value_.primaryColor)
        writer.name("secondary_color")
        nullableStringAdapter.toJson(writer, value_.secondaryColor)
        writer.name("text_color")
        nullableIntAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxonomyContainer)"
}

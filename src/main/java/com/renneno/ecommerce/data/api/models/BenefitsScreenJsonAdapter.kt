/*
 * Converts a benefits screen between its JSON form and a BenefitsScreen object using Moshi.
 * fromJson matches each key against the options table and hands the value to one of four child
 * adapters. While reading, it records in a bit mask which defaulted parameters were supplied. The
 * mask then picks between the plain constructor and a cached reflective constructor that fills in
 * defaults. toJson writes the same eleven keys back in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class BenefitsScreenJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsScreen>() {
    /**
     * selectName returns a key's position in this list, so each when branch in fromJson must keep
     * matching its index; inserting a name shifts every later index.
     */
    private val options = Options.of(
        "background",
        "kind",
        "background_color",
        "title",
        "subtitle",
        "button_color",
        "button_text_color",
        "text_color",
        "header_color",
        "button_text",
        "elements"
    )

    private val backgroundAdapter = moshi.adapter<MultiResImage>(
        MultiResImage::class.java, emptySet(), "background"
    )
    private val kindAdapter = moshi.adapter<BenefitsKind>(
        BenefitsKind::class.java, emptySet(), "kind"
    )
    /**
     * One string adapter serves all eight string keys; the name passed last is only used by Moshi
     * in lookup error messages, so reusing it for title or the colours changes nothing.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "backgroundColor"
    )
    private val elementsListAdapter =
        moshi.adapter<List<PageElement>>(
            Types.newParameterizedType(
                List::class.java,
                PageElement::class.java
            ), emptySet(), "elements"
        )

    /**
     * The reflective constructor is looked up on the first read that needs defaults and is reused
     * afterwards. It is Volatile so other threads see the cached value; if two threads race, each
     * looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitsScreen>? = null

    override fun fromJson(reader: JsonReader): BenefitsScreen? {
        reader.beginObject()
        var background: MultiResImage? = null
        var kind: BenefitsKind? = null
        var backgroundColor: String? = null
        var title: String? = null
        var subtitle: String? = null
        var buttonColor: String? = null
        var buttonTextColor: String? = null
        var textColor: String? = null
        var headerColor: String? = null
        var buttonText: String? = null
        var elements: List<PageElement>? = null

        // Bit mask for the synthetic constructor, where a set bit means use that parameter's
        // default; starting at -1 marks every parameter as defaulted until its key is read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    background = backgroundAdapter.fromJson(reader)
                }

                1 -> {
                    kind = kindAdapter.fromJson(reader)
                    // Clears bit 1 (kind): -1 and -3 gives -3. The bit is cleared even when the
                    // JSON value is null, so an explicit null replaces the default.
                    mask0 = mask0 and -3
                }

                2 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                }

                4 -> {
                    subtitle = stringAdapter.fromJson(reader)
                }

                5 -> {
                    buttonColor = stringAdapter.fromJson(reader)
                }

                6 -> {
                    buttonTextColor = stringAdapter.fromJson(reader)
                }

                7 -> {
                    textColor = stringAdapter.fromJson(reader)
                }

                8 -> {
                    headerColor = stringAdapter.fromJson(reader)
                }

                9 -> {
                    buttonText = stringAdapter.fromJson(reader)
                }

                10 -> {
                    // An explicit null for elements is rejected, while a missing key leaves
                    // elements null and its bit set so the default applies.
                    elements = elementsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "elements", "elements",
                        reader
                    )
                    // Clears bit 10 (elements); once both kind and elements are read the mask is
                    // -1 - 2 - 1024 = -1027.
                    mask0 = mask0 and -1025
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unmatched name and its whole value, including nested objects or
                    // arrays, so unknown fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1027 means both kind and elements were present, so the constructor is called directly;
        // the cast cannot fail because elements was set non-null in that case. Any other mask,
        // such as -3 when elements is missing, takes the reflective path.
        return if (mask0 == -1027) {
            BenefitsScreen(
                background,
                kind,
                backgroundColor,
                title,
                subtitle,
                buttonColor,
                buttonTextColor,
                textColor,
                headerColor,
                buttonText,
                (elements as List<PageElement>)
            )
        } else {
            // Looks up the synthetic defaults constructor: the eleven values, a LocalDateTime
            // parameter, the Int mask and a marker type.
            val localConstructor = (constructorRef ?: BenefitsScreen::class.java.getDeclaredConstructor(
                MultiResImage::class.java,
                BenefitsKind::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                LocalDateTime::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            // The LocalDateTime argument is passed null with its bit still set, so the constructor
            // supplies its default; the trailing null fills the marker slot.
            localConstructor.newInstance(
                background,
                kind,
                backgroundColor,
                title,
                subtitle,
                buttonColor,
                buttonTextColor,
                textColor,
                headerColor,
                buttonText,
                elements,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the eleven keys in options-table order; the LocalDateTime constructor value is
     * neither written nor read, so it falls back to its default after a round trip.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitsScreen?) {
        // Null input throws; callers that need null output must use the nullSafe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("button_color")
        stringAdapter.toJson(writer, value_.buttonColor)
        writer.name("button_text_color")
        stringAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("text_color")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("header_color")
        stringAdapter.toJson(writer, value_.headerColor)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("elements")
        elementsListAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${BenefitsScreen::class.java.simpleName})"
    }
}

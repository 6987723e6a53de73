/*
 * Converts LoyaltySubOnboardScreen to and from JSON with Moshi, including its MultiResImage
 * background and its list of LoyaltySubOnboardScreenElement. fromJson records in a bit mask which
 * optional keys were read. It builds the object directly when all of them appeared, and otherwise
 * through a reflectively found constructor cached in constructorRef. background is the one
 * required property: a JSON null or a missing key throws instead of taking a default. toJson
 * writes all ten keys in the order of the options list.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoyaltySubOnboardScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltySubOnboardScreen>() {

    /**
     * selectName returns the position in this list, which matches the when branches in fromJson:
     * background is 4 and title is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "button_text",
        "button_background_color",
        "link_text",
        "link_text_color",
        "background",
        "query_link",
        "button_text_color",
        "elements",
        "is_final",
        "title",
    )

    /**
     * Shared by all six String properties; the name argument only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "buttonText",
    )

    /**
     * Declared non-nullable, yet Moshi may still return null for a JSON null, so fromJson checks
     * the result itself.
     */
    private val backgroundAdapter: JsonAdapter<MultiResImage> =
        moshi.adapter(MultiResImage::class.java, emptySet(), "background")

    /**
     * Moshi builds a list adapter that decodes each item as a LoyaltySubOnboardScreenElement;
     * Types.newParameterizedType supplies the generic List type, which a class literal alone
     * cannot express.
     */
    private val elementsAdapter: JsonAdapter<List<LoyaltySubOnboardScreenElement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LoyaltySubOnboardScreenElement::class.java,
            ),
            emptySet(),
            "elements",
        )

    private val isFinalAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFinal")

    @Volatile
    private var constructorRef: Constructor<LoyaltySubOnboardScreen>? = null

    override fun fromJson(reader: JsonReader): LoyaltySubOnboardScreen? {
        // The bits are buttonText 1, buttonBackgroundColor 2, linkText 4, linkTextColor 8,
        // queryLink 32, buttonTextColor 64, elements 128, isFinal 256 and title 512. Bit 16 is
        // never cleared because background has no default.
        var mask = -1
        var buttonText: String? = null
        var buttonBackgroundColor: String? = null
        var linkText: String? = null
        var linkTextColor: String? = null
        var background: MultiResImage? = null
        var queryLink: String? = null
        var buttonTextColor: String? = null
        var elements: List<LoyaltySubOnboardScreenElement>? = null
        var isFinal: Boolean? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    buttonBackgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    linkText = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    linkTextColor = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    // Unlike the other keys, a JSON null here fails at once with the key and the
                    // reader path, and no mask bit is touched.
                    background = backgroundAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "background",
                        "background",
                        reader,
                    )
                }

                5 -> {
                    queryLink = stringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }

                6 -> {
                    buttonTextColor = stringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }

                7 -> {
                    elements = elementsAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }

                8 -> {
                    isFinal = isFinalAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }

                9 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }

                -1 -> {
                    // selectName leaves the unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1008 is -1 minus the nine optional bits (1007), with bit 16 still set. Example: JSON
        // holding only background and title leaves mask -513, so the reflective path runs and the
        // mask tells the constructor which arguments take defaults.
        return if (mask == -1008) {
            LoyaltySubOnboardScreen(
                buttonText = buttonText,
                buttonBackgroundColor = buttonBackgroundColor,
                linkText = linkText,
                linkTextColor = linkTextColor,
                background = background ?: throw Util.missingProperty(
                    "background",
                    "background",
                    reader,
                ),
                queryLink = queryLink,
                buttonTextColor = buttonTextColor,
                elements = elements,
                isFinal = isFinal,
                title = title,
            )
        } else {
            // This is the signature of the synthetic defaults constructor: the ten properties, the
            // int mask (Integer.TYPE is primitive int) and the DefaultConstructorMarker.
            val localConstructor: Constructor<LoyaltySubOnboardScreen> =
                this.constructorRef ?: LoyaltySubOnboardScreen::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MultiResImage::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Here background can be null only if its key never appeared, because a JSON null
            // already threw; that case fails through missingProperty before any instance is built.
            localConstructor.newInstance(
                buttonText,
                buttonBackgroundColor,
                linkText,
                linkTextColor,
                background ?: throw Util.missingProperty("background", "background", reader),
                queryLink,
                buttonTextColor,
                elements,
                isFinal,
                title,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltySubOnboardScreen?) {
        if (value_ == null) {
            // A null value is rejected; callers that need nulls wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in the same order as options, with background going through its
        // own adapter and elements through the list adapter.
        writer.beginObject()
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("button_background_color")
        stringAdapter.toJson(writer, value_.buttonBackgroundColor)
        writer.name("link_text")
        stringAdapter.toJson(writer, value_.linkText)
        writer.name("link_text_color")
        stringAdapter.toJson(writer, value_.linkTextColor)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("query_link")
        stringAdapter.toJson(writer, value_.queryLink)
        writer.name("button_text_color")
        stringAdapter.toJson(writer, value_.buttonTextColor)
        writer.name("elements")
        elementsAdapter.toJson(writer, value_.elements)
        writer.name("is_final")
        isFinalAdapter.toJson(writer, value_.isFinal)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length: 21 for the prefix, 23 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("LoyaltySubOnboardScreen")
        append(')')
    }
}

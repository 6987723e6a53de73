/*
 * Converts LoyaltySubOnboardScreenElement to and from JSON with Moshi. fromJson reads each known
 * key through one of three shared adapters and clears that key's bit in a mask. When all nine keys
 * were seen it calls the constructor directly. Otherwise it uses the Kotlin default-arguments
 * constructor, found by reflection and cached in constructorRef. toJson writes all nine keys in a
 * fixed order, and the Moshi instance is used only at construction to resolve the Int, String and
 * Boolean adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LoyaltySubOnboardScreenElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltySubOnboardScreenElement>() {

    /**
     * The position in this list is the number selectName returns, so the order must match the when
     * branches in fromJson: 0 is id, 8 is target.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "text_color",
        "background_color",
        "title_bold",
        "subtitle_bold",
        "position",
        "target",
    )

    /**
     * The boxed Int type gives an adapter that yields null for a JSON null; it serves both id and
     * position, and the last argument only labels the property in error messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * Shared by title, subtitle, textColor, backgroundColor and target.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Shared by titleBold and subtitleBold.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "titleBold",
    )

    @Volatile
    private var constructorRef: Constructor<LoyaltySubOnboardScreenElement>? =
        null

    override fun fromJson(reader: JsonReader): LoyaltySubOnboardScreenElement? {
        // Starts with all 32 bits set; each key read clears its own bit (id 1, title 2, and so on
        // up to target 256), so a bit still set marks a property left to its default.
        var mask = -1
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        var titleBold: Boolean? = null
        var subtitleBold: Boolean? = null
        var position: Int? = null
        var target: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null still clears the bit, so the null is passed as read; only an
            // absent key keeps its bit set.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                5 -> {
                    titleBold = booleanAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }

                6 -> {
                    subtitleBold = booleanAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }

                7 -> {
                    position = intAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }

                8 -> {
                    target = stringAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }

                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared (1+2+...+256 = 511), which happens only when
        // every key appeared. Example: JSON with just id and title gives mask -4, so the
        // reflective path runs.
        return if (mask == -512) {
            LoyaltySubOnboardScreenElement(
                id = id,
                title = title,
                subtitle = subtitle,
                textColor = textColor,
                backgroundColor = backgroundColor,
                titleBold = titleBold,
                subtitleBold = subtitleBold,
                position = position,
                target = target,
            )
        } else {
            // Looks up the synthetic constructor that takes the nine properties plus an int mask
            // and a DefaultConstructorMarker; for each set bit, Kotlin substitutes that
            // parameter's default.
            val localConstructor: Constructor<LoyaltySubOnboardScreenElement> =
                this.constructorRef ?: LoyaltySubOnboardScreenElement::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker slot. Every default in the class is null, so both
            // paths give an absent key the same null value.
            localConstructor.newInstance(
                id,
                title,
                subtitle,
                textColor,
                backgroundColor,
                titleBold,
                subtitleBold,
                position,
                target,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltySubOnboardScreenElement?) {
        if (value_ == null) {
            // Only non-null values are accepted; a null must go through a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null; whether nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("text_color")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("title_bold")
        booleanAdapter.toJson(writer, value_.titleBold)
        writer.name("subtitle_bold")
        booleanAdapter.toJson(writer, value_.subtitleBold)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("target")
        stringAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    /**
     * The capacity 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("LoyaltySubOnboardScreenElement")
        append(')')
    }
}

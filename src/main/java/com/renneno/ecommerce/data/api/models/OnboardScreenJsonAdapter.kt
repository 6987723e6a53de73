/*
 * Converts OnboardScreen to and from a JSON object with snake_case keys. The constructor looks up
 * one delegate adapter per value type from Moshi. fromJson matches each incoming key by its
 * position in the options table, passes the value to that delegate, and builds the object only
 * after the closing brace. toJson writes all nine keys in a fixed order through the same
 * delegates. The background, title, description and logo_4f values are required, while the five
 * color values may be absent or null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import shop.models.HexColorQualifier

class OnboardScreenJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnboardScreen>() {
    /**
     * Key order matters here: selectName returns the index of the matched key, and fromJson's
     * branches 0 to 8 assume exactly this order. Reordering this list without also changing the
     * branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background",
        "title",
        "description",
        "text_color",
        "button_1_text_color",
        "button_2_text_color",
        "button_1_background_color",
        "button_2_border_color",
        "logo_4f",
    )

    private val multiResImageAdapter: JsonAdapter<MultiResImage> = moshi.adapter(MultiResImage::class.java, emptySet(), "multiResImage")

    /**
     * One String delegate serves both title and description, since both share the type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The boxed Integer type lets this delegate return null. The HexColorQualifier annotation
     * makes Moshi pick the adapter registered for that qualifier rather than its plain Int
     * handling. All five color keys share this delegate.
     */
    private val nullableIntAtHexColorAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(HexColorQualifier(0)), "textColor")

    private val imageUrlAdapter: JsonAdapter<ImageUrl> = moshi.adapter(ImageUrl::class.java, emptySet(), "logo4f")

    override fun fromJson(reader: JsonReader): OnboardScreen {
        // Every slot starts as null, so after the loop a null required slot means its key never
        // appeared.
        var multiResImage: MultiResImage? = null
        var title: String? = null
        var description: String? = null
        var textColor: Int? = null
        var button1TextColor: Int? = null
        var button2TextColor: Int? = null
        var button1BackgroundColor: Int? = null
        var button2BorderColor: Int? = null
        var logo4f: ImageUrl? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // A key that repeats overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required value fails at once with unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> multiResImage =
                    multiResImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "multiResImage",
                            "background",
                            reader,
                        )
                1 -> title =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                2 -> description =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                // Color values are stored as returned, so an explicit null and a missing key both
                // leave the property null and never throw.
                3 -> textColor =
                    nullableIntAtHexColorAdapter.fromJson(reader)
                4 -> button1TextColor =
                    nullableIntAtHexColorAdapter.fromJson(reader)
                5 -> button2TextColor =
                    nullableIntAtHexColorAdapter.fromJson(reader)
                6 -> button1BackgroundColor =
                    nullableIntAtHexColorAdapter.fromJson(reader)
                7 -> button2BorderColor =
                    nullableIntAtHexColorAdapter.fromJson(reader)
                8 -> logo4f =
                    imageUrlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "logo4f",
                            "logo_4f",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Any required slot still null here was never sent and raises missingProperty. For
        // example, an object with title "Hi", description "Text" and a background but no logo_4f
        // fails naming logo4f and logo_4f, while every color property simply stays null.
        return OnboardScreen(
            multiResImage = multiResImage
                ?: throw Util.missingProperty(
                    "multiResImage",
                    "background",
                    reader,
                ),
            title = title
                ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                ),
            description = description
                ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader,
                ),
            textColor = textColor,
            button1TextColor = button1TextColor,
            button2TextColor = button2TextColor,
            button1BackgroundColor = button1BackgroundColor,
            button2BorderColor = button2BorderColor,
            logo4f = logo4f
                ?: throw Util.missingProperty(
                    "logo4f",
                    "logo_4f",
                    reader,
                ),
        )
    }

    /**
     * Writes each key in the same order as the options table, including the color keys when their
     * values are null; what a null color turns into is left to the qualified delegate and the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value: OnboardScreen?) {
        // A null screen is rejected rather than written as JSON null, so callers that need null
        // output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("background")
        multiResImageAdapter.toJson(writer, value.multiResImage)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("text_color")
        nullableIntAtHexColorAdapter.toJson(writer, value.textColor)
        writer.name("button_1_text_color")
        nullableIntAtHexColorAdapter.toJson(writer, value.button1TextColor)
        writer.name("button_2_text_color")
        nullableIntAtHexColorAdapter.toJson(writer, value.button2TextColor)
        writer.name("button_1_background_color")
        nullableIntAtHexColorAdapter.toJson(writer, value.button1BackgroundColor)
        writer.name("button_2_border_color")
        nullableIntAtHexColorAdapter.toJson(writer, value.button2BorderColor)
        writer.name("logo_4f")
        imageUrlAdapter.toJson(writer, value.logo4f)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnboardScreen)"
}

/*
 * Converts a SplashScreen to and from a JSON object with the keys "background", "animation" and
 * "animation_background_color". Every property is nullable, so reading raises no missing-property
 * or unexpected-null error, and an absent key leaves its local null. Both string properties share
 * one String adapter from the Moshi instance.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SplashScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SplashScreen>() {

    private val options = JsonReader.Options.of(
        "background",
        "animation",
        "animation_background_color",
    )

    private val multiResImageAdapter: JsonAdapter<MultiResImage> = moshi.adapter(
        MultiResImage::class.java,
        emptySet(),
        "multiResImage",
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "animation",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SplashScreen)"

    override fun fromJson(reader: JsonReader): SplashScreen {
        var multiResImage: MultiResImage? = null
        var animation: String? = null
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"animation":"intro","x":1}, animation becomes "intro", "x" is skipped, and
            // multiResImage and backgroundColor stay null.
            when (reader.selectName(options)) {

                0 -> {
                    multiResImage = multiResImageAdapter.fromJson(reader)
                }

                1 -> {
                    animation = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SplashScreen(
            multiResImage = multiResImage,
            animation = animation,
            backgroundColor = backgroundColor,
        )
    }

    override fun toJson(writer: JsonWriter, value: SplashScreen?) {
        // A null SplashScreen is still rejected. Its nullable fields are passed straight to their
        // adapters, and how a null field is written depends on those adapters and the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        multiResImageAdapter.toJson(writer, value.multiResImage)
        writer.name("animation")
        nullableStringAdapter.toJson(writer, value.animation)
        writer.name("animation_background_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }
}

/*
 * Converts a SplashScreenResponse to and from a JSON object whose "splash_screens" key holds an
 * array of splash screen objects. The Moshi instance builds the list adapter once for
 * List<SplashScreen>, and each element goes through that instance's SplashScreen adapter. The list
 * itself must be present and non-null, even though each screen's fields are optional.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SplashScreenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SplashScreenResponse>() {

    private val options = JsonReader.Options.of("splash_screens")

    private val listAdapter: JsonAdapter<List<SplashScreen>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            SplashScreen::class.java,
        ),
        emptySet(),
        "splashScreens",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SplashScreenResponse)"

    override fun fromJson(reader: JsonReader): SplashScreenResponse {
        var splashScreens: List<SplashScreen>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is splash_screens. Any other key returns -1 and is skipped, and a repeated
            // key keeps the last array read.
            when (reader.selectName(options)) {
                0 -> {
                    splashScreens = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "splashScreens", "splash_screens", reader,
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // {"splash_screens":[]} yields an empty list, while {} throws missingProperty here.
        return SplashScreenResponse(
            splashScreens = splashScreens ?: throw Util.missingProperty(
                "splashScreens", "splash_screens", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SplashScreenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("splash_screens")
        listAdapter.toJson(writer, value.splashScreens)
        writer.endObject()
    }
}

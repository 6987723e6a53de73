/*
 * Converts TrackingNumber to and from a JSON object with the optional keys "track_number", "title"
 * and "tracking_url". fromJson reads the keys in any order through one nullable String adapter and
 * clears one bit of mask0 for each key it sees. If all three keys appeared it calls the
 * constructor directly; otherwise a reflected constructor cached in constructorRef gives the
 * missing ones their defaults. toJson writes all three names every time.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingNumberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingNumber>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "track_number", "title",
        "tracking_url"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "trackNumber"
    )

    /**
     * Volatile so a constructor cached by one thread is visible to the others; two threads that
     * race just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<TrackingNumber>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("TrackingNumber")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingNumber {
        reader.beginObject()
        // Bits 0, 1 and 2 stand for track_number, title and tracking_url. A key that is present
        // with a JSON null still clears its bit, so the null replaces the default.
        var mask0 = -1
        var trackNumber: String? = null
        var title: String? = null
        var trackingUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trackNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    trackingUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three low bits were cleared. Example: if only "title" is present,
        // -1 and ~2 gives 0xFFFFFFFD, so the reflective branch runs with bits 0 and 2 still set
        // and track_number and tracking_url take their defaults.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return TrackingNumber(
                trackNumber = trackNumber,
                title = title,
                trackingUrl = trackingUrl
            )
        } else {
            // Set bits in mask0 tell the synthetic constructor which parameters take their defaults
            val localConstructor: Constructor<TrackingNumber> = this.constructorRef ?:
                    TrackingNumber::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                trackNumber,
                title,
                trackingUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TrackingNumber?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are still handed to the writer, which drops the name and value pair
        // unless serializeNulls is enabled.
        writer.name("track_number")
        nullableStringAdapter.toJson(writer, value.trackNumber)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("tracking_url")
        nullableStringAdapter.toJson(writer, value.trackingUrl)
        writer.endObject()
    }
}

/*
 * Reads and writes a ProductEnhancement as a JSON object of seven optional string keys, all
 * sharing one String adapter. While reading, fromJson records in a bit mask which keys appeared.
 * If every key appeared, it calls the normal constructor. Otherwise it calls the defaults
 * constructor found by reflection, so absent keys take their declared defaults. That constructor
 * is looked up once and cached in constructorRef.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ProductEnhancementJsonAdapter(moshi: Moshi) : JsonAdapter<ProductEnhancement>() {

    private val options: Options = Options.of(
        "webm_link",
        "mp4_link",
        "ar_token",
        "ar_link",
        "three_d_link",
        "movie_link",
        "changing_room_link",
    )

    /**
     * One adapter serves all seven fields because they share the type String? and carry no
     * qualifiers.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "webm",
    )

    @Volatile
    private var constructorRef: Constructor<ProductEnhancement>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductEnhancement").append(')')
    }

    @Suppress("UNCHECKED_CAST", "LocalVariableName", "PrivatePropertyName")
    override fun fromJson(reader: JsonReader): ProductEnhancement {
        reader.beginObject()
        var webm: String? = null
        var mp4: String? = null
        var arToken: String? = null
        var arLink: String? = null
        var threeDLink: String? = null
        var movieLink: String? = null
        var changingRoomLink: String? = null
        // mask0 starts with every bit set. Reading option n clears bit n, so a bit still set marks
        // a parameter the defaults constructor must fill.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the null read from JSON is
                    // passed through rather than the default.
                    webm = stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    mp4 = stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    arToken = stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    arLink = stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    threeDLink = stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    movieLink = stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    changingRoomLink = stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is the mask with exactly the low seven bits cleared, meaning all seven keys
        // were read. For example, a body with only webm_link and mp4_link leaves mask0 =
        // 0xFFFFFFFC and takes the reflective path. A repeated key clears the same bit again, so
        // it cannot fake a missing key.
        if (mask0 == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductEnhancement(
                webm = webm,
                mp4 = mp4,
                arToken = arToken,
                arLink = arLink,
                threeDLink = threeDLink,
                movieLink = movieLink,
                changingRoomLink = changingRoomLink,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: ProductEnhancement::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The arguments follow the lookup's parameter list: the seven values, then the mask,
            // then null for the marker slot. Parameters whose mask bit is still set get their
            // defaults instead of the null locals.
            return localConstructor.newInstance(
                webm,
                mp4,
                arToken,
                arLink,
                threeDLink,
                movieLink,
                changingRoomLink,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductEnhancement?) {
        // A null ProductEnhancement is rejected, so optional values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in declaration order, using the same names fromJson reads.
        writer.beginObject()
        writer.name("webm_link")
        stringAdapter.toJson(writer, value_.webm)
        writer.name("mp4_link")
        stringAdapter.toJson(writer, value_.mp4)
        writer.name("ar_token")
        stringAdapter.toJson(writer, value_.arToken)
        writer.name("ar_link")
        stringAdapter.toJson(writer, value_.arLink)
        writer.name("three_d_link")
        stringAdapter.toJson(writer, value_.threeDLink)
        writer.name("movie_link")
        stringAdapter.toJson(writer, value_.movieLink)
        writer.name("changing_room_link")
        stringAdapter.toJson(writer, value_.changingRoomLink)
        writer.endObject()
    }
}

/*
 * Reads and writes MultiResImage, in which all seven properties are optional and default to null.
 * fromJson records which keys it saw in a bitmask. If every key was present it calls the primary
 * constructor; otherwise it uses Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef, so absent properties take their declared defaults. toJson emits all
 * seven keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

internal class MultiResImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiResImage>() {

    private val options: Options =
        Options.of("url", "thumb", "small", "medium", "big", "large", "banner")

    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * A single ImageUrl adapter is shared by all six size fields. Its "thumb" argument only labels
     * lookup errors.
     */
    private val imageUrlAdapter: JsonAdapter<ImageUrl?> =
        moshi.adapter(ImageUrl::class.java, emptySet(), "thumb")

    @Volatile
    private var constructorRef: Constructor<MultiResImage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"MultiResImage"})"

    override fun fromJson(reader: JsonReader): MultiResImage {
        var url: String? = null
        var thumb: ImageUrl? = null
        var small: ImageUrl? = null
        var medium: ImageUrl? = null
        var big: ImageUrl? = null
        var large: ImageUrl? = null
        var banner: ImageUrl? = null
        // Bit i stays set while option i has not been seen. Starting at -1 marks all properties as
        // missing.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    // Bits 0 to 6 match the property order in the constructor, so each key clears
                    // its own bit. An explicit JSON null still counts as present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    thumb = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    small = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    medium = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    big = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    large = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    banner = imageUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties present: call the primary constructor directly.
        if (mask0 == 0xffffff80.toInt()) {
            return MultiResImage(
                url = url,
                thumb = thumb,
                small = small,
                medium = medium,
                big = big,
                large = large,
                banner = banner
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MultiResImage> = this.constructorRef ?:
                    MultiResImage::class.java.getDeclaredConstructor(
                    String::class.java, ImageUrl::class.java, ImageUrl::class.java, ImageUrl::class.java, ImageUrl::class.java, ImageUrl::class.java, ImageUrl::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each set bit in mask0 tells the constructor to use that parameter's default. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                url,
                thumb,
                small,
                medium,
                big,
                large,
                banner,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MultiResImage?) {
        // This adapter always writes an object and throws on a null value, so nullable values need
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even when its value is null. Whether null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.name("thumb")
        imageUrlAdapter.toJson(writer, value_.thumb)
        writer.name("small")
        imageUrlAdapter.toJson(writer, value_.small)
        writer.name("medium")
        imageUrlAdapter.toJson(writer, value_.medium)
        writer.name("big")
        imageUrlAdapter.toJson(writer, value_.big)
        writer.name("large")
        imageUrlAdapter.toJson(writer, value_.large)
        writer.name("banner")
        imageUrlAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }
}

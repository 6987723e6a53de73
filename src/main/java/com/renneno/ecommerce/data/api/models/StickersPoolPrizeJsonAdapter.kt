/*
 * Converts StickersPoolPrize, whose only field is an optional prizeType, to and from a JSON
 * object. With one field the mask has two states: -2 once prizeType is read, or -1 when it is
 * absent, which routes construction through the cached default-argument constructor.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StickersPoolPrizeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickersPoolPrize>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("prizeType")

    private val nullableStickersPrizeTypeAdapter: JsonAdapter<StickersPrizeType?> =
        moshi.adapter(StickersPrizeType::class.java, emptySet(), "prizeType")

    @Volatile
    private var constructorRef: Constructor<StickersPoolPrize>? = null

    override fun fromJson(reader: JsonReader): StickersPoolPrize {
        var prizeType: StickersPrizeType? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // prizeType
                    prizeType = nullableStickersPrizeTypeAdapter.fromJson(reader)
                    // 0xfffffffe.toInt() is -2, the same as -1 with bit 1 cleared; a repeated key
                    // just assigns it again.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without prizeType, such as {}, leaves mask -1 and takes the else branch, still
        // yielding prizeType null.
        if (mask == -2) {
            return StickersPoolPrize(
                prizeType = prizeType,
            )
        } else {
            // The signature is the field type, the int mask and the default-argument marker; the
            // first call stores it in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: StickersPoolPrize::class.java.getDeclaredConstructor(
                StickersPrizeType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it}
            return localConstructor.newInstance(
                prizeType,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StickersPoolPrize?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // prizeType is written even when null, leaving the writer's serializeNulls setting to
        // decide whether it appears.
        writer.beginObject()
        writer.name("prizeType")
        nullableStickersPrizeTypeAdapter.toJson(writer, value.prizeType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"StickersPoolPrize"})"
    }
}

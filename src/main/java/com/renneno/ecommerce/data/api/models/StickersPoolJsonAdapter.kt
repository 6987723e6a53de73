/*
 * Converts StickersPool to and from a JSON object, handing the nested pool object to the adapter
 * Moshi supplies for StickerPoolData. fromJson tracks which of its three keys appeared in an int
 * mask. After the object closes, it uses the plain constructor when all three were present, or the
 * cached default-argument constructor otherwise. toJson always writes pool, userStickerCount and
 * userPrizeClaimed in that order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StickersPoolJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickersPool>() {

    /**
     * Indexes pool 0, userStickerCount 1 and userPrizeClaimed 2 match the when branches and mask
     * bits 1, 2 and 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pool", "userStickerCount", "userPrizeClaimed")

    private val nullableStickerPoolDataAdapter: JsonAdapter<StickerPoolData?> =
        moshi.adapter(StickerPoolData::class.java, emptySet(), "poolData")

    /**
     * Boxed types let a JSON null decode to null for the count and the flag.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userStickerCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userPrizeClaimed")

    @Volatile
    private var constructorRef: Constructor<StickersPool>? = null

    override fun fromJson(reader: JsonReader): StickersPool {
        var poolData: StickerPoolData? = null
        var userStickerCount: Int? = null
        var userPrizeClaimed: Boolean? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // pool
                    poolData = nullableStickerPoolDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // userStickerCount
                    userStickerCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // userPrizeClaimed
                    userPrizeClaimed = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three keys were seen; for example {"pool":{},"userStickerCount":3} leaves
        // mask -4, so userPrizeClaimed takes its default of null through the else branch.
        if (mask == -8) {
            return StickersPool(
                poolData = poolData,
                userStickerCount = userStickerCount,
                userPrizeClaimed = userPrizeClaimed,
            )
        } else {
            // Looks up the constructor taking the three field types plus the int mask and marker,
            // caching it in constructorRef for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: StickersPool::class.java.getDeclaredConstructor(
                StickerPoolData::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it}
            return localConstructor.newInstance(
                poolData,
                userStickerCount,
                userPrizeClaimed,
                mask,
                null,
            )
        }
    }

    /**
     * Null input is rejected; wrapping with nullSafe() is the way to write a null.
     */
    override fun toJson(writer: JsonWriter, value: StickersPool?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pool")
        nullableStickerPoolDataAdapter.toJson(writer, value.poolData)

        writer.name("userStickerCount")
        nullableIntAdapter.toJson(writer, value.userStickerCount)

        writer.name("userPrizeClaimed")
        nullableBooleanAdapter.toJson(writer, value.userPrizeClaimed)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"StickersPool"})"
    }
}

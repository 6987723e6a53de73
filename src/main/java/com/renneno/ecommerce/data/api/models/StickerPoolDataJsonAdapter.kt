/*
 * Converts StickerPoolData to and from a JSON object with Moshi. fromJson decodes each recognised
 * key with a per-type adapter and clears that field's bit in an int mask. The final mask picks the
 * plain constructor when all six keys appeared, or the cached reflected default-argument
 * constructor otherwise. toJson writes all six names in a fixed order through the same adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StickerPoolDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerPoolData>() {

    /**
     * Key order fixes the indexes selectName returns, _id 0 through moreInfoPageUrl 5, which must
     * match the when branches and the mask bit 1 shl index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "actionType",
            "maxStickersPerUser",
            "stickerPrize",
            "externalRegulationsId",
            "moreInfoPageUrl",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStickersActionTypeAdapter: JsonAdapter<StickersActionType?> =
        moshi.adapter(StickersActionType::class.java, emptySet(), "actionType")

    /**
     * The boxed Integer type lets a JSON null decode to null, where a primitive int adapter would
     * fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxStickersPerUser")

    private val nullableStickersPoolPrizeAdapter: JsonAdapter<StickersPoolPrize?> =
        moshi.adapter(StickersPoolPrize::class.java, emptySet(), "stickerPrize")

    @Volatile
    private var constructorRef: Constructor<StickerPoolData>? = null

    override fun fromJson(reader: JsonReader): StickerPoolData {
        var id: String? = null
        var actionType: StickersActionType? = null
        var maxStickersPerUser: Int? = null
        var stickerPrize: StickersPoolPrize? = null
        var externalRegulationsId: String? = null
        var moreInfoPageUrl: String? = null

        // Every bit starts set; each key seen clears its bit, so a bit left set marks an absent
        // field.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // actionType
                    actionType = nullableStickersActionTypeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // maxStickersPerUser
                    maxStickersPerUser = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // stickerPrize
                    stickerPrize = nullableStickersPoolPrizeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // externalRegulationsId
                    externalRegulationsId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // moreInfoPageUrl
                    moreInfoPageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the six low bits cleared, meaning every key appeared; JSON holding only
        // _id leaves mask -2 and goes to the else branch.
        if (mask == -64) {
            return StickerPoolData(
                id = id,
                actionType = actionType,
                maxStickersPerUser = maxStickersPerUser,
                stickerPrize = stickerPrize,
                externalRegulationsId = externalRegulationsId,
                moreInfoPageUrl = moreInfoPageUrl,
            )
        } else {
            // The parameter list is the six field types, then the int mask and the marker type
            // Kotlin's default-argument constructor takes.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: StickerPoolData::class.java.getDeclaredConstructor(
                String::class.java,
                StickersActionType::class.java,
                Int::class.javaObjectType,
                StickersPoolPrize::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it}
            // Set bits give those fields their default of null; the final null fills the marker
            // slot.
            return localConstructor.newInstance(
                id,
                actionType,
                maxStickersPerUser,
                stickerPrize,
                externalRegulationsId,
                moreInfoPageUrl,
                mask,
                null,
            )
        }
    }

    /**
     * Null input is rejected here; wrap with nullSafe() to write a null.
     */
    override fun toJson(writer: JsonWriter, value: StickerPoolData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names go out in declaration order; whether a null field appears as null or is dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("actionType")
        nullableStickersActionTypeAdapter.toJson(writer, value.actionType)

        writer.name("maxStickersPerUser")
        nullableIntAdapter.toJson(writer, value.maxStickersPerUser)

        writer.name("stickerPrize")
        nullableStickersPoolPrizeAdapter.toJson(writer, value.stickerPrize)

        writer.name("externalRegulationsId")
        nullableStringAdapter.toJson(writer, value.externalRegulationsId)

        writer.name("moreInfoPageUrl")
        nullableStringAdapter.toJson(writer, value.moreInfoPageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"StickerPoolData"})"
    }
}

/*
 * Converts UserFavShowroom objects to and from JSON objects with Moshi using the keys id,
 * created_at and renneno_store. Reading sends each known key to a delegate adapter and tracks the
 * two optional properties in a bitmask. created_at is checked separately because it has no default
 * and may be neither null nor absent. The mask decides whether the plain constructor or the cached
 * default-arguments constructor builds the result, and writing emits the three keys in a fixed
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This is all bits but 0x1 and 0x4, the bits of id and renneno_store; bit 0x2 for created_at is
 * never cleared, so it plays no part in the match.
 */
private const val LAST_FIELDS_MASK: Int = -6

class UserFavShowroomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserFavShowroom>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "created_at", "renneno_store")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val createdAtAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    private val showroomAdapter: JsonAdapter<FavShowroom?> =
        moshi.adapter(FavShowroom::class.java, emptySet(), "showroom")

    /**
     * Looked up on the first object missing id or renneno_store, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<UserFavShowroom>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("UserFavShowroom").append(')')
    }

    override fun fromJson(reader: JsonReader): UserFavShowroom {
        var id: Int? = null
        // Kept nullable although the property is not, so an absent key can be detected after the
        // loop.
        var createdAt: String? = null
        var showroom: FavShowroom? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    createdAt = createdAtAdapter.fromJson(reader)
                    // A JSON null for created_at fails at once with unexpectedNull; no mask bit is
                    // cleared because the property has no default.
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                2 -> {
                    showroom = showroomAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Both optional keys were seen: -1 with 0x1 and 0x4 cleared is -6.
        if (mask0 == LAST_FIELDS_MASK) {
            // A missing created_at key still throws missingProperty here, as it does in the
            // reflective branch below.
            return UserFavShowroom(
                id = id,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                    reader),
                showroom = showroom
            )
        }
        // Reached when id or renneno_store is missing; the mask tells the default-arguments
        // constructor which of them takes its default null.
        val constructor = constructorRef ?: UserFavShowroom::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            FavShowroom::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(
            id,
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            showroom,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserFavShowroom?) {
        // A null value is rejected; callers needing null support wrap this adapter with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("renneno_store")
        showroomAdapter.toJson(writer, value.showroom)
        writer.endObject()
    }
}

/*
 * Converts YouMayAlsoLikeRequest to and from a JSON object with eight keys, spelling them in mixed
 * camelCase and snake_case exactly as the options list and toJson do. fromJson collects values
 * into nullable locals in any key order and skips unknown keys. It builds the request only after
 * endObject, so a missing or null field fails with an error that names both the property and the
 * JSON key. Every field except user_id is required, and no parameter has a default, so no mask or
 * reflected constructor is needed.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class YouMayAlsoLikeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<YouMayAlsoLikeRequest>() {
    /**
     * This order fixes the branch numbers in fromJson; reordering the names without renumbering
     * the when branches would bind values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "user_id",
        "device_id", "previouslyReturnedSkus", "cartSkus", "wishlistSkus", "page", "limit")

    /**
     * This adapter is shared by categoryId, page and limit; the trailing name only labels errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "categoryId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceId")

    /**
     * One List<String> adapter serves all three SKU lists.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "previouslyReturnedSkus")

    override fun fromJson(reader: JsonReader): YouMayAlsoLikeRequest {
        var categoryId: Int? = null
        var userId: Int? = null
        var deviceId: String? = null
        var previouslyReturnedSkus: List<String>? = null
        var cartSkus: List<String>? = null
        var wishlistSkus: List<String>? = null
        var page: Int? = null
        var limit: Int? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 ->
                    categoryId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)

                // A user_id that is null or absent leaves userId null.
                1 -> userId = nullableIntAdapter.fromJson(reader)
                // The JSON key is device_id while the property is deviceId, so errors report both
                // names.
                2 ->
                    deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId", "device_id", reader)

                3 ->
                    previouslyReturnedSkus = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("previouslyReturnedSkus",
                            "previouslyReturnedSkus", reader)

                4 ->
                    cartSkus = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartSkus", "cartSkus", reader)

                5 ->
                    wishlistSkus = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wishlistSkus", "wishlistSkus", reader)

                6 ->
                    page = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("page", "page", reader)

                7 ->
                    limit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limit", "limit", reader)

                -1 -> {
                    // An unrecognised key has both its name and its value consumed, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty reports it; an
        // explicit null for a required key has already thrown inside the loop.
        return YouMayAlsoLikeRequest(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
            userId = userId,
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
            previouslyReturnedSkus = previouslyReturnedSkus ?: throw Util.missingProperty(
                "previouslyReturnedSkus", "previouslyReturnedSkus", reader),
            cartSkus = cartSkus ?: throw Util.missingProperty("cartSkus", "cartSkus", reader),
            wishlistSkus = wishlistSkus ?: throw Util.missingProperty("wishlistSkus",
                "wishlistSkus", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: YouMayAlsoLikeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("previouslyReturnedSkus")
        listOfStringAdapter.toJson(writer, value_.previouslyReturnedSkus)
        writer.name("cartSkus")
        listOfStringAdapter.toJson(writer, value_.cartSkus)
        writer.name("wishlistSkus")
        listOfStringAdapter.toJson(writer, value_.wishlistSkus)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the length of the returned text (21 + 21 + 1 characters), so the builder
     * never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("YouMayAlsoLikeRequest").append(')') }
}

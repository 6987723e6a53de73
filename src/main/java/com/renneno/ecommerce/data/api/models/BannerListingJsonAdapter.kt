/*
 * Reads and writes BannerListing JSON through Moshi, with nullable adapters for the int id, the
 * strings and the nested MultiResImage. fromJson fills locals in one pass, leaving any absent key
 * at null. It tracks only analytics_id in a bit mask because that is the only property with a
 * default. The mask picks the direct constructor or a reflective default-argument constructor
 * cached in constructorRef. toJson writes all four keys in a fixed order, nulls included.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerListingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerListing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "query_link", "banner",
            "analytics_id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by query_link and analytics_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "queryLink")

    private val nullableMultiResImageAdapter: JsonAdapter<MultiResImage?> =
            moshi.adapter(MultiResImage::class.java, emptySet(), "banner")

    @Volatile
    private var constructorRef: Constructor<BannerListing>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BannerListing").append(')')
        }

    override fun fromJson(reader: JsonReader): BannerListing {
        var id: Int? = null
        var queryLink: String? = null
        var banner: MultiResImage? = null
        var analyticsId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // id, query_link and banner have no defaults, so they clear no mask bit; when
                // absent they stay null and are passed as null.
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    queryLink = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    banner = this.nullableMultiResImageAdapter.fromJson(reader)
                }
                3 -> {
                    analyticsId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If analytics_id is present, bit 3 is cleared, giving 0xfffffff7, and all values go
        // straight to the constructor. When it is absent the mask stays -1, and the reflective
        // call leaves analyticsId at its null default.
        if (mask0 == 0xfffffff7.toInt()) {
            return BannerListing(
                id = id,
                queryLink = queryLink,
                banner = banner,
                analyticsId = analyticsId,
            )
        } else {
            val localConstructor: Constructor<BannerListing> = this.constructorRef ?:
                    BannerListing::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, MultiResImage::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            return localConstructor.newInstance(
                id,
                queryLink,
                banner,
                analyticsId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BannerListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)

        writer.name("query_link")
        this.nullableStringAdapter.toJson(writer, value_.queryLink)

        writer.name("banner")
        this.nullableMultiResImageAdapter.toJson(writer, value_.banner)

        writer.name("analytics_id")
        this.nullableStringAdapter.toJson(writer, value_.analyticsId)

        writer.endObject()
    }
}

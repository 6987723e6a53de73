/*
 * Converts BlogPostResponse to and from JSON. landing_pages is read as a list of BlogPost through
 * Moshi's adapter for that parameterized type, and meta through the
 * DashboardContainersResultPageInfo adapter. Both keys are required and non-null, so no default
 * mask or reflected constructor is needed. Unknown keys are skipped, and toJson writes the two
 * keys in option order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BlogPostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlogPostResponse>() {
    /**
     * selectName returns 0 for landing_pages and 1 for meta, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("landing_pages", "meta")

    /**
     * Each list element is parsed by the adapter Moshi resolves for BlogPost, so an error in any
     * one post propagates and fails the whole response.
     */
    private val listOfBlogPostAdapter: JsonAdapter<List<BlogPost>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BlogPost::class.java),
            emptySet(), "landingPages")

    private val dashboardContainersResultPageInfoAdapter:
            JsonAdapter<DashboardContainersResultPageInfo> =
        moshi.adapter(DashboardContainersResultPageInfo::class.java, emptySet(), "meta")

    /**
     * The capacity of 38 is 21 characters of prefix, 16 for BlogPostResponse and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BlogPostResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BlogPostResponse {
        var landingPages: List<BlogPost>? = null
        var meta: DashboardContainersResultPageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list throws here, while an empty array is accepted and gives an
                // empty list.
                0 -> landingPages = listOfBlogPostAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "landingPages",
                        "landing_pages", reader
                    )
                1 -> meta = dashboardContainersResultPageInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("meta", "meta", reader)
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty, naming both
        // the Kotlin property and the JSON key.
        return BlogPostResponse(
            landingPages = landingPages ?: throw Util.missingProperty("landingPages",
                "landing_pages", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BlogPostResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order they are read, landing_pages first and then meta.
        writer.beginObject()
        writer.name("landing_pages")
        listOfBlogPostAdapter.toJson(writer, value.landingPages)
        writer.name("meta")
        dashboardContainersResultPageInfoAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}

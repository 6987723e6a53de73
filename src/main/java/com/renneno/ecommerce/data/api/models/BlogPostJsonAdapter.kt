/*
 * Converts BlogPost to and from JSON with Moshi. It matches the seven keys by position in a fixed
 * option list and hands each value to a per-type adapter that is looked up once, at construction.
 * fromJson gathers values into locals and rejects a null or absent id or title. It then calls the
 * primary constructor when blog_categories was seen, and otherwise a reflected, cached Kotlin
 * default-argument constructor. toJson writes the same keys in the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class BlogPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlogPost>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so adding or
     * reordering a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "query_link",
        "teaser", "created_at", "image", "blog_categories")

    /**
     * The last argument is the property name Moshi uses when it reports a failed adapter lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * This is the same lookup as stringAdapter but typed as nullable, so queryLink and teaser can
     * keep a JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "queryLink")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val multiResImageAdapter: JsonAdapter<MultiResImage?> =
        moshi.adapter(MultiResImage::class.java, emptySet(), "image")

    private val blogCategoriesAdapter: JsonAdapter<List<BlogCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BlogCategory::class.java),
            emptySet(), "blogCategories")

    @Volatile
    private var constructorCache: Constructor<BlogPost>? = null

    override fun fromJson(reader: JsonReader): BlogPost {
        var id: Int? = null
        var title: String? = null
        var queryLink: String? = null
        var teaser: String? = null
        var createdAt: ZonedDateTime? = null
        var image: MultiResImage? = null
        var blogCategories: List<BlogCategory>? = null
        // A set bit i means constructor parameter i takes its default. All bits start set, and
        // only bit 6 (blogCategories) has a default and is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull; an absent key is caught after the loop
                // by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> queryLink = nullableStringAdapter.fromJson(reader)
                3 -> teaser = nullableStringAdapter.fromJson(reader)
                4 -> createdAt = zonedDateTimeAdapter.fromJson(reader)
                5 -> image = multiResImageAdapter.fromJson(reader)
                6 -> {
                    blogCategories = blogCategoriesAdapter.fromJson(reader)
                    // Clears bit 6 even when the value was JSON null, so an explicit null is
                    // passed instead of the default; both give null.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when blog_categories is present, -1 with 0x40 cleared equals 0xffffffbf. Every
        // argument is then known, and the primary constructor is called directly without
        // reflection.
        if (mask0 == 0xffffffbf.toInt()) {
            return BlogPost(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                queryLink = queryLink,
                teaser = teaser,
                createdAt = createdAt,
                image = image,
                blogCategories = blogCategories
            )
        }
        // Without blog_categories, bit 6 stays set. The synthetic constructor takes the seven
        // values, then the Int mask, then the marker type, and applies the default for each set
        // bit.
        val localConstructor: Constructor<BlogPost> = this.constructorCache ?: BlogPost::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, String::class.java, ZonedDateTime::class.java, MultiResImage::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
        // The trailing null fills the marker slot. id and title are checked while the arguments
        // are evaluated, so a missing required key throws before newInstance runs.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            queryLink,
            teaser,
            createdAt,
            image,
            blogCategories,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BlogPost?) {
        if (value == null) {
            // This adapter writes only non-null posts; a nullable value needs the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in option order, including the nullable ones, whose null
        // values go through the writer's own null handling.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("query_link")
        nullableStringAdapter.toJson(writer, value.queryLink)
        writer.name("teaser")
        nullableStringAdapter.toJson(writer, value.teaser)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("image")
        multiResImageAdapter.toJson(writer, value.image)
        writer.name("blog_categories")
        blogCategoriesAdapter.toJson(writer, value.blogCategories)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact length of the result: 21 characters of prefix, 8 for
     * BlogPost and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BlogPost").append(')')
    }
}

/*
 * Maps a LandingPage to and from a JSON object with ten snake_case keys. One nullable-String
 * adapter serves id, slug, analytics_id and author, and one ZonedDateTime adapter serves both
 * timestamps. fromJson reads keys in any order, skips unknown ones, rejects a null title or
 * containers, and records in a bit mask which defaulted properties appeared. If all eight
 * defaulted keys were present, it calls the constructor directly. Otherwise it calls a cached
 * reflective constructor that fills in defaults for the missing ones. toJson writes all ten keys
 * in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

@Suppress("unused", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UseExpressionBody")
public class LandingPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LandingPage>() {
    /**
     * Each key's position is both the selectName result the when branches switch on and that
     * property's bit in the mask, from id at bit 0 to blog_categories at bit 9.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("id", "slug", "title",
        "analytics_id", "containers", "author", "updated_at", "image", "created_at",
        "blog_categories")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Typed as a non-null String, yet it yields null for a JSON null, which the read branch turns
     * into an error.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val containersAdapter: JsonAdapter<List<PageContainer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        PageContainer::class.java), emptySet(), "containers")

    private val updatedAtAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "updatedAt")

    private val imageAdapter: JsonAdapter<MultiResImage?> = moshi.adapter(MultiResImage::class.java,
        emptySet(), "image")

    private val blogCategoriesAdapter: JsonAdapter<List<BlogCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BlogCategory::class.java), emptySet(), "blogCategories")

    @Volatile
    private var constructorCache: Constructor<LandingPage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LandingPage"})"

    override fun fromJson(reader: JsonReader): LandingPage {
        reader.beginObject()
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        var analyticsId: String? = null
        var containers: List<PageContainer>? = null
        var author: String? = null
        var updatedAt: ZonedDateTime? = null
        var image: MultiResImage? = null
        var createdAt: ZonedDateTime? = null
        var blogCategories: List<BlogCategory>? = null
        // Bits 2 (title) and 3 (analyticsId) are never cleared, because those properties have no
        // default. Every other key clears its bit when present, including when its value is JSON
        // null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    slug = idAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null title fails here at once, reporting the key name and the reader
                    // path. An absent title fails later, when the object is built.
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
        "title", "title", reader)
                }
                3 -> {
                    // No mask update here, since analyticsId has no default. If the key is
                    // missing, the initial null is passed as the value.
                    analyticsId = idAdapter.fromJson(reader)
                }
                4 -> {
                    // The key may be omitted, in which case containers defaults to an empty list.
                    // An explicit null is rejected, because the property is non-null.
                    containers = containersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
        "containers", "containers", reader)

                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    author = idAdapter.fromJson(reader)

                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    updatedAt = updatedAtAdapter.fromJson(reader)

                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    image = imageAdapter.fromJson(reader)

                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    createdAt = updatedAtAdapter.fromJson(reader)

                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    blogCategories = blogCategoriesAdapter.fromJson(reader)

                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // Within the low ten bits, 0xFFFFFC0C has only bits 2 and 3 set, which means every
        // defaulted key was seen. Example: a payload without "image" leaves bit 7 set, giving
        // 0xFFFFFC8C, so the reflective branch runs and image gets its default null.
        if (mask0 == 0xFFFFFC0C.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return LandingPage(
                id = id,
                slug = slug,
                title = title ?: throw Util.missingProperty("title", "title",
        reader),
                analyticsId = analyticsId,
                containers = containers as List<PageContainer>,
        author = author,
                updatedAt = updatedAt,
                image = image,
                createdAt = createdAt,
                blogCategories = blogCategories
            )
        }
        // There are unset parameters, use the constructor w/ DefaultConstructorMarker
        val localConstructor: Constructor<LandingPage> =
            this.constructorCache ?: LandingPage::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java,
        List::class.java, String::class.java, ZonedDateTime::class.java,
        MultiResImage::class.java, ZonedDateTime::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorCache = it }
        // containers is null here when its key was absent. Bit 4 is then still set, so the
        // constructor substitutes an empty list instead of using the null.
        return localConstructor.newInstance(
            id,
            slug,
            title ?: throw Util.missingProperty("title", "title",
        reader),
            analyticsId,
            containers,
            author,
            updatedAt,
            image,
            createdAt,
            blogCategories,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LandingPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nullable ones included. Whether null values appear in the output
        // depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("slug")
        idAdapter.toJson(writer, value.slug)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("analytics_id")
        idAdapter.toJson(writer, value.analyticsId)
        writer.name("containers")
        containersAdapter.toJson(writer, value.containers)
        writer.name("author")
        idAdapter.toJson(writer, value.author)
        writer.name("updated_at")
        updatedAtAdapter.toJson(writer, value.updatedAt)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("created_at")
        updatedAtAdapter.toJson(writer, value.createdAt)
        writer.name("blog_categories")
        blogCategoriesAdapter.toJson(writer, value.blogCategories)
        writer.endObject()
    }
}

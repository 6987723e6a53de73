/*
 * Converts TaxonomyElement to and from JSON with Moshi, mapping snake_case keys to its properties.
 * fromJson accepts keys in any order, looks each one up by index in the options table, and hands
 * the value to a per-type adapter; properties of the same type and qualifier share one adapter.
 * Required values fail on explicit null or absence, while the optional ones from text_color onward
 * record their presence in a bit mask. If all of those were seen, the primary constructor is used;
 * otherwise a cached reflective defaults constructor receives the mask so absent values take their
 * Kotlin defaults.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.TaxonomyElementKind
import com.renneno.ecommerce.data.api.qualifier.FontSize
import com.renneno.ecommerce.data.api.qualifier.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaxonomyElementJsonAdapter(moshi: Moshi) : JsonAdapter<TaxonomyElement>() {

    /**
     * Positions here are the indexes selectName returns and the when branches below switch on, so
     * reordering or inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "image",
        "taxonomy_container_id",
        "query_link",
        "text_color",
        "text_background",
        "kind",
        "banner_listing",
        "title_font_size",
        "subtitle_font_size",
        "analytics_id"
    )

    /**
     * Shared by id and taxonomy_container_id.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    /**
     * Also used for subtitle.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val imageAdapter: JsonAdapter<MultiResImage> = moshi.adapter(
        MultiResImage::class.java,
        emptySet(),
        "image"
    )

    /**
     * Also used for analytics_id, which is likewise a nullable string.
     */
    private val queryLinkAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "queryLink"
    )

    @field:HexColor
    private val nullableIntAtHexColorAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        Types.getFieldJsonQualifierAnnotations(TaxonomyElementJsonAdapter::class.java, "nullableIntAtHexColorAdapter"),
        "textColor"
    )

    private val kindAdapter: JsonAdapter<TaxonomyElementKind?> = moshi.adapter(
        TaxonomyElementKind::class.java,
        emptySet(),
        "kind"
    )

    private val bannerListingAdapter: JsonAdapter<BannerListing?> = moshi.adapter(
        BannerListing::class.java,
        emptySet(),
        "bannerListing"
    )

    @field:FontSize
    private val nullableFloatAtFontSizeAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        Types.getFieldJsonQualifierAnnotations(TaxonomyElementJsonAdapter::class.java, "nullableFloatAtFontSizeAdapter"),
        "titleFontSize"
    )

    @Volatile
    private var constructorRef: Constructor<TaxonomyElement>? = null

    override fun fromJson(reader: JsonReader): TaxonomyElement {
        reader.beginObject()
        // Starts with every bit set; bit n stands for constructor parameter n, and clearing it
        // means the parsed value is passed instead of the default. Only bits 6 to 12, text_color
        // through analytics_id, are ever cleared.
        var mask = -1
        var id: Int? = null
        var taxonomyContainerId: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var image: MultiResImage? = null
        var queryLink: String? = null
        var textColor: Int? = null
        var textBackground: Int? = null
        var kind: TaxonomyElementKind? = null
        var bannerListing: BannerListing? = null
        var titleFontSize: Float? = null
        var subtitleFontSize: Float? = null
        var analyticsId: String? = null
        // selectName yields the options index of the next key, or -1 for a name not in the table.
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                // An unknown key is skipped together with its value so the reader stays positioned
                // on the next name.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit JSON null for a required field fails here at once; an absent field
                // fails later, at construction.
                id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
            1 -> {
                title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            }
            2 -> {
                subtitle = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
            }
            3 -> {
                image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
            }
            4 -> {
                taxonomyContainerId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "taxonomyContainerId", "taxonomy_container_id",
                    reader
                )
            }
            5 -> {
                queryLink = queryLinkAdapter.fromJson(reader)
            }
            6 -> {
                textColor = nullableIntAtHexColorAdapter.fromJson(reader)
                // Cleared even when the value read is null, so an explicit null replaces the
                // default as well.
                mask = mask and 0x40.inv()
            }
            7 -> {
                textBackground = nullableIntAtHexColorAdapter.fromJson(reader)
                mask = mask and 0x80.inv()
            }
            8 -> {
                kind = kindAdapter.fromJson(reader)
                mask = mask and 0x100.inv()
            }
            9 -> {
                bannerListing = bannerListingAdapter.fromJson(reader)
                mask = mask and 0x200.inv()
            }
            10 -> {
                titleFontSize = nullableFloatAtFontSizeAdapter.fromJson(reader)
                mask = mask and 0x400.inv()
            }
            11 -> {
                subtitleFontSize = nullableFloatAtFontSizeAdapter.fromJson(reader)
                mask = mask and 0x800.inv()
            }
            12 -> {
                analyticsId = queryLinkAdapter.fromJson(reader)
                mask = mask and 0x1000.inv()
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask == -8129) {
            if (id != null) {
                return TaxonomyElement(
                    id = id,
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                    image = image ?: throw Util.missingProperty("image", "image", reader),
                    taxonomyContainerId = taxonomyContainerId ?: throw Util.missingProperty(
                        "taxonomyContainerId", "taxonomy_container_id",
                        reader
                    ),
                    queryLink = queryLink,
                    textColor = textColor,
                    textBackground = textBackground,
                    kind = kind,
                    bannerListing = bannerListing,
                    titleFontSize = titleFontSize,
                    subtitleFontSize = subtitleFontSize,
                    analyticsId = analyticsId,
                )
            } else {
                throw Util.missingProperty(
                    "id",
                    "id", reader
                )
            }
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // Types mirror TaxonomyElement's parameters in declaration order, followed by the Int
            // mask and the marker type that identify Kotlin's synthetic defaults constructor; any
            // change to the class's parameters must be repeated here.
            localConstructorRef = TaxonomyElement::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                MultiResImage::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                TaxonomyElementKind::class.java,
                BannerListing::class.java,
                Float::class.javaObjectType,
                Float::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        }
        // Arguments keep the same order; mask tells the constructor which slots to replace with
        // defaults, and the trailing null fills the marker slot. Missing required values still
        // throw here.
        return localConstructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            taxonomyContainerId ?: throw Util.missingProperty(
                "taxonomyContainerId", "taxonomy_container_id", reader
            ),
            queryLink,
            textColor,
            textBackground,
            kind,
            bannerListing,
            titleFontSize,
            subtitleFontSize,
            analyticsId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TaxonomyElement?) {
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in a fixed order, each name followed by its value, with nullable properties
        // handed to their adapters unchanged.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("taxonomy_container_id")
        idAdapter.toJson(writer, value.taxonomyContainerId)
        writer.name("query_link")
        queryLinkAdapter.toJson(writer, value.queryLink)
        writer.name("text_color")
        nullableIntAtHexColorAdapter.toJson(writer, value.textColor)
        writer.name("text_background")
        nullableIntAtHexColorAdapter.toJson(writer, value.textBackground)
        writer.name("kind")
        kindAdapter.toJson(writer, value.kind)
        writer.name("banner_listing")
        bannerListingAdapter.toJson(writer, value.bannerListing)
        writer.name("title_font_size")
        nullableFloatAtFontSizeAdapter.toJson(writer, value.titleFontSize)
        writer.name("subtitle_font_size")
        nullableFloatAtFontSizeAdapter.toJson(writer, value.subtitleFontSize)
        writer.name("analytics_id")
        queryLinkAdapter.toJson(writer, value.analyticsId)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TaxonomyElement)"
    }
}

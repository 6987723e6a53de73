/*
 * Converts TaxonomyContainerElement to and from JSON with Moshi, one field at a time. Adapters for
 * each field type are fetched once when the adapter is built and shared by fields of the same
 * type. Nested children go back through Moshi, so trees of any depth decode recursively. Decoding
 * gathers values into locals and records in a bit mask which defaulted parameters the JSON
 * supplied. It then calls either the primary constructor or a cached defaults constructor that
 * fills in the rest. Encoding writes all seventeen keys in declaration order.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.models.PageElementTag as ElementTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.renneno.ecommerce.data.api.qualifier.HexColor
import java.lang.reflect.Constructor

class TaxonomyContainerElementJsonAdapter(moshi: Moshi) : JsonAdapter<TaxonomyContainerElement>() {

    /**
     * Caches the reflective lookup of the defaults constructor. Volatile makes a cached value
     * visible to other threads. Two threads racing may both look it up, but they store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TaxonomyContainerElement>? = null

    /**
     * selectName returns an index into this list, so the order here must match the branches 0 to
     * 16 in fromJson. Names not in the list yield -1.
     */
    private val options: Options = Options.of(
        "id", "name", "image", "icon", "logo", "children_data", "query_link",
        "title_font_size", "text_color", "background_color", "badge", "badge_color",
        "badge_text_color", "is_show_all", "category_path", "banner_listing", "tag"
    )
    /**
     * The primitive type means id can never be decoded as null, which is why it has no default and
     * no mask bit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * Shared by name, queryLink, badge and categoryPath; a JSON null gives null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * One adapter serves image, icon and logo.
     */
    private val multiResImageAdapter: JsonAdapter<MultiResImage?> = moshi.adapter(MultiResImage::class.java, emptySet(), "image")
    /**
     * Asking Moshi for List<TaxonomyContainerElement> makes the list adapter resolve its elements
     * back to this adapter type, which is what makes nested children decode recursively.
     */
    private val childrenDataAdapter: JsonAdapter<List<TaxonomyContainerElement>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TaxonomyContainerElement::class.java), emptySet(), "childrenData")
    /**
     * The boxed Integer type lets a JSON null become a null titleFontSize instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "titleFontSize")
    /**
     * The HexColor qualifier selects the adapter registered for annotated Ints, separate from
     * nullableIntAdapter. It is shared by all four color fields.
     */
    private val nullableHexColorAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(HexColor()),
        "textColor"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShowAll")
    private val bannerListingAdapter: JsonAdapter<BannerListing?> = moshi.adapter(BannerListing::class.java, emptySet(), "bannerListing")
    private val elementTagAdapter: JsonAdapter<ElementTag?> = moshi.adapter(ElementTag::class.java, emptySet(), "tag")

    /**
     * If a key appears twice, the later value overwrites the earlier one but clears the same bit.
     * A missing id is only detected after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): TaxonomyContainerElement {
        var id: Int? = null
        var name: String? = null
        var image: MultiResImage? = null
        var icon: MultiResImage? = null
        var logo: MultiResImage? = null
        var childrenData: List<TaxonomyContainerElement>? = null
        var queryLink: String? = null
        var titleFontSize: Int? = null
        var textColor: Int? = null
        var backgroundColor: Int? = null
        var badge: String? = null
        var badgeColor: Int? = null
        var badgeTextColor: Int? = null
        var isShowAll: Boolean? = null
        var categoryPath: String? = null
        var bannerListing: BannerListing? = null
        var tag: ElementTag? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id fails here; an absent id fails later through
                // missingProperty.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // A key present with JSON null still clears its bit and passes null, which for
                    // these nullable fields gives the same result as the default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    image = multiResImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    icon = multiResImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    logo = multiResImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit null is rejected because the property is a non-null list. An
                    // absent key leaves the bit set, so the default empty list applies.
                    childrenData = childrenDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("childrenData", "children_data", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    queryLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    titleFontSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    textColor = nullableHexColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    backgroundColor = nullableHexColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    badge = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    badgeColor = nullableHexColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    badgeTextColor = nullableHexColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isShowAll = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    categoryPath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    bannerListing = bannerListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    tag = elementTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // Bits 1 to 16 stand for name through tag, and bit 0 (id) is never cleared. Clearing all
        // sixteen from -1 leaves ~0x1FFFE, which is 0xFFFE0001. This branch is taken only when
        // every defaulted key was present.
        if (mask0 == 0xfffe0001.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be used
            return TaxonomyContainerElement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                image = image,
                icon = icon,
                logo = logo,
                childrenData = childrenData as List<TaxonomyContainerElement>,
                queryLink = queryLink,
                titleFontSize = titleFontSize,
                textColor = textColor,
                backgroundColor = backgroundColor,
                badge = badge,
                badgeColor = badgeColor,
                badgeTextColor = badgeTextColor,
                isShowAll = isShowAll,
                categoryPath = categoryPath,
                bannerListing = bannerListing,
                tag = tag
            )
        } else {
            // Missing values fall back to their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<TaxonomyContainerElement> = this.constructorRef
                ?: TaxonomyContainerElement::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    MultiResImage::class.java,
                    MultiResImage::class.java,
                    MultiResImage::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    BannerListing::class.java,
                    ElementTag::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The defaults constructor uses its default for each parameter whose mask bit is still
            // set. For example, JSON with only id and name gives mask0 = -1 and ~0x2 = 0xFFFFFFFD.
            // Name takes the read value, while childrenData becomes an empty list and the other
            // fields become null. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                image,
                icon,
                logo,
                childrenData,
                queryLink,
                titleFontSize,
                textColor,
                backgroundColor,
                badge,
                badgeColor,
                badgeTextColor,
                isShowAll,
                categoryPath,
                bannerListing,
                tag,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written, including null ones. Whether null entries actually appear in the
     * output depends on the writer's serializeNulls setting. Nested values go through the same
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, v: TaxonomyContainerElement?) {
        // This adapter accepts only non-null values; callers needing null support wrap it with
        // nullSafe().
        if (v == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, v.id)
        writer.name("name")
        stringAdapter.toJson(writer, v.name)
        writer.name("image")
        multiResImageAdapter.toJson(writer, v.image)
        writer.name("icon")
        multiResImageAdapter.toJson(writer, v.icon)
        writer.name("logo")
        multiResImageAdapter.toJson(writer, v.logo)
        writer.name("children_data")
        childrenDataAdapter.toJson(writer, v.childrenData)
        writer.name("query_link")
        stringAdapter.toJson(writer, v.queryLink)
        writer.name("title_font_size")
        nullableIntAdapter.toJson(writer, v.titleFontSize)
        writer.name("text_color")
        nullableHexColorAdapter.toJson(writer, v.textColor)
        writer.name("background_color")
        nullableHexColorAdapter.toJson(writer, v.backgroundColor)
        writer.name("badge")
        stringAdapter.toJson(writer, v.badge)
        writer.name("badge_color")
        nullableHexColorAdapter.toJson(writer, v.badgeColor)
        writer.name("badge_text_color")
        nullableHexColorAdapter.toJson(writer, v.badgeTextColor)
        writer.name("is_show_all")
        nullableBooleanAdapter.toJson(writer, v.isShowAll)
        writer.name("category_path")
        stringAdapter.toJson(writer, v.categoryPath)
        writer.name("banner_listing")
        bannerListingAdapter.toJson(writer, v.bannerListing)
        writer.name("tag")
        elementTagAdapter.toJson(writer, v.tag)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the resulting text, so the builder never needs to grow.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("TaxonomyContainerElement")
        append(')')
    }
}

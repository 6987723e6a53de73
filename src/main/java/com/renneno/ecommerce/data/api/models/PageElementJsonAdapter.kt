/*
 * Converts JSON objects to PageElement values and back with Moshi, mapping snake_case keys to
 * camelCase constructor arguments. The adapters for each field type are resolved once from the
 * Moshi instance at construction, and both fromJson and toJson use them. fromJson collects every
 * key into locals and clears one bit in two Int masks for each optional property it sees. If all
 * were present it calls the primary constructor; otherwise it passes the masks to PageElement's
 * defaults constructor, which it finds by reflection and caches. toJson writes every property in a
 * fixed order under the same keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import shop.models.HexColorQualifier
import com.renneno.ecommerce.data.api.models.PageElementTag as ElementTag

/**
 * Each moshi.adapter call below runs once here, so if the Moshi instance cannot supply an adapter
 * for a nested model type or for the HexColorQualifier-qualified Int, building this class fails
 * instead of a later parse.
 */
class PageElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageElement>() {

    @Volatile
    private var constructorRef: Constructor<PageElement>? = null

    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson are
     * keyed by those indices, so any reordering, insertion or removal here must be matched there.
     * A key not listed yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "position",
        "title",
        "subtitle",
        "text_color",
        "text_background",
        "title_font_size",
        "subtitle_font_size",
        "button_text",
        "button_color",
        "button_text_color",
        "banner_listing",
        "navigation_color",
        "alignment",
        "dashboard_container_id",
        "image",
        "icon",
        "emoji",
        "parallax",
        "video",
        "instagram_url",
        "query_link",
        "description",
        "analytics_id",
        "photo_query_link",
        "items",
        "duration",
        "primary_color",
        "secondary_color",
        "tag",
        "element_name",
        "button_kind",
        "external_url",
        "frame_kind",
    )

    /**
     * Used only for id, which is read and written as a non-null Int.
     */
    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Boxed Int type, so position, the two font sizes, dashboard_container_id and duration may
     * hold null; all of them share this one adapter.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Carries the HexColorQualifier(0) annotation, so Moshi returns the Int adapter registered for
     * that qualifier rather than the plain one. The five Int colour fields (text, background,
     * button, button text, navigation) read and write through it, while primary_color and
     * secondary_color stay plain strings.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(HexColorQualifier(0)), "textColor")

    private val bannerListingAdapter: JsonAdapter<BannerListing?> =
        moshi.adapter(BannerListing::class.java, emptySet(), "bannerListing")

    private val multiResImageAdapter: JsonAdapter<MultiResImage?> =
        moshi.adapter(MultiResImage::class.java, emptySet(), "image")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "parallax")

    private val multiResVideoAdapter: JsonAdapter<MultiResVideo?> =
        moshi.adapter(MultiResVideo::class.java, emptySet(), "video")

    /**
     * Built for List<SubscriptionBenefit>; it backs the benefitsList property, which is read from
     * and written to the JSON key items, not benefits_list.
     */
    private val benefitsListAdapter: JsonAdapter<List<SubscriptionBenefit>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubscriptionBenefit::class.java,
            ),
            emptySet(),
            "benefitsList",
        )

    /**
     * PageElementTag is imported under the alias ElementTag; the tag property uses whatever
     * adapter Moshi has for that type.
     */
    private val elementTagAdapter: JsonAdapter<ElementTag?> =
        moshi.adapter(ElementTag::class.java, emptySet(), "tag")

    /**
     * Fixed label for logs; it reads no state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PageElement)"

    /**
     * Reads one JSON object, starting at its opening brace. A present key overwrites its local,
     * and an absent one keeps the initial value, with the masks recording which keys were seen. If
     * a key repeats, it is read again and the last value wins.
     */
    override fun fromJson(reader: JsonReader): PageElement {
        var id: Int? = null
        var position: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var textColor: Int? = null
        var textBackground: Int? = null
        var titleFontSize: Int? = null
        var subtitleFontSize: Int? = null
        var buttonText: String? = null
        var buttonColor: Int? = null
        var buttonTextColor: Int? = null
        var bannerListing: BannerListing? = null
        var navigationColor: Int? = null
        var alignment: String? = null
        var dashboardContainerId: Int? = null
        var image: MultiResImage? = null
        var icon: MultiResImage? = null
        var emoji: String? = null
        // Starts as false rather than null so the defaults-constructor path has a non-null value
        // to pass to the primitive boolean parameter. When the key is missing, its mask bit stays
        // set and the constructor substitutes the declared default instead.
        var parallax: Boolean? = false
        var video: MultiResVideo? = null
        var instagramUrl: String? = null
        var queryLink: String? = null
        var description: String? = null
        var analyticsId: String? = null
        var photoQueryLink: String? = null
        var benefitsList: List<SubscriptionBenefit>? = null
        var duration: Int? = null
        var primaryColor: String? = null
        var secondaryColor: String? = null
        var tag: ElementTag? = null
        var elementName: String? = null
        var buttonKind: String? = null
        var externalUrl: String? = null
        var frameKind: String? = null

        // All 32 bits start set, one for each constructor parameter 0 to 31, and a present key
        // clears its bit. Bit 0 belongs to id, which is required and never cleared, so when every
        // optional property is present mask0 ends as exactly 0x1.
        var mask0 = -1
        // Continues the mask for parameters 32 and 33: bit 0 for external_url and bit 1 for
        // frame_kind. If both arrive, it ends as 0xfffffffc, the value the fast path checks for.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails at once with unexpectedNull; a missing id is
                // only detected after the object ends, as missingProperty.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    position = integerAdapter.fromJson(reader)
                    // Example: for {"id":7,"position":3}, mask0 goes from -1 (0xffffffff) to
                    // 0xfffffffd here. That is not 0x1, so fromJson takes the defaults-constructor
                    // path and every other field gets its declared default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    textColor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    textBackground = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    titleFontSize = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    subtitleFontSize = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    buttonColor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    buttonTextColor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    bannerListing = bannerListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    navigationColor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    alignment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    dashboardContainerId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    image = multiResImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    icon = multiResImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    emoji = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    // Unlike the other optional fields, parallax rejects an explicit null, because
                    // its constructor parameter is a primitive boolean.
                    parallax = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parallax", "parallax", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    video = multiResVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    instagramUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    queryLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    analyticsId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    photoQueryLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    benefitsList = benefitsListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    duration = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    primaryColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    secondaryColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    tag = elementTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    elementName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    buttonKind = stringAdapter.fromJson(reader)
                    // 0x80000000 does not fit a positive Int literal, so toInt() turns it into the
                    // sign bit before inversion.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    externalUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    frameKind = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                -1 -> {
                    /* Unknown name, skip */
                    reader.skipName()
                    // Consumes an unknown key together with its value, nested objects and arrays
                    // included. Extra fields are therefore ignored unless the reader was set to
                    // fail on unknown names.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader ends up past this object; the missing-id checks
        // below run only after the whole object has been read.
        reader.endObject()

        // Every optional property was present: call the primary constructor directly.
        if (mask0 == 0x1 && mask1 == 0xfffffffc.toInt()) {
            // Fast path with no reflection. The cast parallax as Boolean holds here because
            // reaching this branch means the parallax key was present, and a present null would
            // already have thrown.
            return PageElement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                position = position,
                title = title,
                subtitle = subtitle,
                textColor = textColor,
                textBackground = textBackground,
                titleFontSize = titleFontSize,
                subtitleFontSize = subtitleFontSize,
                buttonText = buttonText,
                buttonColor = buttonColor,
                buttonTextColor = buttonTextColor,
                bannerListing = bannerListing,
                navigationColor = navigationColor,
                alignment = alignment,
                dashboardContainerId = dashboardContainerId,
                image = image,
                icon = icon,
                emoji = emoji,
                parallax = parallax as Boolean,
                video = video,
                instagramUrl = instagramUrl,
                queryLink = queryLink,
                description = description,
                analyticsId = analyticsId,
                photoQueryLink = photoQueryLink,
                benefitsList = benefitsList,
                duration = duration,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                tag = tag,
                elementName = elementName,
                buttonKind = buttonKind,
                externalUrl = externalUrl,
                frameKind = frameKind,
            )
        }

        // Some properties were absent: use the synthetic defaults constructor so their default values apply.
        val localConstructor: Constructor<PageElement> = this.constructorRef
            ?: PageElement::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                BannerListing::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                MultiResImage::class.java,
                MultiResImage::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                MultiResVideo::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                ElementTag::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Arguments follow PageElement's constructor parameter order, then mask0 and mask1, then
        // null for the DEFAULT_CONSTRUCTOR_MARKER slot. The defaults constructor replaces the
        // passed value with the declared default for each set mask bit, so the placeholder locals
        // (null, or false for parallax) are ignored for absent keys. id is still required and
        // throws missingProperty when absent.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            position,
            title,
            subtitle,
            textColor,
            textBackground,
            titleFontSize,
            subtitleFontSize,
            buttonText,
            buttonColor,
            buttonTextColor,
            bannerListing,
            navigationColor,
            alignment,
            dashboardContainerId,
            image,
            icon,
            emoji,
            parallax,
            video,
            instagramUrl,
            queryLink,
            description,
            analyticsId,
            photoQueryLink,
            benefitsList,
            duration,
            primaryColor,
            secondaryColor,
            tag,
            elementName,
            buttonKind,
            externalUrl,
            frameKind,
            mask0,
            mask1,
            null,
        )
    }

    /**
     * Writes every property, null or not, in the same key order as the options list; whether null
     * entries appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PageElement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // id and parallax go through non-null adapters; every other property uses an adapter that
        // accepts null.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("position")
        integerAdapter.toJson(writer, value.position)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("text_color")
        nullableIntAdapter.toJson(writer, value.textColor)

        writer.name("text_background")
        nullableIntAdapter.toJson(writer, value.textBackground)

        writer.name("title_font_size")
        integerAdapter.toJson(writer, value.titleFontSize)

        writer.name("subtitle_font_size")
        integerAdapter.toJson(writer, value.subtitleFontSize)

        writer.name("button_text")
        stringAdapter.toJson(writer, value.buttonText)

        writer.name("button_color")
        nullableIntAdapter.toJson(writer, value.buttonColor)

        writer.name("button_text_color")
        nullableIntAdapter.toJson(writer, value.buttonTextColor)

        writer.name("banner_listing")
        bannerListingAdapter.toJson(writer, value.bannerListing)

        writer.name("navigation_color")
        nullableIntAdapter.toJson(writer, value.navigationColor)

        writer.name("alignment")
        stringAdapter.toJson(writer, value.alignment)

        writer.name("dashboard_container_id")
        integerAdapter.toJson(writer, value.dashboardContainerId)

        writer.name("image")
        multiResImageAdapter.toJson(writer, value.image)

        writer.name("icon")
        multiResImageAdapter.toJson(writer, value.icon)

        writer.name("emoji")
        stringAdapter.toJson(writer, value.emoji)

        writer.name("parallax")
        booleanAdapter.toJson(writer, value.parallax)

        writer.name("video")
        multiResVideoAdapter.toJson(writer, value.video)

        writer.name("instagram_url")
        stringAdapter.toJson(writer, value.instagramUrl)

        writer.name("query_link")
        stringAdapter.toJson(writer, value.queryLink)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("analytics_id")
        stringAdapter.toJson(writer, value.analyticsId)

        writer.name("photo_query_link")
        stringAdapter.toJson(writer, value.photoQueryLink)

        // benefitsList is written under the items key, the same key fromJson reads it from, so a
        // write followed by a read round-trips it.
        writer.name("items")
        benefitsListAdapter.toJson(writer, value.benefitsList)

        writer.name("duration")
        integerAdapter.toJson(writer, value.duration)

        writer.name("primary_color")
        stringAdapter.toJson(writer, value.primaryColor)

        writer.name("secondary_color")
        stringAdapter.toJson(writer, value.secondaryColor)

        writer.name("tag")
        elementTagAdapter.toJson(writer, value.tag)

        writer.name("element_name")
        stringAdapter.toJson(writer, value.elementName)

        writer.name("button_kind")
        stringAdapter.toJson(writer, value.buttonKind)

        writer.name("external_url")
        stringAdapter.toJson(writer, value.externalUrl)

        writer.name("frame_kind")
        stringAdapter.toJson(writer, value.frameKind)
        writer.endObject()
    }
}
